package util

/** The repositories' error steps name the UtilityHelper implementation UtilityHelperImpl. */
typealias UtilityHelperImpl = app.imagecache.ReceiptHelper
