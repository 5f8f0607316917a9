/*
 * Robolectric tests drive the rainforest tone screen from its preview button through setting the
 * system ringtone, the success popup, the store links and ad mediation. Each test starts with
 * WRITE_SETTINGS denied through AppOpsManager, every MediaPlayer reporting 1000 ms, and an intent
 * that carries the first bundled tone's title and a size of "6KB". The click helper drains the
 * main looper after each tap, so posted dialogs and ad callbacks have run before the asserts.
 * setRingtone grants the permission only while the settings result is delivered, so each later
 * call meets the same request again. Ad behaviour is read back from "Ads" log lines and from
 * shared preferences.
 */
package com.Dralalio.Flutemusic.ringtone

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatButton
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RainforestTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * The first file under assets/atmosphere; every test fails here if that folder is empty.
     */
    private val title = application.assets.list("atmosphere")!![0]
    private lateinit var controller: ActivityController<rainforest>
    /**
     * A getter rather than a stored value, so it follows whichever controller open built last.
     */
    private val activity get() = controller.get()
    /**
     * Re-read on every use, so a count taken before an action can be compared with one taken after
     * it.
     */
    private val ads get() = ShadowLog.getLogsForTag("Ads").map { it.msg }

    /**
     * MODE_ERRORED makes the app appear to lack WRITE_SETTINGS for its own uid and package, and
     * MODE_ALLOWED makes it appear granted.
     */
    private fun writeSettings(mode: Int) = shadowOf(application.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), application.packageName, mode)

    @Before
    fun openToneScreen() {
        // Starting from a denied state makes default_ringtone always go through the system
        // settings screen first.
        writeSettings(AppOpsManager.MODE_ERRORED)
        // Every player reports a 1000 ms duration and no preparation delay, so play starts at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Also called mid-test to build a fresh screen, replacing controller and with it activity.
        open(Intent(application, rainforest::class.java)
            .putExtra("ringtone_title", title).putExtra("ringtone_size", "6KB"))
    }

    private fun open(intent: Intent) {
        controller = Robolectric.buildActivity(rainforest::class.java, intent).create()
        // startDay leaves ads off for the day on a random 6% of starts; these runs take the other 94%.
        AdMediation.adsEnabled = true
        // The flag is set between create and start, so a value picked during create is replaced
        // before the screen starts.
        controller.start().resume().visible()
    }

    /**
     * Runs every task queued on the main looper, including work posted by clicks and ad callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle()
    }

    /** Sets the tone, with WRITE_SETTINGS granted on the system screen that opens. */
    private fun setRingtone() {
        // With the permission denied, the click opens the manage-write-settings screen for a
        // result instead of setting the tone.
        click(R.id.default_ringtone)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.action)
        // The request targets this package through a package: data URI.
        assertEquals("package:" + application.packageName, request.intent.dataString)
        writeSettings(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        // Denied again right after the result, so the next setRingtone call meets the same
        // request; the popup test calls it three times.
        writeSettings(AppOpsManager.MODE_ERRORED)
    }

    /**
     * Whatever dialog was shown last; after setRingtone it is the success popup.
     */
    private fun popup() = ShadowDialog.getLatestDialog()

    @Test
    fun toneScreenShowsThePreviewTogglesAndLeaves() {
        assertEquals(title, activity.findViewById<TextView>(R.id.Ringtone_title).text.toString())
        assertEquals("6KB", activity.findViewById<TextView>(R.id.Ringtone_size).text.toString())
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val play = activity.findViewById<ImageView>(R.id.play)

        click(R.id.play)
        // The first tap starts a player and turns the icon to stop; a second tap releases it,
        // clears mediaPlayer and restores the play icon.
        assertTrue(activity.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_round_stop, shadowOf(play.drawable).createdFromResId)
        click(R.id.play)
        assertNull(activity.mediaPlayer)
        assertEquals(R.drawable.ic_round_play, shadowOf(play.drawable).createdFromResId)

        click(R.id.play)
        val player = activity.mediaPlayer!!
        // Back, like the home item below, stops and releases a playing preview before the screen
        // finishes.
        activity.onBackPressed()
        assertFalse(player.isPlaying)
        assertNull(activity.mediaPlayer)
        assertTrue(activity.isFinishing)

        openToneScreen()
        click(R.id.play)
        val leftPlaying = activity.mediaPlayer!!
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
        assertFalse(leftPlaying.isPlaying)
        assertNull(activity.mediaPlayer)
    }

    @Test
    fun defaultRingtoneIsStreamedIntoMediaStoreAndSet() {
        setRingtone()
        val resolver = application.contentResolver
        // The tone is looked up on the external_primary volume as a ringtone row whose display
        // name is the asset file name.
        val audio = MediaStore.Audio.Media.getContentUri("external_primary")
        val row = resolver.query(audio, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH),
            MediaStore.Audio.Media.IS_RINGTONE + "=1 AND " + MediaStore.MediaColumns.DISPLAY_NAME + "=?", arrayOf(title), null)!!
            .use { cursor ->
                assertEquals(1, cursor.count)
                cursor.moveToFirst()
                // The row is stored under Music/ followed by the app's name, as its relative path.
                assertEquals("Music/" + application.getString(R.string.app_name), cursor.getString(1))
                ContentUris.withAppendedId(audio, cursor.getLong(0))
            }
        // The stored audio must match the asset byte for byte, and the system RINGTONE setting
        // must hold this row's URI.
        assertArrayEquals(application.assets.open("atmosphere/$title").readBytes(), resolver.openInputStream(row)!!.readBytes())
        assertEquals(row.toString(), Settings.System.getString(resolver, Settings.System.RINGTONE))
        assertTrue(popup().isShowing)
        assertEquals("unseen Ringtone Set Success", popup().findViewById<TextView>(R.id.description).text.toString())
    }

    @Test
    fun storageGrantedBeforehandStillSetsTheChosenTone() {
        // Even when storage permission was already granted, the tone the system points to must
        // carry the chosen title.
        shadowOf(application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        setRingtone()
        val tone = Uri.parse(Settings.System.getString(application.contentResolver, Settings.System.RINGTONE))
        application.contentResolver.query(tone, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(title, it.getString(0))
        }
    }

    @Test
    fun refusedWriteSettingsAsksAgainOrCancels() {
        click(R.id.default_ringtone)
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled settings result opens an alert whose message is the
        // permission_write_settings string.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(application.getString(R.string.permission_write_settings), shadowOf(dialog).message.toString())
        // Here the negative button is the one that asks again, by starting the settings screen
        // once more.
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        // After a second refusal, the positive button gives up and only shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Write Setting Permission Denied !", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingTitleToastsInsteadOfSetting() {
        // Opened without a ringtone_title extra.
        open(Intent(application, rainforest::class.java))
        click(R.id.default_ringtone)
        assertEquals("Ringtone name Null", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun successPopupClosesIntoAnInterstitialAndOpensTheStore() {
        setRingtone()
        popup().findViewById<AppCompatButton>(R.id.close).performClick()
        idle()
        assertFalse(popup().isShowing)
        // Both the close button and the corner close dismiss the popup and show the placement 11
        // interstitial once each, so that placement counts two shows today.
        assertEquals(1, ads.count { it == "Google show ca-app-pub-0000000000000000/0000000011" })

        setRingtone()
        popup().findViewById<ImageView>(R.id.close_corner).performClick()
        idle()
        assertFalse(popup().isShowing)
        assertEquals(2, ads.count { it == "Google show ca-app-pub-0000000000000000/0000000011" })
        assertEquals(2, AdMediation.showsToday(activity, "11"))

        setRingtone()
        val main = popup().findViewById<AppCompatButton>(R.id.moreApps)
        // The popup's main button is either "Rate us", with the rating bar visible, or the
        // more-apps button; the test accepts either and checks the matching store link.
        val rating = main.text == "Rate us"
        assertEquals(rating, popup().findViewById<android.view.View>(R.id.rattingBar).visibility == android.view.View.VISIBLE)
        main.performClick()
        assertFalse(popup().isShowing)
        assertEquals(
            if (rating) "market://details?id=" + application.packageName else "market://search?q=pub:Dralalio",
            shadowOf(activity).nextStartedActivity.dataString
        )
    }

    @Test
    fun rateUsAndMoreAppsOpenTheStoreOrItsWebPage() {
        click(R.id.rate_us)
        // With no activity check, the market: URIs are started as they are.
        assertEquals("market://details?id=" + application.packageName, shadowOf(activity).nextStartedActivity.dataString)
        click(R.id.more_apps)
        assertEquals("market://search?q=pub:Dralalio", shadowOf(activity).nextStartedActivity.dataString)

        // From here, only intents that resolve can start; with only the https details page
        // registered, rate_us falls back to that web address.
        shadowOf(application).checkActivities(true)
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + application.packageName)),
            android.content.pm.ResolveInfo()
        )
        click(R.id.rate_us)
        assertEquals("https://play.google.com/store/apps/details?id=" + application.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun adConfigurationIsReadAndThePlacementPreloaded() {
        val preferences = application.getSharedPreferences("occurschristina", 0)
        // The ad configuration is saved under these keys in the occurschristina preferences.
        assertTrue(preferences.all.keys.containsAll(listOf("predicts", "kingston", "makers", "gary", "jadhav11", "jadhav12", "jadhav13")))
        // startDay's daily draw for placement 11 is saved for skipRequest to compare with its range
        assertEquals(1L, preferences.getLong("sanford11", 0))
        // Creating the screen preloads placement 11 from Google and loads the banner.
        assertTrue(ads.contains("Google load ca-app-pub-0000000000000000/0000000011"))
        assertTrue(ads.contains("Google banner load"))
    }

    @Test
    fun noFillMovesToTheNextPlacement() {
        // The next Google load fails with code 3 and the next Facebook load with 1001, so
        // preloading moves on to Facebook placement 12 and then to Unity.
        com.google.android.gms.ads.interstitial.InterstitialAd.failNextLoad(3)
        com.facebook.ads.InterstitialAd.failNextLoad(1001)
        // Reopened so the preload runs with both failures armed, and idled so their callbacks run.
        openToneScreen()
        idle()
        assertTrue(ads.contains("Facebook load 0000000000000012"))
        assertTrue(ads.contains("Unity load Interstitial_Android"))

        setRingtone()
        popup().findViewById<AppCompatButton>(R.id.close).performClick()
        idle()
        // Closing the popup shows the Unity ad, the only one that loaded.
        assertTrue(ads.contains("Unity show Interstitial_Android"))

        // the shown ad is used up, so the next request loads a fresh one
        val loads = ads.count { it == "Unity load Interstitial_Android" }
        setRingtone()
        popup().findViewById<AppCompatButton>(R.id.close).performClick()
        idle()
        // Exactly one new Unity load follows the show.
        assertEquals(loads + 1, ads.count { it == "Unity load Interstitial_Android" })
    }

    @Test
    fun anUnknownNetworkOrUnitLeavesLaterLoadsFree() {
        idle()
        val google = "5,0,2,0,1,2,google,ca-app-pub-0000000000000000/0000000011"
        // The lines use the field order that IndexingTest checks: an unknown network name, or
        // Unity with an unknown unit.
        for (unknown in listOf("5,0,2,0,1,2,other,unit", "5,0,2,0,1,2,unity,noPlacement")) {
            val loads = ads.count { it == "Google load ca-app-pub-0000000000000000/0000000011" }
            AdMediation.preloadAd(activity, "14", unknown, "", "", "", "", false)
            AdMediation.preloadAd(activity, "11", google, "", "", "", "", false)
            idle()
            // Each round must add exactly one Google load for placement 11, so the failed
            // placement 14 call does not hold back later loads.
            assertEquals(loads + 1, ads.count { it == "Google load ca-app-pub-0000000000000000/0000000011" })
        }
    }
}
