/*
 * Detail screen for one bundled audio asset from the atmosphere folder: it plays or stops the
 * asset, can make it the device's default ringtone, and links to store pages, while it shows a
 * banner ad and passes saved string settings to AdMediation. The intent's title extra is both the
 * shown name and the asset file name. Setting the ringtone goes through setDefaultRingtone(),
 * which checks WRITE_SETTINGS and, on API 28 and lower, storage permission. When one is missing it
 * starts a request, and the result callbacks call it again with the type and title kept in
 * pendingRingtoneType and pendingRingtoneTitle. On success a popup offers either a rating or more
 * apps, picked at random.
 */
package com.Dralalio.Flutemusic.ringtone

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.random.Random

/**
 * At most one MediaPlayer is held, in mediaPlayer; the play button, its completion listener, back
 * press and the up button are the places that release it and set the field back to null.
 */
class rainforest : AppCompatActivity() {
    private lateinit var preferences : SharedPreferences
    companion object{
        /**
         * Request codes let the callbacks tell which request is answering;
         * onRequestPermissionsResult checks both, and onActivityResult checks
         * WRITE_SETTING_PERMISSION_CODE as well.
         */
        const val WRITE_SETTING_PERMISSION_CODE = 1001
        const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 1005
    }
    /**
     * Type and title saved before a permission request so the callbacks can resume the same tone;
     * the default button sets them only when a permission is missing, so until then type 0 and
     * "App" stay in place.
     */
    private var pendingRingtoneType: Int = 0
    private var pendingRingtoneTitle: String= "App"
    var mediaPlayer: MediaPlayer? = null
    lateinit var adView: AdView
    /**
     * Read once from the private preferences in onCreate and passed to AdMediation by preloadAd
     * and requestShow, each paired with the key "11", "12" or "13".
     */
    private var settings11: String? = null
    private var settings12: String? = null
    private var settings13: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.remedies)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        MobileAds.initialize(this@rainforest) {}

        // The settings are read only here, so later changes to these preferences are not seen
        // until the activity is created again.
        preferences = getSharedPreferences("occurschristina", Context.MODE_PRIVATE)
        AdMediation.loadConfig(this)
        settings11 = preferences.getString("jadhav11", "")
        settings12 = preferences.getString("jadhav12", "")
        settings13 = preferences.getString("jadhav13", "")

        AdMediation.startDay(this)
        // onResume makes the same call, so on a first start this preload runs twice, here and
        // right after in onResume.
        AdMediation.preloadAd(this, "11", settings11, "12", settings12, "13", settings13, false)
        adView = findViewById(R.id.adView)

        val adRequest: AdRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        // Either extra may be null; a null title leaves the text empty and the default button
        // checks for it, while the play button builds its asset path from it as given.
        val ringtonetitle = intent.getStringExtra("ringtone_title")
        val ringtonesize = intent.getStringExtra("ringtone_size")

        val displayTitle = findViewById<TextView>(R.id.Ringtone_title)
        val displaySize = findViewById<TextView>(R.id.Ringtone_size)
        displayTitle.text = ringtonetitle
        displaySize.text = ringtonesize
        val playButton = findViewById<ImageView>(R.id.play)
        // Each tap toggles playback: with no player a new one is built, prepared synchronously and
        // started; with a playing player it is stopped, released and set to null.
        playButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                try{
                    // openFd gives a slice of the packaged file, so setDataSource needs the start
                    // offset and length as well as the descriptor; the descriptor is opened on
                    // every tap and closed after use.
                    val afd = assets.openFd("atmosphere/$ringtonetitle")
                    if(mediaPlayer!=null){
                        if(mediaPlayer!=null && mediaPlayer!!.isPlaying){
                            mediaPlayer!!.stop()
                            mediaPlayer!!.release()
                            mediaPlayer = null

                            playButton.setImageResource(R.drawable.ic_round_play) // Change to play icon
                        }

                    }else{

                        mediaPlayer = MediaPlayer()
                        mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        mediaPlayer?.prepare()
                        mediaPlayer?.start()
                        playButton.setImageResource(R.drawable.ic_round_stop) // Change to stop icon
                    }
                    afd.close()
                    // Attached after every tap that leaves a player; when the sound ends by itself
                    // it releases the player and resets the icon, so the next tap starts fresh.
                    mediaPlayer?.setOnCompletionListener { player ->
                        player.stop()
                        player.release()
                        mediaPlayer = null
                        playButton.setImageResource(R.drawable.ic_round_play)
                    }
                }catch (fe:FileNotFoundException){
                    // A missing asset or a failed prepare is only logged, and the icon is left as
                    // it was.
                    Log.i("exception",fe.message.toString())
                }catch (io: IOException){
                    Log.i("exception",io.message.toString())
                }

            } })
        val default_ringtone = findViewById<AppCompatButton>(R.id.default_ringtone)
        default_ringtone.setOnClickListener(object : View.OnClickListener {
            // The type and title are kept in fields so the permission and settings callbacks can
            // run setDefaultRingtone() again for this same tone after the user grants access.
            // setDefaultRingtone() is then called at once and asks for whatever is still missing.
            override fun onClick(view: View?) {
                // Both branches do the same thing; pending values are stored only when a
                // permission is missing, because otherwise setDefaultRingtone() finishes right
                // away and needs no resume.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (!canWriteSettings() || !hasStoragePermission()) {
                        pendingRingtoneType = RingtoneManager.TYPE_RINGTONE
                        if (ringtonetitle != null) {
                            pendingRingtoneTitle = ringtonetitle
                        }
                    }
                } else {
                    if (!canWriteSettings() || !hasStoragePermission()) {
                        pendingRingtoneType = RingtoneManager.TYPE_RINGTONE
                        if (ringtonetitle != null) {
                            pendingRingtoneTitle = ringtonetitle
                        }
                    }
                }
                if (ringtonetitle != null) {
                    setDefaultRingtone(RingtoneManager.TYPE_RINGTONE, ringtonetitle)
                } else {
                    Toast.makeText(this@rainforest, "Ringtone name Null", Toast.LENGTH_LONG).show()
                }
            }
        })
        val more_apps = findViewById<AppCompatButton>(R.id.more_apps)
        more_apps.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openPublisherPage()
            }
        })
        val rate_us = findViewById<AppCompatButton>(R.id.rate_us)
        rate_us.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openStorePage()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate on the first start and again on each return to this screen, such as
        // coming back from the write-settings screen.
        AdMediation.preloadAd(this, "11", settings11, "12", settings12, "13", settings13, false)
    }

    private fun openStorePage() {// you can also use BuildConfig.APPLICATION_ID
        // The market scheme opens the store app; if no app handles it, ActivityNotFoundException
        // switches to the web store page in a browser.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
    }

    /**
     * Same fallback as openStorePage(), but for a publisher search using the developerName string.
     */
    private fun openPublisherPage() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + getString(R.string.developerName))
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=pub:" + getString(R.string.developerName))
                )
            )
        }
    }

    /**
     * Finds the MIME type from the extension alone, so it works on a plain name or a full path;
     * for example "rain.mp3" gives "mp3" and then "audio/mpeg". It returns null when the extension
     * is missing or unknown to MimeTypeMap.
     */
    private fun getMimeType(path: String): String? {
        var mimeType: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return mimeType
    }

    /**
     * Sets the asset as the default sound of the given type. WRITE_SETTINGS is always required; on
     * API 28 and lower the file is also written to shared storage, so storage permission is needed
     * too. Anything missing is requested through requestMissingPermissions(), and the permission
     * callbacks call this again.
     */
    private fun setDefaultRingtone(ringtoneType: Int, fileName: String) {
        if (canWriteSettings()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (hasStoragePermission()) {
                    // Legacy path: the asset is copied to a real file under the music folder, and
                    // its absolute path goes into DATA, which MediaStore uses to locate the file.
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(copyToMusic(fileName).absolutePath))
                    // Only these three types get a flag; for any other type the toast shows and
                    // the row is still inserted and set as default.
                    if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
                        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    } else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
                        contentValues.put(MediaStore.Audio.Media.IS_ALARM, true)
                    } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
                        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                    } else {
                        Toast.makeText(this, "Ringtone Type Not Valid", Toast.LENGTH_SHORT)
                            .show()
                    }
                    // Each copyToMusic() call copies the asset again and overwrites the same file,
                    // so the path stays the same across the four calls.
                    contentValues.put(MediaStore.MediaColumns.DATA, copyToMusic(fileName).absolutePath)
                    // getContentUriForPath chooses the internal or external audio table from the
                    // path; a shared music path gives the external one.
                    val uri = MediaStore.Audio.Media.getContentUriForPath(
                        copyToMusic(fileName).absolutePath
                    )
                    // Any earlier row for the same file path is deleted first, so setting the same
                    // tone twice leaves one row instead of two.
                    this.contentResolver.delete(
                        uri!!, MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(copyToMusic(fileName).absolutePath)
                    )
                    // The new row's content URI, not the file path, becomes the system default for
                    // the given type.
                    val content_uri = contentResolver.insert(uri, contentValues)
                    RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, content_uri)
                    // The flag chosen here sets both the popup's text and where its second button
                    // leads.
                    val showRating = pickShowRating()
                    val rateText = resources.getString(R.string.rate_msg)
                    val moreAppsText = resources.getString(R.string.more_msg)
                    showSuccessPopup("unseen Ringtone Set Success", showRating, rateText, moreAppsText)
                } else {
                    requestStoragePermission()
                }
            } else {
                // From API 29 the file goes in through MediaStore with RELATIVE_PATH, which needs
                // no storage permission. addToMediaStore() relies on this branch because
                // RELATIVE_PATH and "external_primary" only exist from API 29.
                RingtoneManager.setActualDefaultRingtoneUri(
                    this, ringtoneType,
                    addToMediaStore(fileName, ringtoneType)
                )
                val showRating = pickShowRating()
                val rateText = resources.getString(R.string.rate_msg)
                val moreAppsText = resources.getString(R.string.more_msg)
                showSuccessPopup("unseen Ringtone Set Success", showRating, rateText, moreAppsText)
            }
        } else {
            requestMissingPermissions(ringtoneType, fileName)
        }
    }

    // Copies the bundled asset into the public music folder of the app
    private fun copyToMusic(fileName: String): File {
        // The folder is Music/<app name> in shared storage, the same place addToMediaStore() names
        // through RELATIVE_PATH on newer APIs; mkdirs also creates missing parent folders.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC + File.separator + getString(
            R.string.app_name
        ))
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // A file with the same name is overwritten, since FileOutputStream truncates an existing
        // file.
        val newWritableFile = File(folder, fileName);
        var input : InputStream? = null
        var fileOutputStream: OutputStream? = null
        try {
            input = assets.open("atmosphere".plus(File.separator).plus(fileName))
            fileOutputStream = FileOutputStream(newWritableFile)
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            val buffFromAssets = ByteArray(1024)
            var bytesRead: Int
            while(input.read(buffFromAssets).also { bytesRead = it } > 0) {
                fileOutputStream.write(buffFromAssets, 0, bytesRead)
            }
            fileOutputStream.close()
            input.close()
            fileOutputStream.flush()

            Log.i("locate", newWritableFile.absolutePath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The File is returned even when copying failed, so a caller can get a path that is
        // missing or only partly written.
        return newWritableFile
    }

    /**
     * Inserts a MediaStore row first, then streams the asset into the URI the insert returns, and
     * gives that URI back for setActualDefaultRingtoneUri(). Each call inserts a new row; unlike
     * the legacy branch, earlier rows for the same name are not deleted.
     */
    fun addToMediaStore(fileName: String, ringtoneType: Int): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + this.getString(R.string.app_name))
        values.put(MediaStore.MediaColumns.TITLE, fileName)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // The MIME type comes from the name alone, because no file path exists yet at this point.
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(fileName))
        if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        } else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true)
        } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        } else {
            // For an unknown type the toast shows and the row is still inserted without a
            // ringtone, alarm or notification flag.
            Toast.makeText(this, "Ringtone Type Not Valid", Toast.LENGTH_SHORT).show()
        }
        // "external_primary" is the MediaStore volume name for primary shared storage.
        val contentUri = MediaStore.Audio.Media.getContentUri("external_primary")
        val itemUri = contentResolver.insert(contentUri, values)
        try {
            val inputStream = assets.open("atmosphere".plus(File.separator).plus(fileName))
            val outputStream = contentResolver.openOutputStream(itemUri!!)
            val buffer = ByteArray(1024)
            var numberOfBytesToWrite: Int
            try {
                while (inputStream.read(buffer).also { numberOfBytesToWrite = it } > 0) {
                    outputStream!!.write(buffer, 0, numberOfBytesToWrite)
                }
            } finally {
                inputStream.close()
                outputStream!!.close()
                outputStream.flush()
            }
            Log.i("locate", itemUri.toString())
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("exception", "saveAudioToDevice: ERROR = " + e.message)
        }
        return itemUri!!
    }

    /**
     * From API 23 WRITE_SETTINGS is a special permission read through Settings.System.canWrite;
     * below that a normal permission check answers it.
     */
    private fun canWriteSettings(): Boolean {
        var granted = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            granted = Settings.System.canWrite(this)
        } else {
            val permission_check = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_SETTINGS)
            if (permission_check == PackageManager.PERMISSION_GRANTED) {
                granted = true
            }
        }
        return granted
    }
    /**
     * Called from setDefaultRingtone() only after canWriteSettings() returned false, so the first
     * branch runs only if the grant changed in between. The settings screen reports back through
     * onActivityResult, the runtime request through onRequestPermissionsResult.
     */
    private fun requestMissingPermissions(ringtoneType: Int, fileName: String) {
        if (canWriteSettings()) {
            if (hasStoragePermission()) {
                setDefaultRingtone(ringtoneType, fileName)
            } else {
                requestStoragePermission()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:" + this.packageName)
                startActivityForResult(intent, WRITE_SETTING_PERMISSION_CODE)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.WRITE_SETTINGS),
                    WRITE_SETTING_PERMISSION_CODE
                )
            }
        }
    }
    /**
     * Checked on every API level, though setDefaultRingtone() needs it only up to API 28.
     */
    private fun hasStoragePermission(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below API 23 these permissions are granted at install, so nothing is requested and no
     * callback follows.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
            )
        }
    }

    override fun onBackPressed() {

        // Releasing here stops the asset from playing on after the screen closes.
        if(mediaPlayer!=null){
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        super.onBackPressed()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation releases the player just as back press does, then finishes the
                // activity instead of calling super.
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                this.finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both request codes end in setDefaultRingtone() with the stored type and title. If those were
     * never stored, the initial "App" title and type 0 are used.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // In this class the write-settings code reaches this callback only below API 23, where it
        // is requested as a runtime permission.
        if (requestCode == WRITE_SETTING_PERMISSION_CODE) {
            if (canWriteSettings()) {
                if (hasStoragePermission()) {
                    setDefaultRingtone(pendingRingtoneType, pendingRingtoneTitle)
                } else {
                    requestStoragePermission()
                }
            } else {
                Toast.makeText(
                    this, "Write Setting Permission Denied !",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The grant is read again through hasStoragePermission() rather than grantResults, so the
        // result depends only on WRITE_EXTERNAL_STORAGE, not on the read permission asked for with
        // it.
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (canWriteSettings()) {
                if (hasStoragePermission()) {
                    setDefaultRingtone(pendingRingtoneType, pendingRingtoneTitle)
                } else {
                    Toast.makeText(this, "Write Storage Permission Denied !", Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                Toast.makeText(this, "Write Setting Permission Denied !", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Called on return from the write-settings screen. canWrite is checked again because that
     * screen reports no grant result. On API 29 and up, storage permission is not needed before
     * setDefaultRingtone().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WRITE_SETTING_PERMISSION_CODE) {
            if (canWriteSettings()) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {
                        setDefaultRingtone(pendingRingtoneType, pendingRingtoneTitle)
                    } else {
                        requestStoragePermission()
                    }
                } else {
                    setDefaultRingtone(pendingRingtoneType, pendingRingtoneTitle)
                }
            } else {
                // When the user comes back without granting, a dialog offers another trip to the
                // settings screen. Its positive button cancels with a toast; its negative button
                // opens settings again, which can repeat this cycle.
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle("Write Setting Permission")
                alertDialogBuilder
                    .setMessage(getString(R.string.permission_write_settings))
                    .setPositiveButton("Cancel",
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            Toast.makeText(
                                this, "Write Setting Permission Denied !",
                                Toast.LENGTH_LONG
                            ).show()
                        })
                alertDialogBuilder.setNegativeButton(getString(R.string.goToSettings),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            intent.data = Uri.parse("package:" + this.packageName)
                            startActivityForResult(intent, WRITE_SETTING_PERMISSION_CODE)
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(android.Manifest.permission.WRITE_SETTINGS),
                                WRITE_SETTING_PERMISSION_CODE
                            )
                        }
                    })
                alertDialogBuilder.show()
            }
        }
    }

    /**
     * Random.nextInt(0, 2) yields 0 or 1, so the rating offer shows about half the time.
     */
    private fun pickShowRating(): Boolean {
        return Random.nextInt(0, 2) == 0
    }

    private fun showSuccessPopup(
        text: String,
        showRating: Boolean,
        rateText: String,
        moreAppsText: String
    ) {
        val popup = Dialog(this, R.style.DialogAnimation)
        popup.setContentView(R.layout.uptown) // View for Popup Dialog
        // Not cancelable, so back press or an outside tap does not close it and only its buttons
        // do.
        popup.setCancelable(false)

        popup.show()
        val close: AppCompatButton = popup.findViewById(R.id.close)
        val moreApps: AppCompatButton = popup.findViewById(R.id.moreApps)
        val ratingBar: RatingBar = popup.findViewById(R.id.rattingBar)

        val description = popup.findViewById<TextView>(R.id.description)
        val rateOrMoreApps = popup.findViewById<TextView>(R.id.rateOrMoreAppsText)
        val closeIcon = popup.findViewById<ImageView>(R.id.close_corner)
        description.text = text
        // The flag switches the second button between rating, which opens this app's store page,
        // and more apps, which opens the publisher search; its listener reads the same flag.
        if (showRating) {
            ratingBar.visibility = View.VISIBLE
            rateOrMoreApps.text = rateText
            moreApps.text = "Rate us"
        } else {
            ratingBar.visibility = View.GONE
            rateOrMoreApps.text = moreAppsText
            moreApps.text = "More Apps"
        }
        // Both close controls dismiss the popup and then ask AdMediation to show with the same
        // settings; the more-apps button does not.
        close.setOnClickListener {
            popup.dismiss()
            AdMediation.requestShow(
                this@rainforest,
                "11", settings11,
                "12", settings12,
                "13", settings13
            )
        }
        closeIcon.setOnClickListener {
            popup.dismiss()
            AdMediation.requestShow(
                this@rainforest,
                "11", settings11,
                "12", settings12,
                "13", settings13
            )
        }

        moreApps.setOnClickListener {
            popup.dismiss()
            if (showRating) {
                openStorePage()
            } else {
                openPublisherPage()
            }
        }
    }
}
