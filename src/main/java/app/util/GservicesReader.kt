package app.util

import android.content.ContentResolver

/** Reads the Google services settings through the content resolver. */
class GservicesReader(@JvmField val contentResolver: ContentResolver?)
