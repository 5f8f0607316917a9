/*
 * Builds the ringtone screen. It reads every file in the atmosphere asset folder into items with
 * size labels, then shows them through RingtoneAdapter in a vertical list with dividers, and loads
 * a banner ad. onStop stops any ringtone that is playing and redraws the rows, so each icon shows
 * play again.
 */
package com.Dralalio.Flutemusic.ringtone

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.io.IOException

class RingtoneListActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, which runs before onStop reads it.
     */
    lateinit var adapter: RingtoneAdapter

    private fun loadRingtones(): ArrayList<RingtoneItem> {
        val result = ArrayList<RingtoneItem>()
        try {
            // A null listing yields an empty list; an IOException partway through keeps the items
            // that were already added.
            val listFiles = assets.list("atmosphere") ?: return result
            for (fileName in listFiles) {
                val afd = assets.openFd("atmosphere/$fileName")
                val size = formatSize(afd.length)
                afd.close()
                result.add(RingtoneItem(fileName, size))
                Log.e("itemList", fileName)
            }
        } catch (e: IOException) {
            Log.i("exception", e.message.toString())
        }
        return result
    }

    private fun formatSize(bytes: Long): String {
        // Divides by 1000 first and then by 1024, using integer division: 2,500,000 bytes gives
        // 2500 kb, which becomes "2MB", while 500,000 bytes gives "500KB".
        val kb = bytes / 1000
        return if (kb >= 1024) "${kb / 1024}MB" else "${kb}KB"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.answer)
        supportActionBar?.hide()

        // Initialize AdMob
        MobileAds.initialize(this) { }
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())

        // Set up RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.recycleView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager(this).orientation)
        )

        adapter = RingtoneAdapter(this, loadRingtones())
        recyclerView.adapter = adapter
    }

    override fun onStop() {
        super.onStop()
        adapter.stopPlayback()
        adapter.notifyDataSetChanged()
    }
}
