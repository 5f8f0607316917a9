/*
 * Holds one ringtone row: its asset file name and a ready-made size label.
 */
package com.Dralalio.Flutemusic.ringtone

data class RingtoneItem(
    val title: String,
    val size: String
)
