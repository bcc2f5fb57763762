package forgotidintro

import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import com.nornetia.qram.feature.forgotid.intro.ForgotIdIntroFragment
import ui.binding.ViewHelper

/**
 * Presenter of the forgot-user-id intro: the helpers its screen loads the illustration with.
 */
class ForgotIdIntroViewModel(
    val view: ForgotIdIntroFragment,
    val viewHelper: ViewHelper,
    val resourceProvider: UtilityHelper
) : BasePresenter()
