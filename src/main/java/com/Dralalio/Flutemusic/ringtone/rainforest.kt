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

class rainforest : AppCompatActivity() {
    private lateinit var email : SharedPreferences
    companion object{
        /**
         * Separate codes let the result callbacks tell the settings request apart from the storage
         * request.
         */
        const val WRITE_SETTING_PERMISSION_CODE = 1001
        const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 1005
    }
    private var chinthanaichelvan: Int = 0
    private var sankarshan: String= "App"
    var wrestling: MediaPlayer? = null
    lateinit var definately: AdView
    private var buffet11: String? = null
    private var buffet12: String? = null
    private var buffet13: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.remedies)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        MobileAds.initialize(this@rainforest) {}

        // The three stored values are read once here. They are passed again unchanged in onResume
        // and when the success popup closes.
        email = getSharedPreferences("occurschristina", Context.MODE_PRIVATE)
        AdMediation.loadConfig(this)
        buffet11 = email.getString("jadhav11", "")
        buffet12 = email.getString("jadhav12", "")
        buffet13 = email.getString("jadhav13", "")

        AdMediation.startDay(this)
        AdMediation.preloadAd(this, "11", buffet11, "12", buffet12, "13", buffet13, false)
        definately = findViewById(R.id.adView)

        val adRequest: AdRequest = AdRequest.Builder().build()

        definately.loadAd(adRequest)

        val ringtonetitle = intent.getStringExtra("ringtone_title")
        val ringtonesize = intent.getStringExtra("ringtone_size")

        val displayTitle = findViewById<TextView>(R.id.Ringtone_title)
        val displaySize = findViewById<TextView>(R.id.Ringtone_size)
        displayTitle.text = ringtonetitle
        displaySize.text = ringtonesize
        val bunkered = findViewById<ImageView>(R.id.play)
        // Each click toggles playback. A running player is stopped and released. With no player, a
        // new one reads the asset "atmosphere/<title>" through its file descriptor, offset and
        // length. A player that exists but is not playing is left alone.
        bunkered.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                try{
                    val afd = assets.openFd("atmosphere/$ringtonetitle")
                    if(wrestling!=null){
                        if(wrestling!=null && wrestling!!.isPlaying){
                            wrestling!!.stop()
                            wrestling!!.release()
                            wrestling = null

                            bunkered.setImageResource(R.drawable.ic_round_play) // Change to play icon
                        }

                    }else{

                        wrestling = MediaPlayer()
                        wrestling?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        wrestling?.prepare()
                        wrestling?.start()
                        bunkered.setImageResource(R.drawable.ic_round_stop) // Change to stop icon
                    }
                    afd.close()
                    // When playback finishes, the player is released and the field cleared, so the
                    // next click starts a new one.
                    wrestling?.setOnCompletionListener { mediaPlayer ->
                        mediaPlayer.stop()
                        mediaPlayer.release()
                        wrestling = null
                        bunkered.setImageResource(R.drawable.ic_round_play)
                    }
                }catch (fe:FileNotFoundException){
                    Log.i("exception",fe.message.toString())
                }catch (io: IOException){
                    Log.i("exception",io.message.toString())
                }

            } })
        val default_ringtone = findViewById<AppCompatButton>(R.id.default_ringtone)
        default_ringtone.setOnClickListener(object : View.OnClickListener {
            // The type and title are kept in fields so the permission and settings callbacks can
            // run rake() again for this same tone after the user grants access. rake() is then
            // called at once and asks for whatever is still missing.
            override fun onClick(view: View?) {
                if (Build.VERSION.SDK_INT <= 28) {
                    if (!stairs() || !anbumadi()) {
                        chinthanaichelvan = RingtoneManager.TYPE_RINGTONE
                        if (ringtonetitle != null) {
                            sankarshan = ringtonetitle
                        }
                    }
                } else {
                    if (!stairs() || !anbumadi()) {
                        chinthanaichelvan = RingtoneManager.TYPE_RINGTONE
                        if (ringtonetitle != null) {
                            sankarshan = ringtonetitle
                        }
                    }
                }
                // The title comes from the launching Intent and can be null, so it is checked
                // before use as an asset name.
                if (ringtonetitle != null) {
                    rake(RingtoneManager.TYPE_RINGTONE, ringtonetitle)
                } else {
                    Toast.makeText(this@rainforest, "Ringtone name Null", Toast.LENGTH_LONG).show()
                }
            }
        })
        val more_apps = findViewById<AppCompatButton>(R.id.more_apps)
        more_apps.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                jason()
            }
        })
        val rate_us = findViewById<AppCompatButton>(R.id.rate_us)
        rate_us.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                realm()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AdMediation.preloadAd(this, "11", buffet11, "12", buffet12, "13", buffet13, false)
    }

    /**
     * The market: scheme opens the Play Store app. If no app handles it, the web page is opened
     * instead.
     */
    private fun realm() {// you can also use BuildConfig.APPLICATION_ID
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.packageName)
                )
            )
        } catch (ani: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
    }

    /**
     * Same fallback as realm(), but for a publisher search using the developerName string.
     */
    private fun jason() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + getString(R.string.developerName))
                )
            )
        } catch (ani: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=pub:" + getString(R.string.developerName))
                )
            )
        }
    }

    /**
     * Maps a path's extension to a MIME type, for example "rain.mp3" to "mp3" to "audio/mpeg". It
     * returns null when the extension is not known.
     */
    private fun cater(hanover: String): String? {
        var hannibal: String? = null
        val careless = MimeTypeMap.getFileExtensionFromUrl(hanover)
        if (careless != null) {
            hannibal = MimeTypeMap.getSingleton().getMimeTypeFromExtension(careless)
        }
        return hannibal
    }

    /**
     * Sets the asset as the default sound of the given type. WRITE_SETTINGS is always required; on
     * API 28 and lower the file is also written to shared storage, so storage permission is needed
     * too. Anything missing is requested through merely(), and the permission callbacks call this
     * again.
     */
    private fun rake(ringtoneType: Int, fileName: String) {
        if (stairs()) {
            if (Build.VERSION.SDK_INT <= 28) {
                if (anbumadi()) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, cater(goin(fileName).absolutePath))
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
                    // Each goin() call copies the asset again and overwrites the same file, so the
                    // path stays the same across the four calls.
                    contentValues.put(MediaStore.MediaColumns.DATA, goin(fileName).absolutePath)
                    val uri = MediaStore.Audio.Media.getContentUriForPath(
                        goin(fileName).absolutePath
                    )
                    // Removes any earlier MediaStore row with the same file path, so setting the
                    // same tone twice leaves one fresh row for the insert below.
                    this.contentResolver.delete(
                        uri!!, MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(goin(fileName).absolutePath)
                    )
                    val content_uri = contentResolver.insert(uri, contentValues)
                    RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, content_uri)
                    val showRating = sleeping()
                    val rateText = resources.getString(R.string.rate_msg)
                    val moreAppsText = resources.getString(R.string.more_msg)
                    within("unseen Ringtone Set Success", showRating, rateText, moreAppsText)
                } else {
                    clarity()
                }
            } else {
                // From API 29 the file goes in through MediaStore with RELATIVE_PATH, which needs
                // no storage permission. boost() relies on this branch because RELATIVE_PATH and
                // "external_primary" only exist from API 29.
                RingtoneManager.setActualDefaultRingtoneUri(
                    this, ringtoneType,
                    boost(fileName, ringtoneType)
                )
                val showRating = sleeping()
                val rateText = resources.getString(R.string.rate_msg)
                val moreAppsText = resources.getString(R.string.more_msg)
                within("unseen Ringtone Set Success", showRating, rateText, moreAppsText)
            }
        } else {
            merely(ringtoneType, fileName)
        }
    }

    // Copies the bundled asset into the public music folder of the app
    private fun goin(fileName: String): File {
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC + File.separator + getString(
            R.string.app_name
        ))
        if (!file.exists()) {
            file.mkdirs()
        }
        val newWritableFile = File(file, fileName);
        var ints : InputStream? = null
        var fileOutputStream: OutputStream? = null
        try {
            ints = assets.open("atmosphere".plus(File.separator).plus(fileName))
            fileOutputStream = FileOutputStream(newWritableFile)
            val buffFromAssets = ByteArray(1024)
            var fuckVoidReadFromInputStream: Int
            // read() returns -1 at end of stream, so "> 0" ends the loop. Only the bytes actually
            // read are written, so a short last chunk, for example 300 of 1024, is not padded.
            while(ints.read(buffFromAssets).also { fuckVoidReadFromInputStream = it } > 0) {
                fileOutputStream.write(buffFromAssets, 0, fuckVoidReadFromInputStream)
            }
            fileOutputStream.close()
            ints.close()
            fileOutputStream.flush()

            Log.i("locate", newWritableFile.absolutePath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return newWritableFile
    }

    /**
     * Inserts a MediaStore row, then streams the asset into it. A null row URI from insert or
     * openOutputStream throws on the !! checks instead of returning. A failed copy is only logged,
     * and the row URI is still returned.
     */
    fun boost(fileName: String, ringtoneType: Int): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + this.getString(R.string.app_name))
        values.put(MediaStore.MediaColumns.TITLE, fileName)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, cater(fileName))
        if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        } else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true)
        } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        } else {
            Toast.makeText(this, "Ringtone Type Not Valid", Toast.LENGTH_SHORT).show()
        }
        // "external_primary" is the primary shared volume. The row ends up under Music/<app name>.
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
     * From API 23 WRITE_SETTINGS is a special grant checked through Settings.System.canWrite.
     * Below that it is an ordinary manifest permission.
     */
    private fun stairs(): Boolean {
        var ri = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ri = Settings.System.canWrite(this)
        } else {
            val permission_check = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_SETTINGS)
            if (permission_check == PackageManager.PERMISSION_GRANTED) {
                ri = true
            }
        }
        return ri
    }
    /**
     * Requests WRITE_SETTINGS first and storage second. On API 23 and up, WRITE_SETTINGS is
     * granted on a system settings screen, and the result arrives in onActivityResult, not
     * onRequestPermissionsResult.
     */
    private fun merely(ringtoneType: Int, fileName: String) {
        if (stairs()) {
            if (anbumadi()) {
                rake(ringtoneType, fileName)
            } else {
                clarity()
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
    private fun anbumadi(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below API 23, storage permissions are granted at install, so there is nothing to request
     * here.
     */
    private fun clarity() {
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

        // Releases the player so audio does not keep playing after the screen closes.
        if(wrestling!=null){
            wrestling?.stop()
            wrestling?.release()
            wrestling = null
        }

        super.onBackPressed()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                wrestling?.stop()
                wrestling?.release()
                wrestling = null
                this.finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both request codes end in rake() with the stored type and title. If those were never stored,
     * the initial "App" title and type 0 are used.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_SETTING_PERMISSION_CODE) {
            if (stairs()) {
                if (anbumadi()) {
                    rake(chinthanaichelvan, sankarshan)
                } else {
                    clarity()
                }
            } else {
                Toast.makeText(
                    this, "Write Setting Permission Denied !",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (stairs()) {
                if (anbumadi()) {
                    rake(chinthanaichelvan, sankarshan)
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
     * rake().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WRITE_SETTING_PERMISSION_CODE) {
            if (stairs()) {
                if (Build.VERSION.SDK_INT <= 28) {
                    if (anbumadi()) {
                        rake(chinthanaichelvan, sankarshan)
                    } else {
                        clarity()
                    }
                } else {
                    rake(chinthanaichelvan, sankarshan)
                }
            } else {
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
     * The upper bound is exclusive, so this picks 0 or 1 and is true about half the time.
     */
    private fun sleeping(): Boolean {
        return Random.nextInt(0, 2) == 0
    }

    /**
     * Confirms success. Because the dialog cannot be cancelled, it closes only through its
     * buttons. showRating decides whether the main button opens the store page of this app or the
     * developer's list.
     */
    private fun within(
        text: String,
        showRating: Boolean,
        rateText: String,
        moreAppsText: String
    ) {
        val popup = Dialog(this, R.style.DialogAnimation)
        popup.setContentView(R.layout.uptown) // View for Popup Dialog
        popup.setCancelable(false)

        popup.show()
        val close: AppCompatButton = popup.findViewById(R.id.close)
        val moreApps: AppCompatButton = popup.findViewById(R.id.moreApps)
        val ratte: RatingBar = popup.findViewById(R.id.rattingBar)

        val description = popup.findViewById<TextView>(R.id.description)
        val rateOrMoreApps = popup.findViewById<TextView>(R.id.rateOrMoreAppsText)
        val closeIcon = popup.findViewById<ImageView>(R.id.close_corner)
        description.text = text
        if (showRating) {
            ratte.visibility = View.VISIBLE
            rateOrMoreApps.text = rateText
            moreApps.text = "Rate us"
        } else {
            ratte.visibility = View.GONE
            rateOrMoreApps.text = moreAppsText
            moreApps.text = "More Apps"
        }
        close.setOnClickListener {
            popup.dismiss()
            AdMediation.requestShow(
                this@rainforest,
                "11", buffet11,
                "12", buffet12,
                "13", buffet13
            )
        }
        closeIcon.setOnClickListener {
            popup.dismiss()
            AdMediation.requestShow(
                this@rainforest,
                "11", buffet11,
                "12", buffet12,
                "13", buffet13
            )
        }

        moreApps.setOnClickListener {
            popup.dismiss()
            if (showRating) {
                realm()
            } else {
                jason()
            }
        }
    }
}
