package app.notification.detail

/** A one-off screen event of the notification detail screen (the captured receipt to share). */
class UIEvent(val data: Any?)
