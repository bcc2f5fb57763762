package success

import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import com.nornetia.qram.feature.otp.success.SuccessForgotPassFrag
import ui.binding.ViewHelper

/**
 * Presenter of the forgot-password success screen: the helpers its image is loaded with.
 */
class SuccessForgotPassViewModel(
    val view: SuccessForgotPassFrag,
    val imageLoader: ViewHelper,
    val resourceProvider: UtilityHelper
) : BasePresenter()
