package app.login

import android.media.MediaCodecList
import android.os.Environment
import android.os.StatFs

/** Sources of the device profile that need no activity: internal storage figures and the codec list. */
object ServiceProviders {
    @JvmField
    val statFsProvider: () -> Any? = { StatFs(Environment.getDataDirectory().absolutePath) }

    @JvmField
    val codecListProvider: () -> Any? = { MediaCodecList(MediaCodecList.ALL_CODECS) }
}
