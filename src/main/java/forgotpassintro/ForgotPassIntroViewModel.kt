/*
 * Holds the forgot-password intro screen together with the helpers it needs, and hands its
 * illustration load on to the view helper.
 */
package forgotpassintro

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import com.nornetia.qram.feature.forgotpass.intro.ForgotPassIntroFragment
import ui.binding.ViewHelper

/**
 * Presenter of the forgot-password intro: loads its illustration through the view helper.
 */
class ForgotPassIntroViewModel(
    val view: ForgotPassIntroFragment,
    val viewHelper: ViewHelper,
    val resourceProvider: UtilityHelper
) : BasePresenter() {

    /**
     * A null drawable is passed on unchanged, so the view helper decides what then shows.
     */
    fun loadImageAsset(imageView: ImageView, drawable: Drawable?) {
        viewHelper.loadDrawable(imageView, drawable)
    }
}
