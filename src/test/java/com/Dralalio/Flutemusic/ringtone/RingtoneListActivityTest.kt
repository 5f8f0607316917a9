/*
 * Robolectric tests of the launcher list screen. The controller is built from the package's launch
 * intent, so they also check that the launcher resolves to RingtoneListActivity. Each test fakes a
 * 1000 ms duration for every player and sets the screen up through to visible. Rows are read
 * through their view holders, and play buttons are checked by the drawable resource they were set
 * from. The tests cover each row's title and size, the single shared adapter player that one row
 * at a time may hold, and handing a tone to the rainforest screen.
 */
package com.Dralalio.Flutemusic.ringtone

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RingtoneListActivityTest {
    private val application = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(
        RingtoneListActivity::class.java,
        application.packageManager.getLaunchIntentForPackage(application.packageName)
    )
    private lateinit var list: RecyclerView

    @Before
    fun launch() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // setup runs create, start, resume and visible, so the rows are laid out before any test
        // reads them.
        list = controller.setup().get().findViewById(R.id.recycleView)
    }

    /**
     * Fails when the row at that position has no bound view holder, for example because it is off
     * screen.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun icon(position: Int) =
        shadowOf((row(position).findViewById<ImageView>(R.id.play)).drawable).createdFromResId

    private fun tapPlay(position: Int) {
        row(position).findViewById<ImageView>(R.id.play).performClick()
        // lets the list redraw its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun launcherListsEveryBundledToneWithItsSizeAndNoActionBar() {
        val files = application.assets.list("atmosphere")!!
        assertEquals(files.size, list.adapter!!.itemCount)
        files.forEachIndexed { position, file ->
            val length = application.assets.openFd("atmosphere/$file").use { it.length }
            assertEquals(file, row(position).findViewById<TextView>(R.id.ringtone_title).text.toString())
            // The size is the byte length divided by 1000 with integer division, so 6400 bytes
            // shows as "6KB".
            assertEquals("${length / 1000}KB", row(position).findViewById<TextView>(R.id.ringtone_size).text.toString())
        }
        assertFalse(controller.get().supportActionBar!!.isShowing)
        // The launcher screen hides its action bar and loads a banner.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "Google banner load" })
    }

    @Test
    fun playSwitchesStopsAndEndsWithTheScreen() {
        val adapter = controller.get().adapter
        tapPlay(0)
        assertTrue(adapter.mediaPlayer!!.isPlaying)
        // Only the playing row shows the stop icon.
        assertEquals(listOf(R.drawable.ic_round_stop, R.drawable.ic_round_play, R.drawable.ic_round_play), (0..2).map { icon(it) })

        val first = adapter.mediaPlayer!!
        tapPlay(1)
        assertFalse(first.isPlaying)
        // Switching rows releases the earlier player, which the END state shows, rather than only
        // pausing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals(listOf(R.drawable.ic_round_play, R.drawable.ic_round_stop, R.drawable.ic_round_play), (0..2).map { icon(it) })

        tapPlay(1)
        assertNull(adapter.mediaPlayer)
        assertEquals(R.drawable.ic_round_play, icon(1))

        tapPlay(2)
        val finished = adapter.mediaPlayer!!
        // Two seconds run past the 1000 ms duration, so completion releases the player and resets
        // the row's icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(adapter.mediaPlayer)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).state)
        assertEquals(R.drawable.ic_round_play, icon(2))

        tapPlay(0)
        val playing = adapter.mediaPlayer!!
        controller.pause().stop()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).state)
        // Leaving the screen releases the player, and -1 marks that no row is playing.
        assertEquals(-1, adapter.playingPosition)
    }

    @Test
    fun settingStopsPlaybackAndOpensTheToneScreen() {
        tapPlay(0)
        val player = controller.get().adapter.mediaPlayer!!
        val size = row(1).findViewById<TextView>(R.id.ringtone_size).text.toString()
        // Tapping the settings icon stops the preview and opens rainforest with that row's asset
        // title and its displayed size text.
        row(1).findViewById<ImageView>(R.id.setting).performClick()
        assertFalse(player.isPlaying)
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(rainforest::class.java.name, intent.component!!.className)
        assertEquals(application.assets.list("atmosphere")!![1], intent.getStringExtra("ringtone_title"))
        assertEquals(size, intent.getStringExtra("ringtone_size"))
    }
}
