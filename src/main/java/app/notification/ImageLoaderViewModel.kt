package app.notification

import android.content.Context
import ui.binding.ViewHelper

/**
 * Gives the message detail screen its image loader (Glide request manager and options), made
 * for the screen's context.
 */
class ImageLoaderViewModel(val context: Context, val imageLoader: ViewHelper)
