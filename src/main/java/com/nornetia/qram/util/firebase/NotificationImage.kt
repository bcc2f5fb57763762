package com.nornetia.qram.util.firebase

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image a push message names (a URL) and shows it as the notification's big picture.
 * An empty name, or an image that cannot be loaded, leaves the notification as it is.
 */
suspend fun loadNotificationImage(context: Context, image: String, builder: NotificationCompat.Builder) {
    if (image.isBlank()) return
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context.applicationContext).asBitmap().load(image).submit().get()
        } catch (e: Exception) {
            null
        }
    }
    if (bitmap != null) {
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
    }
}
