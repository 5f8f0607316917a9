/*
 * Picks, loads and shows full-screen interstitial ads from the Google, Facebook and Unity ad
 * libraries, with per-placement daily show and click caps kept in the "occurschristina"
 * preferences. loadConfig must run first to fill those preferences from an encoded raw resource.
 * startDay then reads the network names and numbers from them, stores a random draw per placement
 * and may switch ads off for the session. preloadAd and requestShow each take up to three
 * placement and settings pairs and hand the first pair still under its daily limits to loadAd. The
 * load callbacks either show the ad at once through showAd or keep it for a later requestShow, and
 * on certain load errors they cap that placement and replay preloadAd to reach the next pair. All
 * state is static and shared by these paths, so only one load and one show are in flight at a
 * time.
 */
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

public class AdMediation {
    /**
     * Holds the Google interstitial from its load callback until it is shown or fails to load.
     * Both of those callbacks set it back to null, and isAdReady treats null as no Google ad
     * ready.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    /**
     * Created at the start of every Facebook load and cleared on error, dismissal or click, so a
     * non-null value means an ad of that network may still be shown.
     */
    private static InterstitialAd facebookInterstitial;
    /**
     * Built only for a Unity unit id with exactly one '#'. showAd passes it to UnityAds.show, and
     * isAdReady reads null as no Unity ad ready.
     */
    private static IUnityAdsShowListener unityShowListener;
    /**
     * Read by preloadAd and requestShow before any candidate search. It is set once per startDay
     * call, so the choice holds until startDay runs again.
     */
    public static boolean adsEnabled;
    /**
     * Last activity handed to requestShow, loadAd or isAdReady. The network callbacks use it for
     * preference access and as the target of shows started on load.
     */
    private static Activity activity;
    /**
     * Activity the ad objects are created with in loadAd. isAdReady returns false while it is
     * still null.
     */
    private static Activity loadActivity;
    /**
     * Settings of the load in progress. The on-load callbacks read skippedRequests, showInterval,
     * drawLimit and network from here at callback time.
     */
    private static indexing loadSettings;
    private static indexing scarface;
    /**
     * Settings of the candidate last picked by requestShow, or by preloadAd, which copies its pick
     * here as well.
     */
    private static indexing showSettings;
    /**
     * Pick of the last preloadAd call. It is null when every candidate failed its checks.
     */
    private static indexing preloadSettings;
    /**
     * googleLoaded and unityLoaded are set by their load callbacks and cleared at the start of
     * every loadAd call, and isAdReady returns them for their networks.
     */
    private static boolean googleLoaded, facebookLoaded,unityLoaded;
    /**
     * The settings strings of the last preloadAd call, with the placements beside them, kept so
     * the load-failure callbacks can replay the same call and fall through to the next candidate.
     */
    private static String savedSettings1, savedSettings2, savedSettings3, preloadPlacement, savedPlacement1;
    /**
     * Filled by startDay from preferences. The three network names are what loadAd, showAd and
     * isAdReady compare a settings network with, and if two are equal the Google branch wins
     * because it is tested first. logSuffix is appended to the error logs.
     */
    private static String logSuffix,numberDefault, facebookNetwork, googleNetwork,unityNetwork, counter;
    private static Long heavily,strong;
    /**
     * Set to false by startDay. Only when it is true do errors and unknown networks raise a Toast.
     */
    private static boolean debugToasts;
    private static long drawRange;
    private static boolean loading, angles;
    /**
     * Application context of the last loadAd call, used by the debug Toasts in loadAd.
     */
    private static Context loadContext;
    private static SharedPreferences loadPreferences;
    /**
     * Copy of loadAd's showWhenLoaded. The load callbacks read it, and a failure retry passes it
     * on to preloadAd.
     */
    private static boolean showOnLoad;
    /**
     * True from the moment showAd starts a show until a network callback reports a show, click,
     * dismissal or failure. While it is true, showAd returns without showing.
     */
    private static boolean showing;
    /**
     * showActivity and showContext are set only by requestShow just before it calls showAd. The
     * Toasts in showAd and isAdReady use showContext.
     */
    private static Activity showActivity;
    private static Context showContext;
    /**
     * Counts the loadAd calls that got past the loading check since startDay last set it to 0.
     */
    private static int loadCount;
    private static String savedPlacement2, savedPlacement3;
    private static long officers;
    /**
     * Network and unit of the last loadAd call. isAdReady compares them with the requested pair,
     * and preloadAd sets both to null when it finds no candidate.
     */
    private static String loadedNetwork;
    private static String loadedUnitId;
    /**
     * Set by every showAd call. The click callbacks count their click under this placement.
     */
    private static String shownPlacement;
    private static int vitro;
    /**
     * Built anew for every Google load.
     */
    private static AdRequest adRequest;
    /**
     * Both are filled from the unit id in loadAd. showAd passes unityPlacementId to UnityAds.show,
     * so it always names the placement of the last Unity load.
     */
    private static String unityGameId = "";
    private static String unityPlacementId = "";
    /**
     * Placement of the last load. Load failures cap it at 9999 shows for the day, and showAd and
     * the Unity load callback count shows under it.
     */
    private static String loadPlacement;
    /**
     * Placement chosen by the last requestShow. It is a single space when no candidate passed the
     * checks.
     */
    private static String showPlacement;
    /**
     * Default for most string preference reads. startDay sets it, and reads made before that pass
     * null as the default.
     */
    private static String empty;
    private static String icann;
    private static Activity rotten;


    /**
     * The raw resource is hex text. It is decoded with the key from xorToHex, and each line of the
     * form "key"..."value" is stored as a string in "occurschristina". This method always returns
     * an empty string. Only IOException is caught.
     */
    public static String loadConfig(AppCompatActivity activity) {
        // Same preferences file that every other method reads. The pairs written here are what
        // startDay and the callbacks look up later.
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);

        BufferedReader reader = null;
        try {
            InputStream input = activity.getResources().openRawResource(R.raw.westwood);
            reader = new BufferedReader(new InputStreamReader(input));

            // available() gives a byte count. For hex text each character is one byte, so it is
            // also the character count.
            char text[] = new char[input.available()];
            reader.read(text);
            // The reader is closed here and again in finally. A second close of a BufferedReader
            // has no effect.
            reader.close();

            //makes a new string of the characters and decodes the hex with the xorFromHex method,
            //using the key built by xorToHex
            String hexText = new String(text);
            // The xorToHex key is 44 characters long, which doubles to 88 and covers the
            // 50-character text. The result is 100 hex characters, and xorFromHex then uses it as
            // its key.
            String contents = xorFromHex(hexText, xorToHex("com.Dralalio.Flutemusic.ringtonegoogle",
                    "enotgnir.cisumetulF.enotgnirsdnuossetulF.moc"));


            // All pairs go into one editor and are committed together by apply. The in-memory
            // values change at once, and the disk write happens later.
            SharedPreferences.Editor editor = preferences.edit();
            // Each decoded line holds one pair. A trailing empty line splits into too few parts
            // and is skipped below.
            String lines[] = contents.split("\n");

            for (int k = 0; k < lines.length; k++) {
                // Splitting on the quote character: a line "a":"b" gives ["", "a", ":", "b"], so
                // index 1 is the key and index 3 is the value. Lines with fewer than four parts
                // are skipped.
                String key_value[] = lines[k].split("\"");
                if (key_value.length > 3)
                    editor.putString(key_value[1], key_value[3]);

            }
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    /**
     * Each character of text is XORed with the repeated key and written as two hex digits, so the
     * output is twice as long as text. Example: 'A' (0x41) ^ 'B' (0x42) = 0x03 gives "03". A
     * result above 0xFF would take more than two digits, but ASCII inputs always stay below 0x80.
     */
    private static String xorToHex(String text, String key) {
        String result = "";
        //repeat the key until it becomes as long as text
        while (key.length() < text.length()) {
            // The key is doubled, not grown by one copy. Example: a 3-character key for 7
            // characters of text grows 3→6→12, and only the first 7 characters are used.
            key += key;
        }
        //fcuk each character of the text with the corresponding key and change it to a hex
        //if its less than 2 length then prepend 0 to it

        for (int k = 0; k < text.length(); k++) {

            // The XOR of two chars is an int. toHexString gives lowercase digits without leading
            // zeros, so 0x0a becomes "a", and the padding below makes it "0a".
            String hex = (Integer.toHexString(text.charAt(k) ^ key.charAt(k)));

            if (hex.length() < 2) {
                hex = "0" + hex;
            }

            if (k == 0) {
                result = hex;
            } else {
                result += hex;
            }
        }
        return result;
    }

    /**
     * This undoes xorToHex. hex must have even length and hold only hex digits; otherwise
     * substring or parseInt throws.
     */
    private static String xorFromHex(String hex, String key) {
        StringBuilder result = new StringBuilder();

        //repeat the key until it becomes as long as half the text
        while (key.length() < hex.length() / 2) {
            key += key;
        }

        int len = hex.length();

        //parse the hex two characters at a time and fcuk it with the corresponding key each
        //repeat

        for (int i = 0; i < len; i += 2) {
            // i / 2 is the index of the decoded character, the same position k that xorToHex used,
            // so the same key character undoes each XOR.
            int ch = Integer.parseInt(hex.substring(i, i + 2), 16);
            result.append(Character.toString((char) (ch ^ key.charAt(i / 2))));
        }
        return result.toString();
    }

    /**
     * This reads the values that loadConfig stored. "predicts" and "rasul" fall back to "fatik",
     * and they must parse as numbers, or parseInt and parseLong throw.
     */
    public static void startDay(Activity activity)
    {
        // empty must be set before the reads below, because they pass it as their default.
        empty="";
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        // numberDefault is the fallback text for the two numeric settings read below.
        numberDefault=preferences.getString("fatik" ,empty);
        // range bounds the random draws further down, and drawRange keeps the same number as a
        // long.
        int range = Integer.parseInt(preferences.getString("predicts" ,numberDefault));
        drawRange = Long.parseLong(preferences.getString("predicts" ,numberDefault));
        // The eighteen stored names are used as placement names. Each one gets its own draw under
        // "sanford" + name, the key skipRequest reads.
        String placement1=preferences.getString("ecosystems",empty);
        String placement2=preferences.getString("alberta",empty);
        String placement3=preferences.getString("metals",empty);
        String placement4=preferences.getString("viruses",empty);
        String placement5=preferences.getString("tacoma",empty);
        String placement6=preferences.getString("vaachaspati",empty);
        String placement7=preferences.getString("secretion",empty);
        String placement8=preferences.getString("lineage",empty);
        String placement9=preferences.getString("retired",empty);
        String placement10=preferences.getString("subclass",empty);
        String placement11=preferences.getString("riviera",empty);
        String placement12=preferences.getString("senator",empty);
        String placement13=preferences.getString("flying",empty);
        String placement14=preferences.getString("saquib",empty);
        String placement15=preferences.getString("widgets",empty);
        String placement16=preferences.getString("norwich",empty);
        String placement17=preferences.getString("coronary",empty);
        String placement18=preferences.getString("vernon",empty);
        // These session flags are reset here, so startDay also clears a load or show still marked
        // as running.
        debugToasts =false;
        adsEnabled =true;
        showing =false;
        loading =false;
        SharedPreferences.Editor editor = preferences.edit();
        // These three counters go back to 0 at every startDay call, unlike the dated daily
        // counters, which need no reset.
        editor.putLong("khushal", 0);
        editor.putLong("durable", 0);
        editor.putLong("taraknath", 0);
        // nextInt needs range > 0. Each placement gets a value from 1 to range under
        // "sanford" + name. Example: range=3 gives 1, 2 or 3. skipRequest compares this value
        // with the placement's drawLimit.
        int draw = new Random().nextInt(range)+1;
        // If two names are equal, the later draw overwrites the earlier one. A placement not named
        // here keeps any draw stored before, or reads as 0 in skipRequest.
        editor.putLong("sanford"+placement1, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement2, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement3, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement4, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement5, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement6, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement7, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement8, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement9, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement10, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement11, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement12, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement13, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement14, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement15, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement16, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement17, draw);
        draw = new Random().nextInt(range)+1;
        editor.putLong("sanford"+placement18, draw);
        // A single apply writes the three resets and all eighteen draws together.
        editor.apply();

        // With loadCount back at 0, isAdReady reports nothing ready until the next load starts.
        loadCount=0;
        empty="";
        logSuffix=preferences.getString("routers","");
        numberDefault=preferences.getString("fatik" ,empty);
        // These network names are matched against each settings' network in loadAd, showAd and
        // isAdReady.
        facebookNetwork = preferences.getString("makers",empty);
        googleNetwork=preferences.getString("kingston",empty);
        unityNetwork=preferences.getString("gary",empty);
        vitro= Integer.parseInt(preferences.getString("rasul" ,numberDefault));
        counter="-";

        // nextInt(100)+1 is in 1..100, and 95..100 is 6 of those 100 values. So on about 6% of
        // calls adsEnabled is false, and preloadAd and requestShow load and show nothing.
        if (new Random().nextInt(100)+1>94)
        {
            adsEnabled =false;
        }
        else
        {
            adsEnabled =true;
        }
    }

    /**
     * This returns the placement name that showAd last received.
     */
    public static String lastShownPlacement() {
        return shownPlacement;
    }

    /**
     * Returns today's show count for the placement. showAd and the Unity load callback increment
     * these keys, and load failures set them to 9999. It is 0 when nothing was stored today.
     */
    public static long showsToday(Activity activity,String placement) {
        // The key is "mushrooms" + yyyymmdd + placement. java.sql.Date.toString gives yyyy-mm-dd
        // in the default time zone, and the dashes are removed. A new day gives a new key, so the
        // count starts again at 0 without any reset.
        String key = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    /**
     * Does the same as showsToday, but for clicks. Only preloadAd and requestShow call it, to
     * compare with dailyClickLimit.
     */
    private static long clicksToday(Activity activity,String placement) {
        // The key is "amitiyoti" + yyyymmdd + placement, the same daily scheme as showsToday. The
        // click callbacks in loadAd increment this counter.
        String key = "amitiyoti" + new Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    // counts one more request for the placement; false means the ad should be shown now
    private static Boolean skipRequest(Activity activity, String placement,Long skippedRequests,Long showInterval,Long drawLimit)
    {
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The "intends" key has no date and is not reset here or in startDay, so the interval
        // pattern runs on across days.
        String requestsKey = "intends" + placement;
        // The "intends" count is saved before the decision, so every call counts, whether it
        // returns true or false.
        Long requests = preferences.getLong(requestsKey, 0);
        requests = requests+1;
        editor.putLong(requestsKey, requests);
        editor.apply();

        // This is the draw startDay stored for the placement. It is 0 when none was stored, which
        // passes any positive drawLimit.
        Long draw = preferences.getLong("sanford" + placement, 0);

        // Worked example: skippedRequests=2 and showInterval=3 return false on calls 3, 6 and 9,
        // because position is then 0, 3 and 6. showInterval must not be 0, or the modulo throws
        // ArithmeticException. A null skippedRequests, showInterval or drawLimit throws on unboxing.
        Long position = requests-skippedRequests-1;
        // draw stays fixed for the whole session. Example: draw 3 with drawLimit 3 returns true on
        // every call, so that placement never shows until startDay draws again.
        if (requests>skippedRequests && position%showInterval==0&&draw<drawLimit)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
     /**
      * Null settings become "" before the indexing objects are built. It returns true when a
      * candidate was found and loadAd was called.
      */
     public static boolean preloadAd(Activity activity, String placement1,String settings1,String placement2,String settings2,String placement3,String settings3,boolean showWhenLoaded) {
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        // The arguments are saved before any check, so the failure callbacks replay exactly this
        // call even when it loads nothing.
        savedPlacement1 = placement1;
        savedPlacement2=placement2;
        savedPlacement3 = placement3;
        savedSettings1 = settings1;
        savedSettings2 = settings2;
        savedSettings3 = settings3;
        if(savedSettings1==null)
             savedSettings1="";
        // Each settings string becomes an indexing object, whose unitId, network and limit fields
        // drive every check below.
        indexing first = new indexing(savedSettings1);
        if(savedSettings2==null)
            savedSettings2="";
        indexing second = new indexing(savedSettings2);
        if(savedSettings3==null)
            savedSettings3="";

        indexing third = new indexing(savedSettings3);


        // Nothing loads when "time" is 1 or more, or when startDay has cleared adsEnabled.
        if ((preferences.getLong("time", 0) < 1) && adsEnabled) {
            Long shows = showsToday(activity,placement1);
            Long clicks = clicksToday(activity,placement1);
            // These are reset so that a search that finds nothing leaves null, not the previous
            // call's pick.
            preloadSettings = null;
            preloadPlacement=" ";
            // Candidates are tried in order: placement1, then placement2, then placement3. A
            // candidate wins only when its unitId is not empty, today's show count is below
            // dailyShowLimit, and today's click count is below dailyClickLimit.
            if (!first.unitId.equals("") && shows < first.dailyShowLimit && clicks < first.dailyClickLimit) {
                preloadSettings = first;
                preloadPlacement=placement1;
            } else {
                shows = showsToday(activity,placement2);
                clicks = clicksToday(activity,placement2);
                if (!second.unitId.equals("") && shows < second.dailyShowLimit && clicks < second.dailyClickLimit) {
                    preloadSettings = second;
                    preloadPlacement=placement2;
                } else {
                    shows = showsToday(activity,placement3);
                    clicks = clicksToday(activity,placement3);
                    if (!third.unitId.equals("") && shows < third.dailyShowLimit && clicks < third.dailyClickLimit) {
                        preloadSettings = third;
                        preloadPlacement=placement3;
                    }
                }
            }
            if (preloadSettings != null) {
                // showSettings is updated too, so preloadAd and requestShow share the last pick.
                showSettings = preloadSettings;

                // loadAd returns at once while another load is running, so true here only means a
                // candidate was found.
                loadAd(preloadSettings,activity,preloadPlacement,showWhenLoaded);
                return true;


            } else {
                // With no candidate, loadedNetwork and loadedUnitId are cleared so that isAdReady
                // returns false for any unit.
                loadedNetwork = null;
                loadedUnitId = null;
            }

        }
        // Also reached when "time" is 1 or more or adsEnabled is false.
        return false;
    }
    /**
     * This starts a load for one network and unit. showWhenLoaded is kept in showOnLoad, which
     * decides whether the ad is shown as soon as it loads.
     */
    private static void loadAd(indexing loadSettings,Activity activity,String placement,boolean showWhenLoaded) {
        // The loading flag lets only one load run at a time. Every load-success and load-failure
        // callback below clears it again, and so does every path that starts no load.
        if(loading==true)
        {
            return;
        }
        loading = true;
        // The parameter hides the field, so the field is assigned through the class name.
        AdMediation.loadSettings = loadSettings;
        loadPreferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        showOnLoad = showWhenLoaded;
        // Both fields take this activity: the callbacks use AdMediation.activity, and the network
        // objects are created with loadActivity.
        AdMediation.activity = activity;
        loadActivity = activity;
        loadContext = activity.getApplicationContext();
        // Recording the network and unit before the load starts lets isAdReady match a later
        // request to this load.
        loadedNetwork = loadSettings.network;
        loadedUnitId = loadSettings.unitId;
        officers = loadSettings.safari;
        loadPlacement=placement;
        // isAdReady returns false while loadCount is 0, so no ad counts as ready before the first
        // load attempt.
        loadCount = loadCount+1;
        try {

            // Every held ad is dropped first. An ad that was loaded but not yet shown is lost, and
            // isAdReady reports false until this load succeeds.
            googleInterstitial = null;
            googleLoaded=false;
            facebookInterstitial=null;
            facebookLoaded=false;
            unityLoaded=false;
            unityShowListener=null;

            // The network is picked by comparing loadedNetwork with the names startDay read into
            // googleNetwork, facebookNetwork and unityNetwork. Any other value goes to the final
            // else branch, and nothing loads.
            if (loadedNetwork.equals(googleNetwork)) {
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("your device id should go here")).build();
                // This configuration is set globally on MobileAds before each Google request.
                MobileAds.setRequestConfiguration(configuration);
                adRequest = new AdRequest.Builder().build();
                // One callback object serves every show of the ad loaded below. It ends the show
                // state and counts clicks.
                FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loading = false;
                        showing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        loading = false;
                        showing = false;
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing googleInterstitial once the ad is shown stops it from being
                        // shown twice. isAdReady then returns false, so the next requestShow call
                        // starts a new load.
                        googleInterstitial = null;
                    }

                    @Override
                    public void onAdClicked() {
                        SharedPreferences preferences = AdMediation.activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Clicks are counted twice under today's "amitiyoti" keys: once for
                        // shownPlacement, the name showAd last showed, and once for the name stored
                        // under "salarjung".
                        String day = "amitiyoti" + new Date(System.currentTimeMillis()).toString().replace("-", ""), key;
                        key = day + shownPlacement;
                        Long results = preferences.getLong(key, 0)+1;
                        editor.putLong(key , results);
                        key = day + preferences.getString("salarjung", empty);
                        results = preferences.getLong(key, 0)+1;
                        editor.putLong(key , results);
                        editor.apply();
                        showing=false;
                    }
                };
                InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // isAdReady returns googleLoaded for this network once this object is
                        // non-null.
                        googleInterstitial = interstitialAd;
                        googleLoaded = true;
                        loading = false;
                        // The callback is attached before any show, including the immediate one
                        // below.
                        googleInterstitial.setFullScreenContentCallback(contentCallback);
                        // When showOnLoad is true, the ad is shown as soon as it loads, but only if
                        // skipRequest allows it. Otherwise it waits for a later requestShow call.
                        if (showOnLoad) {
                            // Settings and placement are read from the statics when the callback
                            // runs. The loading check keeps them equal to this load's values,
                            // since no other load can start meanwhile.
                            Boolean skip = skipRequest(AdMediation.activity,loadPlacement,AdMediation.loadSettings.skippedRequests,AdMediation.loadSettings.showInterval,AdMediation.loadSettings.drawLimit);
                            if(skip==false)
                            {
                                showAd(AdMediation.activity,AdMediation.loadSettings.network,loadPlacement);

                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("parking", loadAdError.getMessage());
                        // Setting null here keeps isAdReady from reporting this unit ready.
                        googleInterstitial = null;
                        loading = false;
                        // Only these two error codes trigger the move to the next candidate. Other
                        // failures just end the load.
                        if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1)
                        {
                            SharedPreferences preferences = AdMediation.activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();

                            // The counter is forced to 9999 so that today's show count check for
                            // this placement fails in preloadAd, and the retry below falls through
                            // to the next candidate. The key is the same "mushrooms" + date +
                            // placement key that showsToday reads.
                            String day = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", ""), key;
                            key = day + loadPlacement;

                            // The key carries the date, so the 9999 stays for the rest of the day,
                            // and the next day's key starts again at 0.
                            editor.putLong(key, 9999L);
                            editor.apply();
                            // loading was cleared above before this call. Without that, loadAd
                            // would return at once and the next candidate would never load.
                            AdMediation.preloadAd(AdMediation.activity, savedPlacement1 ,savedSettings1,savedPlacement2,savedSettings2 ,savedPlacement3,savedSettings3,showOnLoad);

                        }
                    }
                };

                // The load runs asynchronously. loadAd returns before either callback runs, with
                // loading still true.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(loadActivity,loadedUnitId,adRequest,loadCallback);

            } else if (loadedNetwork.equals(facebookNetwork)) {

                AdSettings.addTestDevice("fe658856-f843-4e3a-8695-3f7b5841cfe3");


                // A new ad object is made for each load, and the listener below reaches it only
                // through the load config.
                facebookInterstitial = new InterstitialAd(loadActivity,loadedUnitId);

                final InterstitialAdListener listener = new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Display, impression, dismissal, click and error all clear showing, so
                        // any of them frees showAd for the next show.
                        showing=false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        showing=false;
                        // Dropping the object on dismissal makes isAdReady false, so the next
                        // requestShow starts a new load.
                        facebookInterstitial=null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        facebookInterstitial=null;
                        showing=false;
                        loading = false;
                        System.out.println(adError.getErrorMessage());
                        if (debugToasts) {
                            Toast.makeText(AdMediation.activity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Only these error codes move on to the next candidate.
                        if(adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002 ||adError.getErrorCode()==1011||adError.getErrorCode()==1012 || adError.getErrorCode()==1203 )
                        {
                            SharedPreferences preferences = AdMediation.activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();

                            // This does the same as the Google failure path: it marks today's
                            // counter for this placement at 9999 so preloadAd skips it and tries
                            // the next candidate. loading is already false, so the retry can start
                            // a load.
                            String day = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", ""), key;
                            key = day + loadPlacement;

                            editor.putLong(key, 9999L);
                            editor.apply();
                            AdMediation.preloadAd(AdMediation.activity, savedPlacement1 ,savedSettings1,savedPlacement2,savedSettings2 ,savedPlacement3,savedSettings3,showOnLoad);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        loading = false;
                        if (showOnLoad) {
                            Boolean skip = skipRequest(AdMediation.activity,loadPlacement,AdMediation.loadSettings.skippedRequests,AdMediation.loadSettings.showInterval,AdMediation.loadSettings.drawLimit);
                            if(skip==false)
                            {
                                showAd(AdMediation.activity,AdMediation.loadSettings.network,loadPlacement);

                            }

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences preferences = AdMediation.activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        String day = "amitiyoti" + new Date(System.currentTimeMillis()).toString().replace("-", ""), key;
                        key = day + shownPlacement;
                        Long results = preferences.getLong(key, 0)+1;
                        editor.putLong(key , results);
                        key = day + preferences.getString("salarjung", empty);
                        results = preferences.getLong(key, 0)+1;
                        editor.putLong(key , results);
                        editor.apply();
                        // A click drops the ad object, so isAdReady is false for this unit
                        // afterwards.
                        facebookInterstitial=null;
                        showing=false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        showing=false;
                    }
                };
                // The listener is attached through the config built here, and the load runs
                // asynchronously.
                facebookInterstitial.loadAd(
                        facebookInterstitial
                                .buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());

            } else if (loadedNetwork.equals(unityNetwork)) {


                // the unit id holds the game id and the placement id separated by '#'
                String parts[]= loadedUnitId.split("#");
                // These are cleared first so that a unit id without exactly one '#' leaves no
                // values from an earlier load.
                unityGameId = "";
                unityPlacementId = "";
                // Example: unit id "g#p" passes, with game id "g" and placement "p". "g" or
                // "a#b#c" fails, and the else branch ends the load with loading cleared.
                if (parts.length==2) {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];
                    // The listener is kept in a static, so showAd can pass it to UnityAds.show
                    // later, after this load call has returned.
                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            showing = false;

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            showing = false;
                            // The shown ad is used up, so isAdReady no longer reports it ready and
                            // the next requestShow call starts a new load.
                            unityLoaded = false;

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            // Clicks are counted the same way as in the Google and Facebook click
                            // callbacks, under shownPlacement and the "salarjung" name.
                            showing = false;
                            SharedPreferences preferences = AdMediation.activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            String day = "amitiyoti" + new Date(System.currentTimeMillis()).toString().replace("-", ""), key;
                            key = day + shownPlacement;
                            Long results = preferences.getLong(key, 0)+1;
                            editor.putLong(key , results);
                            key = day + preferences.getString("salarjung", empty);
                            results = preferences.getLong(key, 0)+1;
                            editor.putLong(key , results);
                            editor.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            showing = false;

                        }
                    };

                    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            // unityLoaded is what isAdReady returns for this network. It is cleared
                            // at the start of every loadAd call.
                            unityLoaded=true;
                            loading = false;


                            if (showOnLoad) {
                                SharedPreferences preferences = AdMediation.activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
                                Boolean skip = skipRequest(AdMediation.activity, loadPlacement, AdMediation.loadSettings.skippedRequests, AdMediation.loadSettings.showInterval, AdMediation.loadSettings.drawLimit);
                                if (skip == false) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // The daily "mushrooms" counters for loadPlacement and for the
                                    // "salarjung" name are increased before showAd is called.
                                    String day = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                                    String key = day;

                                    key+=loadPlacement;
                                    long results = preferences.getLong(key, 0);
                                    results++;
                                    editor.putLong(key, results);
                                    key = day + preferences.getString("salarjung", empty);

                                    results = preferences.getLong(key, 0);
                                    results++;
                                    editor.putLong(key, results);
                                    editor.apply();
                                    showAd(AdMediation.activity, AdMediation.loadSettings.network, loadPlacement);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // A failed Unity load only ends the load. No placement is capped and
                            // preloadAd is not replayed, unlike the Google and Facebook failure
                            // paths.
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };
                    IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The load can only start after initialization finishes. The placement
                            // id from the unit id is passed here.
                            UnityAds.load(unityPlacementId, loadListener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            // Failed initialization ends the load with unityLoaded still false.
                            loading = false;

                        }
                    };

                    // Initialization uses the game id from before the '#'. The load and show calls
                    // use the part after it.
                    UnityAds.initialize(loadActivity, unityGameId, false, initializationListener);

                } else {
                    // The unit id has the wrong shape, so nothing loads and loading is cleared.
                    loading = false;
                }

            } else {
                // The network is unknown, so nothing loads. With debugToasts on, the stored
                // "chandrakiran" text is shown.
                loading = false;
                if (debugToasts) {
                    Toast.makeText(loadContext,loadContext.getSharedPreferences("occurschristina", Context.MODE_PRIVATE).getString("chandrakiran",empty), Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception c)
        {
            // Any exception while setting up a load clears loading, so later calls are not
            // blocked.
            loading = false;
            System.out.println(c.getMessage());
            Log.e("mapquest",c.getMessage()+logSuffix);
            if (debugToasts)
            {
                Toast.makeText(loadContext,c.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This is the entry point for showing an ad. It returns true when a load was started or an ad
     * was handed to showAd.
     */
    public static boolean requestShow(Activity activity, String placement1, String settings1, String placement2, String settings2, String placement3, String settings3)
    {
        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);

        // Only the activity is updated here. The saved preload arguments stay as they are, so a
        // load started below that fails replays the last preloadAd candidates.
        AdMediation.activity = activity;
        if(settings1==null)
            settings1="";
        indexing first = new indexing(settings1);
        if(settings2==null)
            settings2="";
        indexing second = new indexing(settings2);
        if(settings3==null)
            settings3="";
        indexing third = new indexing(settings3);

        // Same gate and candidate search as preloadAd, but the pick goes to showSettings and
        // showPlacement.
        if ((preferences.getLong("time", 0) < 1) && adsEnabled) {
            Long shows = showsToday(activity,placement1);
            Long clicks = clicksToday(activity,placement1);
            showSettings = null;
            showPlacement=" ";
            if (!first.unitId.equals("") && shows < first.dailyShowLimit && clicks < first.dailyClickLimit) {
                showSettings = first;
                showPlacement=placement1;
            } else {
                shows = showsToday(activity,placement2);
                clicks = clicksToday(activity,placement2);
                if (!second.unitId.equals("") && shows < second.dailyShowLimit && clicks < second.dailyClickLimit) {
                    showSettings = second;
                    showPlacement=placement2;
                } else {
                    shows = showsToday(activity,placement3);
                    clicks = clicksToday(activity,placement3);
                    if (!third.unitId.equals("") && shows < third.dailyShowLimit && clicks < third.dailyClickLimit) {
                        showSettings = third;
                        showPlacement=placement3;
                    }
                }
            }
            if (showSettings != null) {
                // isAdReady is false when no ready ad matches this network and unit. In that case a
                // load starts with showOnLoad=true, so the ad is shown on load if skipRequest
                // allows.
                if(!isAdReady(activity,showSettings.network,showSettings.unitId))
                {
                    // true here only means a load was asked for. loadAd returns at once if another
                    // load is still running.
                    loadAd(showSettings,activity,showPlacement,true);
                    return true;
                }
                else
                {
                    // Here a matching ad is already loaded. skipRequest decides whether this
                    // request shows it now.
                    Boolean skip = skipRequest(activity,showPlacement,showSettings.skippedRequests,showSettings.showInterval,showSettings.drawLimit);
                    if(skip==false) {
                        try {
                            // Only this path sets showActivity and showContext before showAd runs.
                            showActivity=activity;
                            showContext=activity.getApplicationContext();
                            showAd(activity,showSettings.network,showPlacement);
                            return true;


                        } catch (Exception e) {
                            Log.e("mapquest", e.getMessage() + logSuffix);
                            if (debugToasts) {
                                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            return false;
                        }
                    }
                }

            }
        }
        // false is also returned when skipRequest says to skip. The ready ad stays loaded for the
        // next request.
        return false;
    }

    /**
     * Starts the show on whichever network matches. It first counts the show for today under the
     * loaded placement and under the "salarjung" name, and for Google and Facebook it does nothing
     * when no ad object is held.
     */
    private static void showAd(Activity activity,String network,String placement) {

        SharedPreferences preferences = activity.getSharedPreferences("occurschristina", Context.MODE_PRIVATE);
        String concept;
        // shownPlacement keeps the passed name for the click counters. The "mushrooms" counter
        // below uses loadPlacement, the placement of the last load.
        shownPlacement = placement;

        try {
            // concept is copied to "grocery" just before each show attempt.
            concept=preferences.getString("concept",empty);

            if (network.equals(googleNetwork) ) {
                // With no held Google ad there is no show and no count.
                if (googleInterstitial != null)
                {
                    preferences.edit().putString("grocery",concept).apply();

                    // showing stops a second show while one is in progress. The network callbacks
                    // clear it on show, click, dismiss or failure. "grocery" is written before
                    // this check, so it is written even when the call returns here.
                    if (showing ==true)
                    {
                        return;
                    }
                    showing =true;
                    SharedPreferences.Editor editor = preferences.edit();
                    // The counts are written before show is called, so a show that then fails
                    // still counts against the daily limit.
                    String day = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                    String key = day + loadPlacement;
                    long shows = preferences.getLong(key, 0);
                    shows++;
                    editor.putLong(key, shows);
                     key= day + preferences.getString("salarjung", empty);
                     shows = preferences.getLong(key, 0);
                    shows++;
                    editor.putLong(key, shows);
                    editor.apply();
                    // The ad is shown on the activity passed in, which may differ from the one
                    // used to load it.
                    googleInterstitial.show(activity);
                }

            } else if (network.equals(facebookNetwork)) {
                if (facebookInterstitial != null)
                {
                    preferences.edit().putString("grocery",concept).apply();

                    if (showing ==true)
                    {
                        return;
                    }
                    showing =true;
                    SharedPreferences.Editor editor = preferences.edit();
                    String day = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                    String key = day + loadPlacement;
                    long shows = preferences.getLong(key, 0);
                    shows++;
                    editor.putLong(key, shows);
                    key= day + preferences.getString("salarjung", empty);
                    shows = preferences.getLong(key, 0);
                    shows++;
                    editor.putLong(key, shows);
                    editor.apply();
                    facebookInterstitial.show();
                }

            } else if (network.equals(unityNetwork)) {
                // The Unity branch checks no held ad. Callers reach it only after isAdReady or a
                // Unity load callback has reported the ad loaded.
                preferences.edit().putString("grocery",concept).apply();

                if (showing ==true)
                {
                    return;
                }
                showing =true;
                SharedPreferences.Editor editor = preferences.edit();
                String day = "mushrooms" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                String key = day + loadPlacement;
                long shows = preferences.getLong(key, 0);
                shows++;
                editor.putLong(key, shows);
                key= day + preferences.getString("salarjung", empty);
                shows = preferences.getLong(key, 0);
                shows++;
                editor.putLong(key, shows);
                editor.apply();
                // unityPlacementId comes from the unit id of the last Unity load.
                UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);

            } else {
                // The network is unknown, so nothing shows and showing is left unchanged.
                if (debugToasts) {
                    Toast.makeText(showContext, preferences.getString("chandrakiran", empty), Toast.LENGTH_LONG).show();

                }
            }

        } catch (Exception e) {
            Log.e("mapquest", e.getMessage());
            if (debugToasts) {
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }
    /**
     * It returns true only when the ad held from the last loadAd call is for the same network and
     * unit, at least one load has been attempted, and that network reports the ad as ready. Any
     * exception gives false.
     */
    private static boolean isAdReady(Activity activity,String network, String unitId) {
        // The activity is recorded even when false is returned.
        AdMediation.activity = activity;
        if (loadedNetwork == null)
        {
            return false;
        }
        // Placement is not compared, so an ad loaded for one placement also counts as ready for
        // another with the same network and unit.
        if (!loadedNetwork.equals(network)) {
            return false;
        }
        if (!loadedUnitId.equals(unitId)) {
            return false;
        }
        if (loadActivity == null) {
            return false;

        }
        if ( activity == null)
        {
            return false;
        }
        try {
            if ( loadCount == 0) {
                return false;
            }
            // Networks are tested in the same order as in loadAd and showAd.
            if (network.equals(googleNetwork)) {
                if (googleInterstitial == null) {
                    return false;
                }
                return googleLoaded;
            }
            else if (network.equals(facebookNetwork)) {
                if (facebookInterstitial == null) {
                    return false;
                }
                // For this network, readiness is asked of the ad object itself.
                return facebookInterstitial.isAdLoaded();
            }
            else if (network.equals(unityNetwork)) {
                if (unityShowListener == null) {
                    return false;
                }
                return unityLoaded;
            }
            else
            {
                return false;
            }
        }catch (Exception e)
        {
            Log.e("mapquest",e.getMessage()+logSuffix);
            if (debugToasts) {
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }
}
