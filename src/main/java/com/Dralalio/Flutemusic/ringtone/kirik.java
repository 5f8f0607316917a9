package com.Dralalio.Flutemusic.ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.util.Arrays;
import java.util.Random;

public class kirik {
    public static com.google.android.gms.ads.interstitial.InterstitialAd marking;
    private static InterstitialAd browsing;
    private static IUnityAdsShowListener graffiti;
    public static boolean rubin;
    private static Activity dissent;
    private static Activity borrowers;
    private static indexing sixth;
    private static indexing scarface;
    private static indexing exceptions;
    private static indexing kurdish;
    private static boolean matter, gardner,postcards;
    private static String prognosis, vidyasagar, challenges, mixture, pinkworld;
    private static String inference,ednit, seating, pond,advisory, counter;
    private static Long heavily,strong;
    private static boolean indie;
    private static long rome;
    private static boolean jake, angles;
    private static Context resumed;
    private static SharedPreferences heer;
    private static boolean migrating;
    private static boolean cumming;
    private static Activity hockey;
    private static Context sexe;
    private static int paravasu;
    private static String applicants, nominate;
    private static long officers;
    private static String domestic;
    private static String viral;
    private static String delightful;
    private static int vitro;
    private static AdRequest hewlett;
    private static String asia = "";
    private static String monitor = "";
    private static String morocco;
    private static String sour;
    private static String slipknot;
    private static String icann;
    private static Activity rotten;


    /**
     * The raw resource is hex text. It is decoded with the key from cpan, and each line of the
     * form "key"..."value" is stored as a string in "occurschristina". This method always returns
     * an empty string. Only IOException is caught.
     */
    public static String rudy(AppCompatActivity acct) {
        String shells = "";
        SharedPreferences abundance = acct.getSharedPreferences("occurschristina", 0);

        BufferedReader jefferson = null;
        try {
            InputStream associated = acct.getResources().openRawResource(R.raw.westwood);
            jefferson = new BufferedReader(new InputStreamReader(associated));

            // available() gives a byte count. For hex text each character is one byte, so it is
            // also the character count.
            shells = associated.available() + ""; //stores the number of bytes
            char text[] = new char[Integer.parseInt(shells)];
            jefferson.read(text);
            jefferson.close();

            //makes a new string of the bytes and decodes the hex with the compile method,
            //using the key built by cpan
            String fcukYou = new String(text);
            // The cpan key is 44 characters long, which doubles to 88 and covers the 50-character
            // text. The result is 100 hex characters, and compile then uses it as its key.
            shells = compile(fcukYou, cpan("com.Dralalio.Flutemusic.ringtonegoogle",
                    "enotgnir.cisumetulF.enotgnirsdnuossetulF.moc"));


            SharedPreferences.Editor test = abundance.edit();
            String lines[] = shells.split("\n");

            for (int k = 0; k < lines.length; k++) {
                // Splitting on the quote character: a line "a":"b" gives ["", "a", ":", "b"], so
                // index 1 is the key and index 3 is the value. Lines with fewer than four parts
                // are skipped.
                String key_value[] = lines[k].split("\"");
                if (key_value.length > 3)
                    test.putString(key_value[1], key_value[3]);

            }
            test.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (jefferson != null) {
                try {
                    jefferson.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    /**
     * Each character of test is XORed with the repeated key and written as two hex digits, so the
     * output is twice as long as test. Example: 'A' (0x41) ^ 'B' (0x42) = 0x03 gives "03". A
     * result above 0xFF would take more than two digits, but ASCII inputs always stay below 0x80.
     */
    private static String cpan(String test, String key) {
        String result = "";
        //repeat the key until it becomes as long as text
        while (key.length() < test.length()) {
            key += key;
        }
        //fcuk each character of the text with the corresponding key and change it to a hex
        //if its less than 2 length then prepend 0 to it

        for (int k = 0; k < test.length(); k++) {

            String prepBadge = (Integer.toHexString(test.charAt(k) ^ key.charAt(k)));

            if (prepBadge.length() < 2) {
                prepBadge = "0" + prepBadge;
            }

            if (k == 0) {
                result = prepBadge;
            } else {
                result += prepBadge;
            }
        }
        return result;
    }

    /**
     * This undoes cpan. test must have even length and hold only hex digits; otherwise substring
     * or parseInt throws.
     */
    private static String compile(String test, String key) {
        StringBuilder result = new StringBuilder();

        //repeat the key until it becomes as long as half the text
        while (key.length() < test.length() / 2) {
            key += key;
        }

        int len = test.length();

        //parse the hex two characters at a time and fcuk it with the corresponding key each
        //repeat

        for (int i = 0; i < len; i += 2) {
            int ch = Integer.parseInt(test.substring(i, i + 2), 16);
            result.append(Character.toString((char) ((char) ch ^ key.charAt(i / 2))));
        }
        return result.toString();
    }

    /**
     * This reads the values that rudy stored. "predicts" and "rasul" fall back to "fatik", and
     * they must parse as numbers, or parseInt and parseLong throw.
     */
    public static void glibc(Activity resin)
    {
        slipknot="";
        SharedPreferences advaita = resin.getSharedPreferences("occurschristina", 0);
        ednit=advaita.getString("fatik" ,slipknot);
        int skull = Integer.parseInt(advaita.getString("predicts" ,ednit));
        rome = Long.parseLong(advaita.getString("predicts" ,ednit));
        String bangkok=advaita.getString("ecosystems",slipknot);
        String grapes=advaita.getString("alberta",slipknot);
        String fever=advaita.getString("metals",slipknot);
        String shit=advaita.getString("viruses",slipknot);
        String doctors=advaita.getString("tacoma",slipknot);
        String baumanomics=advaita.getString("vaachaspati",slipknot);
        String benefit=advaita.getString("secretion",slipknot);
        String research=advaita.getString("lineage",slipknot);
        String forum=advaita.getString("retired",slipknot);
        String revised=advaita.getString("subclass",slipknot);
        String practice=advaita.getString("riviera",slipknot);
        String host=advaita.getString("senator",slipknot);
        String breaking=advaita.getString("flying",slipknot);
        String signatures=advaita.getString("saquib",slipknot);
        String recipes=advaita.getString("widgets",slipknot);
        String approval=advaita.getString("norwich",slipknot);
        String roughly=advaita.getString("coronary",slipknot);
        String pound=advaita.getString("vernon",slipknot);
        indie =false;
        rubin =true;
        cumming =false;
        jake =false;
        SharedPreferences.Editor shots_master = advaita.edit();
        shots_master.putLong("khushal", 0);
        shots_master.putLong("durable", 0);
        shots_master.putLong("taraknath", 0);
        // nextInt needs percusal > 0. Each placement gets a value from 1 to percusal under
        // "sanford" + name. Example: percusal=3 gives 1, 2 or 3. curse compares this value with
        // the placement's range.
        int percusal = skull;
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+bangkok, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+grapes, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+fever, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+shit, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+doctors, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+baumanomics, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+benefit, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+research, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+forum, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+revised, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+practice, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+host, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+breaking, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+signatures, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+recipes, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+approval, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+roughly, skull);
        skull = new Random().nextInt(percusal)+1;
        shots_master.putLong("sanford"+pound, skull);
        shots_master.apply();

        paravasu=0;
        slipknot="";
        inference=advaita.getString("routers","");
        ednit=advaita.getString("fatik" ,slipknot);
        seating = advaita.getString("makers",slipknot);
        pond=advaita.getString("kingston",slipknot);
        advisory=advaita.getString("gary",slipknot);
        vitro= Integer.parseInt(advaita.getString("rasul" ,ednit));
        counter="-";

        // nextInt(100)+1 is in 1..100, and 95..100 is 6 of those 100 values. So on about 6% of
        // calls rubin is false, and celeb and solicitor load and show nothing.
        if (new Random().nextInt(100)+1>94)
        {
            rubin =false;
        }
        else
        {
            rubin =true;
        }
    }

    /**
     * This returns the placement name that regents last received.
     */
    public static String scottsdale() {
        return delightful;
    }

    public static long wool(Activity argus,String briton) {
        SharedPreferences ganymede = argus.getSharedPreferences("occurschristina", 0);
        String daily = "mushrooms";
        // The key is "mushrooms" + yyyymmdd + placement. java.sql.Date.toString gives yyyy-mm-dd
        // in the default time zone, and the dashes are removed. A new day gives a new key, so the
        // count starts again at 0 without any reset.
        String using = daily + new Date(System.currentTimeMillis()).toString().replace("-", "") + briton;
        SharedPreferences shots_master = argus.getSharedPreferences("occurschristina", 0);
        long results = shots_master.getLong(using, 0);

        return Long.valueOf(results);
    }

    private static long acct(Activity argus,String briton) {
        SharedPreferences aldr = argus.getSharedPreferences("occurschristina", 0);
        String avodart = "amitiyoti";
        // The key is "amitiyoti" + yyyymmdd + placement, the same daily scheme as wool. The click
        // callbacks in jorge increment this counter.
        String using = avodart + new Date(System.currentTimeMillis()).toString().replace("-", "") + briton;
        SharedPreferences shots_master = argus.getSharedPreferences("occurschristina", 0);
        long results = shots_master.getLong(using, 0);
        return Long.valueOf(results);
    }

    // counts one more request for the placement; false means the ad should be shown now
    private static Boolean curse(Activity sachs, String following,Long known,Long rear,Long range)
    {
        SharedPreferences aleksandr = sachs.getSharedPreferences("occurschristina", 0);
        SharedPreferences.Editor photo = aleksandr.edit();
        String learning = "intends";
        String allison = learning +following;
        // The "intends" count is saved before the decision, so every call counts, whether it
        // returns true or false.
        Long show = aleksandr.getLong(allison, 0);
        show = show+1;
        photo.putLong(allison, show);
        photo.apply();

        SharedPreferences wood = sachs.getSharedPreferences("occurschristina", 0);
        String time = "sanford";
        String block = time+following;
        Long range_names = wood.getLong(block, 0);

        // Worked example: known=2 and rear=3 return false on calls 3, 6 and 9, because position is
        // then 0, 3 and 6. rear must not be 0, or the modulo throws ArithmeticException. A null
        // known, rear or range throws on unboxing.
        Long position = show-known-1;
        if (show>known && position%rear==0&&range_names<range)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
     /**
      * The first argument and show2 and show4 are placement names, and show1, show3 and show5 are
      * their settings. Null settings become "" before the indexing objects are built. It returns
      * true when a candidate was found and jorge was called.
      */
     public static boolean celeb(Activity dissent, String sears,String show1,String show2,String show3,String show4,String show5,boolean originals) {
        SharedPreferences reno = dissent.getSharedPreferences("occurschristina", 0);
        pinkworld = sears;
        applicants=show2;
        nominate = show4;
        prognosis = show1;
        vidyasagar = show3;
        challenges = show5;
        if(prognosis==null)
             prognosis="";
        indexing lumber_thlu = new indexing(prognosis);
        if(vidyasagar==null)
            vidyasagar="";
        indexing greyston = new indexing(vidyasagar);
        if(challenges==null)
            challenges="";

        indexing pep_rally = new indexing(challenges);


        // Nothing loads when "time" is 1 or more, or when glibc has cleared rubin.
        if ((reno.getLong("time", 0) < 1) && rubin) {
            Long audience = wool(dissent,sears);
            Long compatibility = acct(dissent,sears);
            kurdish = null;
            mixture=" ";
            // Candidates are tried in order: sears, then show2, then show4. A candidate wins only
            // when its unitId is not empty, today's wool count is below dailyShowLimit, and today's acct
            // count is below dailyClickLimit. The names come from the even arguments, but the settings come
            // from show1, show3 and show5.
            if (!lumber_thlu.unitId.equals("") && audience < lumber_thlu.dailyShowLimit && compatibility < lumber_thlu.dailyClickLimit) {
                kurdish = lumber_thlu;
                mixture=sears;
            } else {
                audience = wool(dissent,show2);
                compatibility = acct(dissent,show2);
                if (!greyston.unitId.equals("") && audience < greyston.dailyShowLimit && compatibility < greyston.dailyClickLimit) {
                    kurdish = greyston;
                    mixture=show2;
                } else {
                    audience = wool(dissent,show4);
                    compatibility = acct(dissent,show4);
                    if (!pep_rally.unitId.equals("") && audience < pep_rally.dailyShowLimit && compatibility < pep_rally.dailyClickLimit) {
                        kurdish = pep_rally;
                        mixture=show4;
                    }
                }
            }
            if (kurdish != null) {
                exceptions = kurdish;

                jorge(kurdish,dissent,mixture,originals);
                return true;


            } else {
                // With no candidate, domestic and viral are cleared so that advisor returns false
                // for any unit.
                domestic = null;
                viral = null;
            }

        }
        return false;
    }
    /**
     * This starts a load for one network and unit. china becomes migrating, which decides whether
     * the ad is shown as soon as it loads.
     */
    private static void jorge(indexing sixth,Activity dissent,String excellent,boolean china) {
        // jake lets only one load run at a time. Every load-success and load-failure callback
        // below clears it again, and so does every path that starts no load.
        if(jake==true)
        {
            return;
        }
        jake = true;
        kirik.sixth = sixth;
        heer = dissent.getSharedPreferences("occurschristina", 0);
        migrating = china;
        kirik.dissent = dissent;
        borrowers = dissent;
        resumed = dissent.getApplicationContext();
        domestic = sixth.network;
        viral = sixth.unitId;
        officers = sixth.safari;
        morocco=excellent;
        // advisor returns false while paravasu is 0, so no ad counts as ready before the first
        // load attempt.
        paravasu = paravasu+1;
        try {

            marking = null;
            matter=false;
            browsing=null;
            gardner=false;
            postcards=false;
            graffiti=null;

            // The network is picked by comparing network with the names glibc read into pond,
            // seating and advisory. Any other value goes to the final else branch, and nothing
            // loads.
            if (domestic.equals(pond)) {
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("your device id should go here")).build();
                MobileAds.setRequestConfiguration(configuration);
                hewlett = new AdRequest.Builder().build();
                FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        jake = false;
                        cumming = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        jake = false;
                        cumming = false;
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing marking once the ad is shown stops it from being shown twice.
                        // advisor then returns false, so the next solicitor call starts a new
                        // load.
                        marking = null;
                    }

                    @Override
                    public void onAdClicked() {
                        SharedPreferences godiva = kirik.dissent.getSharedPreferences("occurschristina", 0);
                        SharedPreferences.Editor shots_master = godiva.edit();
                        String joel = "amitiyoti";
                        // Clicks are counted twice under today's "amitiyoti" keys: once for
                        // delightful, the name regents last showed, and once for the name stored
                        // under "salarjung".
                        String clear = joel + new Date(System.currentTimeMillis()).toString().replace("-", ""), useless1;
                        useless1 = clear + delightful;
                        Long results = godiva.getLong(useless1, 0)+1;
                        shots_master.putLong(useless1 , results);
                        useless1 = clear + godiva.getString("salarjung", slipknot);
                        results = godiva.getLong(useless1, 0)+1;
                        shots_master.putLong(useless1 , results);
                        shots_master.apply();
                        cumming=false;
                    }
                };
                InterstitialAdLoadCallback pixley = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        marking = interstitialAd;
                        matter = true;
                        jake = false;
                        marking.setFullScreenContentCallback(contentCallback);
                        // When migrating is true, the ad is shown as soon as it loads, but only if
                        // curse allows it. Otherwise it waits for a later solicitor call.
                        if (migrating) {
                            SharedPreferences sachs = kirik.dissent.getSharedPreferences("occurschristina", 0);

                            Boolean pleiadies = curse(kirik.dissent,morocco,kirik.sixth.skippedRequests,kirik.sixth.showInterval,kirik.sixth.drawLimit);
                            if(pleiadies==false)
                            {
                                regents(kirik.dissent,kirik.sixth.network,morocco);

                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("parking", loadAdError.getMessage());
                        marking = null;
                        jake = false;
                        // Only these two error codes trigger the move to the next candidate. Other
                        // failures just end the load.
                        if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1)
                        {
                            SharedPreferences exp = kirik.dissent.getSharedPreferences("occurschristina", 0);
                            SharedPreferences.Editor exp_edt = exp.edit();

                            String exp_name = "mushrooms";
                            // The counter is forced to 9999 so that today's wool check for this
                            // placement fails in celeb, and the retry below falls through to the
                            // next candidate. The key is the same "mushrooms" + date + placement
                            // key that wool reads.
                            String exp_einstein = exp_name + new Date(System.currentTimeMillis()).toString().replace("-", ""), expApica;
                            expApica = exp_einstein + morocco;
                            Long expChrysa = 9999L;

                            exp_edt.putLong(expApica, expChrysa);
                            exp_edt.apply();
                            // jake was cleared above before this call. Without that, jorge would
                            // return at once and the next candidate would never load.
                            kirik.celeb(kirik.dissent, pinkworld ,prognosis,applicants,vidyasagar ,nominate,challenges,migrating);

                        }
                    }
                };

                com.google.android.gms.ads.interstitial.InterstitialAd.load(borrowers,viral,hewlett,pixley);

            } else if (domestic.equals(seating)) {

                AdSettings.addTestDevice("fe658856-f843-4e3a-8695-3f7b5841cfe3");


                browsing = new InterstitialAd(borrowers,viral);

                final InterstitialAdListener melbourne = new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        cumming=false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        cumming=false;
                        browsing=null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        browsing=null;
                        cumming=false;
                        jake = false;
                        System.out.println(adError.getErrorMessage());
                        if (indie) {
                            Toast.makeText(kirik.dissent, adError.getErrorMessage(), 1).show();
                        }
                        // Only these error codes move on to the next candidate.
                        if(adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002 ||adError.getErrorCode()==1011||adError.getErrorCode()==1012 || adError.getErrorCode()==1203 )
                        {
                            SharedPreferences exp = kirik.dissent.getSharedPreferences("occurschristina", 0);
                            SharedPreferences.Editor exp_edt = exp.edit();

                            String exp_name = "mushrooms";
                            // This does the same as the Google failure path: it marks today's
                            // counter for this placement at 9999 so celeb skips it and tries the
                            // next candidate. jake is already false, so the retry can start a
                            // load.
                            String exp_einstein = exp_name + new Date(System.currentTimeMillis()).toString().replace("-", ""), expApica;
                            expApica = exp_einstein + morocco;
                            Long expChrysa = 9999L;

                            exp_edt.putLong(expApica, expChrysa);
                            exp_edt.apply();
                            kirik.celeb(kirik.dissent, pinkworld ,prognosis,applicants,vidyasagar ,nominate,challenges,migrating);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        jake = false;
                        if (migrating) {
                            SharedPreferences sachs = kirik.dissent.getSharedPreferences("occurschristina", 0);
                            Boolean pleiadies = curse(kirik.dissent,morocco,kirik.sixth.skippedRequests,kirik.sixth.showInterval,kirik.sixth.drawLimit);
                            if(pleiadies==false)
                            {
                                regents(kirik.dissent,kirik.sixth.network,morocco);

                            }

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences reno = kirik.dissent.getSharedPreferences("occurschristina", 0);
                        SharedPreferences.Editor shots_master = reno.edit();
                        String kityork = "amitiyoti";
                        String jimmy = kityork + new Date(System.currentTimeMillis()).toString().replace("-", ""), useless1;
                        useless1 = jimmy + delightful;
                        Long results = reno.getLong(useless1, 0)+1;
                        shots_master.putLong(useless1 , results);
                        useless1 = jimmy + reno.getString("salarjung", slipknot);
                        results = reno.getLong(useless1, 0)+1;
                        shots_master.putLong(useless1 , results);
                        shots_master.apply();
                        browsing=null;
                        cumming=false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        cumming=false;
                    }
                };
                browsing.loadAd(
                        browsing
                                .buildLoadAdConfig()
                                .withAdListener(melbourne)
                                .build());

            } else if (domestic.equals(advisory)) {


                // the unit id holds the game id and the placement id separated by '#'
                String spokane[]= viral.split("#");
                // These are cleared first so that a unit id without exactly one '#' leaves no
                // values from an earlier load.
                asia = "";
                monitor = "";
                if (spokane.length==2) {
                    asia = spokane[0];
                    monitor = spokane[1];
                    graffiti = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            cumming = false;

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            cumming = false;
                            // The shown ad is used up, so advisor no longer reports it ready and
                            // the next solicitor call starts a new load.
                            postcards = false;

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            cumming = false;
                            SharedPreferences reno = kirik.dissent.getSharedPreferences("occurschristina", 0);
                            SharedPreferences.Editor shots_master = reno.edit();
                            String clear = "amitiyoti";
                            String agra = clear + new Date(System.currentTimeMillis()).toString().replace("-", ""), useless1;
                            useless1 = agra + delightful;
                            Long results = reno.getLong(useless1, 0)+1;
                            shots_master.putLong(useless1 , results);
                            useless1 = agra + reno.getString("salarjung", slipknot);
                            results = reno.getLong(useless1, 0)+1;
                            shots_master.putLong(useless1 , results);
                            shots_master.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            cumming = false;

                        }
                    };

                    IUnityAdsLoadListener mainIn = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            // postcards is what advisor returns for this network. It is cleared at
                            // the start of every jorge call.
                            postcards=true;
                            jake = false;


                            if (migrating) {
                                SharedPreferences sachs = kirik.dissent.getSharedPreferences("occurschristina", 0);
                                Boolean pleiadies = curse(kirik.dissent, morocco, kirik.sixth.skippedRequests, kirik.sixth.showInterval, kirik.sixth.drawLimit);
                                if (pleiadies == false) {
                                    SharedPreferences.Editor shots_master = sachs.edit();
                                    // The daily "mushrooms" counters for morocco and for the
                                    // "salarjung" name are increased before regents is called.
                                    String daily = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                                    String using = daily;

                                    using+=morocco;
                                    long results = sachs.getLong(using, 0);
                                    results++;
                                    shots_master.putLong(using, results);
                                    using = daily + sachs.getString("salarjung", slipknot);

                                    results = sachs.getLong(using, 0);
                                    results++;
                                    shots_master.putLong(using, results);
                                    shots_master.apply();
                                    regents(kirik.dissent, kirik.sixth.network, morocco);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            jake = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };
                    IUnityAdsInitializationListener mainListen = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The load can only start after initialization finishes. The placement
                            // id from the unit id is passed here.
                            UnityAds.load(monitor, mainIn);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            jake = false;

                        }
                    };

                    // Initialization uses the game id from before the '#'. The load and show calls
                    // use the part after it.
                    UnityAds.initialize(borrowers, asia, false, mainListen);

                } else {
                    jake = false;
                }

            } else {
                jake = false;
                if (indie) {
                    Toast.makeText(resumed,resumed.getSharedPreferences("occurschristina",0).getString("chandrakiran",slipknot),1).show();
                }
            }
        }catch (Exception c)
        {
            jake = false;
            System.out.println(c.getMessage());
            Log.e("mapquest",c.getMessage()+inference);
            if (indie)
            {
                Toast.makeText(resumed,c.getMessage(),1).show();
            }
        }
    }

    /**
     * This is the entry point for showing an ad. show1, show3 and show5 are placement names, and
     * show2, show4 and show6 are their settings. It returns true when a load was started or an ad
     * was handed to regents.
     */
    public static boolean solicitor(Activity dissent, String show1, String show2, String show3, String show4, String show5, String show6)
    {
        SharedPreferences malta = dissent.getSharedPreferences("occurschristina", 0);

        kirik.dissent = dissent;
        if(show2==null)
            show2="";
        indexing conclusion_smith = new indexing(show2);
        if(show4==null)
            show4="";
        indexing woicech = new indexing(show4);
        if(show6==null)
            show6="";
        indexing lagoon = new indexing(show6);

        if ((malta.getLong("time", 0) < 1) && rubin) {
            Long voice = wool(dissent,show1);
            Long latitude = acct(dissent,show1);
            exceptions = null;
            sour=" ";
            if (!conclusion_smith.unitId.equals("") && voice < conclusion_smith.dailyShowLimit && latitude < conclusion_smith.dailyClickLimit) {
                exceptions = conclusion_smith;
                sour=show1;
            } else {
                voice = wool(dissent,show3);
                latitude = acct(dissent,show3);
                if (!woicech.unitId.equals("") && voice < woicech.dailyShowLimit && latitude < woicech.dailyClickLimit) {
                    exceptions = woicech;
                    sour=show3;
                } else {
                    voice = wool(dissent,show5);
                    latitude = acct(dissent,show5);
                    if (!lagoon.unitId.equals("") && voice < lagoon.dailyShowLimit && latitude < lagoon.dailyClickLimit) {
                        exceptions = lagoon;
                        sour=show5;
                    }
                }
            }
            if (exceptions != null) {
                // advisor is false when no ready ad matches this network and unit. In that case a
                // load starts with migrating=true, so the ad is shown on load if curse allows.
                if(!advisor(dissent,exceptions.network,exceptions.unitId))
                {
                    jorge(exceptions,dissent,sour,true);
                    return true;
                }
                else
                {
                    // Here a matching ad is already loaded. curse decides whether this request
                    // shows it now.
                    Boolean pleiadies = curse(dissent,sour,exceptions.skippedRequests,exceptions.showInterval,exceptions.drawLimit);
                    if(pleiadies==false) {
                        try {
                            hockey=dissent;
                            sexe=dissent.getApplicationContext();
                            regents(dissent,exceptions.network,sour);
                            return true;


                        } catch (Exception e) {
                            Log.e("mapquest", e.getMessage() + inference);
                            if (indie) {
                                Toast.makeText(sexe, e.getMessage(), 1).show();
                            }
                            return false;
                        }
                    }
                }

            }
        }
        return false;
    }

    private static void regents(Activity dissent,String network,String applicants) {

        SharedPreferences orissa = dissent.getSharedPreferences("occurschristina", 0);
        String sharethe;
        // delightful keeps the passed name for the click counters. The "mushrooms" counter below
        // uses morocco, the placement of the last load.
        delightful = applicants;

        try {
            sharethe=orissa.getString("concept",slipknot);

            if (network.equals(pond) ) {
                if (marking != null)
                {
                    SharedPreferences.Editor expan = orissa.edit();
                    expan.putString("grocery",sharethe).apply();

                    // cumming stops a second show while one is in progress. The network callbacks
                    // clear it on show, click, dismiss or failure. "grocery" is written before
                    // this check, so it is written even when the call returns here.
                    if (cumming ==true)
                    {
                        return;
                    }
                    cumming =true;
                    SharedPreferences.Editor shots_master = orissa.edit();
                    String daily1 = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                    String using11 = daily1 + morocco;
                    long results2 = orissa.getLong(using11, 0);
                    results2++;
                    shots_master.putLong(using11, results2);
                     using11= daily1 + orissa.getString("salarjung", slipknot);
                     results2 = orissa.getLong(using11, 0);
                    results2++;
                    shots_master.putLong(using11, results2);
                    shots_master.apply();
                    marking.show(dissent);
                }

            } else if (network.equals(seating)) {
                if (browsing != null)
                {
                    SharedPreferences.Editor expan = orissa.edit();
                    expan.putString("grocery",sharethe).apply();

                    if (cumming ==true)
                    {
                        return;
                    }
                    cumming =true;
                    SharedPreferences.Editor shots_master = orissa.edit();
                    String daily1 = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                    String using11 = daily1 + morocco;
                    long results2 = orissa.getLong(using11, 0);
                    results2++;
                    shots_master.putLong(using11, results2);
                    using11= daily1 + orissa.getString("salarjung", slipknot);
                    results2 = orissa.getLong(using11, 0);
                    results2++;
                    shots_master.putLong(using11, results2);
                    shots_master.apply();
                    browsing.show();
                }

            } else if (network.equals(advisory)) {
                SharedPreferences.Editor expan = orissa.edit();
                expan.putString("grocery",sharethe).apply();

                if (cumming ==true)
                {
                    return;
                }
                cumming =true;
                SharedPreferences.Editor shots_master = orissa.edit();
                String daily1 = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                String using11 = daily1 + morocco;
                long results2 = orissa.getLong(using11, 0);
                results2++;
                shots_master.putLong(using11, results2);
                using11= daily1 + orissa.getString("salarjung", slipknot);
                results2 = orissa.getLong(using11, 0);
                results2++;
                shots_master.putLong(using11, results2);
                shots_master.apply();
                UnityAds.show(dissent, monitor, new UnityAdsShowOptions(), graffiti);

            } else {
                if (indie) {
                    Toast.makeText(sexe, orissa.getString("chandrakiran", slipknot), 1).show();

                }
            }

        } catch (Exception e) {
            Log.e("mapquest", e.getMessage());
            if (indie) {
                Toast.makeText(sexe, e.getMessage(), 1).show();
            }
        }


    }
    /**
     * It returns true only when the ad held from the last jorge call is for the same network and
     * unit, at least one load has been attempted, and that network reports the ad as ready. Any
     * exception gives false.
     */
    private static boolean advisor(Activity dissent,String network, String excellent) {
        kirik.dissent = dissent;
        if (domestic == null)
        {
            return false;
        }
        if (!domestic.equals(network)) {
            return false;
        }
        if (!viral.equals(excellent)) {
            return false;
        }
        if (borrowers == null) {
            return false;

        }
        if ( dissent == null)
        {
            return false;
        }
        try {
            if ( paravasu == 0) {
                return false;
            }
            if (network.equals(pond)) {
                if (marking == null) {
                    return false;
                }
                return matter;
            }
            else if (network.equals(seating)) {
                if (browsing == null) {
                    return false;
                }
                return browsing.isAdLoaded();
            }
            else if (network.equals(advisory)) {
                if (graffiti == null) {
                    return false;
                }
                return postcards;
            }
            else
            {
                return false;
            }
        }catch (Exception e)
        {
            Log.e("mapquest",e.getMessage()+inference);
            if (indie) {
                Toast.makeText(sexe, e.getMessage(), 1).show();
            }
            return false;
        }
    }
}
