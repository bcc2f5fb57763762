package messagedetail

import app.fragment.BasePresenter
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import com.nornetia.qram.feature.notification.fragments.message.detail.FragmentMessageDetail
import ui.binding.ViewHelper

/** View model of the message detail screen, as the container builds it for the fragment. */
class MessageDetailViewModel(
    val mView: FragmentMessageDetail,
    val homeUseCase: HomeRequestBuilder,
    val viewHelper: ViewHelper,
    val utilityHelper: UtilityHelper,
) : BasePresenter()
