/*
 * Shows each ringtone asset as a row with its title, its size, a play/stop toggle and a settings
 * button, and plays the tapped asset through one shared MediaPlayer. The shared playback state is
 * held in playingPosition and mediaPlayer. A play click releases a player that is still playing,
 * opens the row's file from the atmosphere asset folder through playAsset, and records the row.
 * The completion listener and stopPlayback reset both fields to -1 and null. After each change the
 * adapter calls notifyDataSetChanged, so onBindViewHolder redraws every row's icon from
 * playingPosition. The settings button stops playback before it opens the rainforest screen with
 * the row's title and size.
 */
package com.Dralalio.Flutemusic.ringtone

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.content.res.AssetFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.FileNotFoundException
import java.io.IOException

class RingtoneAdapter(
    private val activity: Activity,
    private val items: ArrayList<RingtoneItem>
) : RecyclerView.Adapter<RingtoneAdapter.ViewHolder>() {

    /**
     * Adapter index of the row now playing, or -1 when no row is playing; onBindViewHolder
     * compares it with each position to choose the stop or play icon.
     */
    var playingPosition: Int = -1
    /**
     * Null when nothing is loaded; the click handler, the completion listener and stopPlayback all
     * replace or clear this same reference.
     */
    var mediaPlayer: MediaPlayer? = null

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.ringtone_title)
        private val textViewSize: TextView = itemView.findViewById(R.id.ringtone_size)
        val playButton: ImageView = itemView.findViewById(R.id.play)
        val settingButton: ImageView = itemView.findViewById(R.id.setting)

        fun bind(item: RingtoneItem) {
            textViewTitle.text = item.title
            textViewSize.text = item.size
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.apron, parent, false)
        )
    }

    /** Stops, resets and releases the player if it is playing, and clears the playing position. */
    fun stopPlayback() {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
                player.reset()
                player.release()
                mediaPlayer = null
                playingPosition = -1
            }
        }
    }

    /** Opens [afd] in a fresh MediaPlayer and starts playback. */
    private fun playAsset(afd: AssetFileDescriptor) {
        // Creates a new player on every call, so the caller must first release any earlier one;
        // prepare runs synchronously before start.
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: FileNotFoundException) {
            Log.i("exception", e.message.toString())
        } catch (e: IOException) {
            Log.i("exception", e.message.toString())
        }
    }

    /**
     * Listeners are set again on every bind, so they capture the position this holder was last
     * bound to.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        // Update play-button icon to reflect current state
        if (playingPosition == position)
            holder.playButton.setImageResource(R.drawable.ic_round_stop)
        else
            holder.playButton.setImageResource(R.drawable.ic_round_play)

        holder.playButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (playingPosition == position) {
                    // Already playing this item → stop it
                    stopPlayback()
                    Log.i("RingtonePlay", "surprises == $position Stop")
                } else {
                    // Stop whatever is currently playing, then play this item
                    Log.i("RingtonePlay", "surprises == $position Stop And Play")

                    // Same release steps as stopPlayback, but playingPosition is left alone
                    // because it is set to this row just below.
                    mediaPlayer?.let { player ->
                        if (player.isPlaying) {
                            player.stop()
                            player.reset()
                            player.release()
                            mediaPlayer = null
                        }
                    }

                    // The item title is the asset file name recorded by the list activity, so it
                    // reopens the same file.
                    val descriptor = activity.assets.openFd("atmosphere/${items[position].title}")
                    playAsset(descriptor)
                    // playAsset catches its own IO errors, so the descriptor is closed here
                    // whether or not playback started.
                    descriptor.close()
                    playingPosition = position
                }

                // Reset button icon to "play" when playback completes
                mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    // Clears the shared state when the track ends; the rebind then shows the play
                    // icon on every row.
                    override fun onCompletion(mp: MediaPlayer?) {
                        mp?.stop()
                        mp?.release()
                        mediaPlayer = null
                        playingPosition = -1
                        holder.playButton.setImageResource(R.drawable.ic_round_play)
                        notifyDataSetChanged()
                    }
                })

                // Rebinds all rows, so the previously playing row goes back to play and the tapped
                // row shows stop.
                notifyDataSetChanged()
            }
        })

        // Stops the audio and refreshes the icons first, so nothing keeps playing behind the next
        // screen.
        holder.settingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                stopPlayback()
                notifyDataSetChanged()
                try {
                    val intent = Intent(activity, rainforest::class.java)
                    intent.putExtra("ringtone_title", items[position].title)
                    intent.putExtra("ringtone_size", items[position].size)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.i("exception", e.message.toString())
                }
            }
        })
    }

    override fun getItemCount(): Int = items.size
}
