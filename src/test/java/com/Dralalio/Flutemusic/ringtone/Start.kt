/*
 * Takes the launcher class name from the launch intent's component, builds that activity through
 * setup, and prints its title, class name and row count, then each row's title and size.
 */
package com.Dralalio.Flutemusic.ringtone

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as the phone would (README: mvn -q test -Dtest=Start): the launcher activity that
 * the manifest names, then prints each row of the list screen.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun launch() {
        val application = RuntimeEnvironment.getApplication()
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        println("${activity.title}: ${launcher.simpleName}, ${list.childCount} tones")
        // childCount counts only the row views that are attached, so a list longer than the screen
        // prints fewer rows than the adapter holds.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            println("  " + row.findViewById<TextView>(R.id.ringtone_title).text + "  " +
                row.findViewById<TextView>(R.id.ringtone_size).text)
        }
    }
}
