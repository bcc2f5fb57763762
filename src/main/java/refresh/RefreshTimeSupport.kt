package refresh

import app.fragment.BaseBindingFragment2
import androidx.viewbinding.ViewBinding as ViewBindingBase

/** The refresh-time screen as its presenter (LoginFormViewModel) sees it. */
interface LoginParameters

/** The refresh-time screen, whose list is reloaded after a token refresh. */
interface RefreshTokenResultHandler : LoginParameters

/** The refresh-time screen's presenter, under the name the screen uses. */
typealias ActionQueue = LoginFormViewModel

/** The binding while the view exists. */
internal val <VB : ViewBindingBase> BaseBindingFragment2<VB>.binding: VB
    get() = requireBinding()
