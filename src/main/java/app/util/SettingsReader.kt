package app.util

import android.content.ContentResolver

/** Reads the device settings through the content resolver; kind tells which settings table. */
class SettingsReader(@JvmField val contentResolver: ContentResolver?, @JvmField val kind: Int)
