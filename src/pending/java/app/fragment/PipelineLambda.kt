/*
 * Fetches a bitmap for imageUrl through z_2.q and, when one is returned, sets it on the builder
 * and on a new style, which is then applied to the builder.
 */
package app.fragment

import A.l_2
import A.o_2
import D5.u_2
import D5.x_2
import D5.z_2
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import app.coroutine.RootCheckCoroutine
import com.nornetia.qram.util.firebase.PermataFirebaseMessage

suspend fun x_2.loadLargeIcon(message: PermataFirebaseMessage, imageUrl: String?, builder: o_2): o_2? {
    val dispatcher = (message.s as h5.d).getValue() as u_2
    // The cast accepts a null result, which selects the no-image path.
    val bitmap = z_2.q(dispatcher, RootCheckCoroutine(imageUrl, null, 5)) as Bitmap?
    if (bitmap != null) {
        builder.d(bitmap)
        val style = l_2()
        style.k = bitmap.buildIconCompat()
        style.l = null
        style.m = true
        builder.e(style)
        return builder
    }
    // Null means no bitmap was returned, and the builder is left untouched.
    return null
}

fun Bitmap.buildIconCompat() = IconCompat(1).also { it.b = this }
