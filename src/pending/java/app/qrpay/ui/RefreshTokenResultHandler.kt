/*
 * Routes values from many different flows through one collector, with the flow's branch chosen by
 * a fixed index. Most branches take a token refresh result for one screen. They mark that screen's
 * token as refreshed, then either hand its reload job to the fragment's launchWhenState or force a
 * logout. The other branches forward or unwrap values, switch coroutine context, or set up
 * text-to-speech for a notification intent. The only state is the target and index passed at
 * construction, and each branch casts the target to the one type it expects.
 */
package app.qrpay.ui

import F5.q_2
import F5.r_2
import U.A_2
import U.K_2
import U.M_2
import U.T_2
import U.U_2
import U.c_2
import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.lifecycle.C_2
import androidx.lifecycle.Lifecycle
import app.calendar.CalendarFragment
import app.calendar.HomePresenter
import app.calendar.LoadCoroutine
import app.capture.TransactionDetailPresenter
import app.capture.TransactionLoadCoroutine
import app.changepass.fourthstep.ChangePassDoneCoroutine
import app.changepass.fourthstep.ChangePassDonePresenter
import app.changepass.secondstep.ChangePassNewCoroutine
import app.changepass.secondstep.ChangePassNewViewModel
import app.changepassword.ChangePassOldCollector
import app.changepassword.ChangePassOldViewModel
import app.common.MessageCallback
import app.home.HomeViewModel
import app.home.NotificationListFragment
import app.home.NotificationsCollector
import app.notification.detail.NotificationDetailCollector
import app.notification.detail.NotificationDetailPresenter
import app.owner.OwnerLoadJob
import app.owner.OwnerViewModel
import app.refund.RefundProcessCollector
import app.refund.RefundProcessPresenter
import refundapproval.ApprovalSecondStepViewModel
import refundapproval.ApprovalSubmitSuspend
import app.tasks.SpeechManager
import app.util.DateHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail
import com.nornetia.qram.feature.owner.OwnerFragment
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import com.nornetia.qram.util.firebase.PermataFirebaseMessage
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import profile.ProfileDetailLoadJob
import profile.ProfileDetailPresenter
import refresh.LoginFormViewModel
import refresh.RefreshTimeCoroutine
import refresh.RefreshTimeFragment
import refresh.RefreshTimeView
import historylist.RefreshCoroutine
import historylist.RefreshFragment
import historylist.TransactionListPresenter
import historylist.TransactionListView

/**
 * caseIndex and target are fixed for the life of the instance and must be chosen together, because
 * emit casts target differently for every index. A mismatched pair does not fail when the object
 * is built, only with a ClassCastException when the first value arrives.
 */
class RefreshTokenResultHandler(
    val target: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Runs in the coroutine that collects the flow, so a suspension here (the downstream emit in
     * branch 8, withContext in branch 11) holds back the next upstream value until it returns.
     * Exceptions from a branch reach that collector, except in branch 10, which catches them.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast is to a non-null type, so a null value or a value of another type
                // throws here before any fragment state is changed.
                val resolved = value as HomeRepositoryRefreshTokenData
                // The refresh result is applied to the fragment reached through the presenter
                // passed as target, not to the presenter itself.
                val fragment: QrPayNotificationFragment = (target as QrPayNotificationPresenter).fragment
                // Both handled outcomes call setTokenRefreshed(true) first, so the flag is set
                // whether the screen reloads or logs out. A result matching neither case falls
                // through and leaves the fragment untouched.
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        // The reload is not run here directly; it is passed to launchWhenState
                        // with STARTED as the lifecycle state it is tied to.
                        fragment.launchWhenState(Lifecycle.State.STARTED, QrPayNotificationLoadJob(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        // On ForceLogout no reload job is created; the fragment's forceLogout call
                        // is the only follow-up.
                        fragment.forceLogout()
                    }
                }
            }
            1 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same two-outcome handling as branch 0, with the second approval step's submit
                // job as the reload.
                val fragment: FragmentApprovalSecondStep = (target as ApprovalSecondStepViewModel).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, ApprovalSubmitSuspend(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            2 -> {
                // Non-null values pass through unchanged. The target must be both an r_2 and a q_2
                // for the two casts to succeed.
                val owner = target as r_2
                // a null value is sent as the channel's null marker
                (owner as q_2).m.e(value ?: H5.c_2.b)
            }
            3 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same pattern for the refund process screen; only its collector job differs.
                val fragment: FragmentRefundProcess = (target as RefundProcessPresenter).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, RefundProcessCollector(fragment, null, 1))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            4 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same pattern for the transaction detail screen, reloading through its load
                // coroutine.
                val fragment: FragmentDetailTransaction = (target as TransactionDetailPresenter).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, TransactionLoadCoroutine(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            5 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same pattern for the first change-password step, whose reload is its own
                // collector job.
                val fragment: FragmentChangePassOld = (target as ChangePassOldViewModel).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, ChangePassOldCollector(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            6 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same pattern for the final change-password step, using its done coroutine as the
                // reload.
                val fragment: FragmentChangePassDone = (target as ChangePassDonePresenter).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, ChangePassDoneCoroutine(fragment, null, 3))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            7 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same pattern for the new-password step of the change-password flow.
                val fragment: FragmentChangePassNew = (target as ChangePassNewViewModel).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, ChangePassNewCoroutine(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            8 -> {
                // unwraps a DataStore state and forwards its data downstream
                val collector = target as FlowCollector<Any?>
                // M_2 rethrows the throwable it carries in b, so a failure state ends this
                // collection with that error instead of being emitted as data. K_2 and U_2 are
                // also treated as errors and raise IllegalStateException.
                when (val result = value as T_2) {
                    is M_2 -> throw result.b
                    is c_2<*> -> {
                        // Only c_2 states reach downstream. This emit suspends until the wrapped
                        // collector has handled the data.
                        collector.emit(result.b)
                    }
                    is K_2, is U_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            9 -> {
                // The emitted value is ignored. A_2.f(owner, true) runs only while owner.h.q() is
                // not a K_2, so emissions arriving while it is a K_2 do nothing.
                val owner = target as A_2
                if (owner.h.q() !is K_2) {
                    A_2.f(owner, true)
                }
            }
            10 -> {
                // Both casts happen before the try block, so a wrong value or target type is not
                // caught and propagates to the collector.
                val intent = value as Intent
                val message = target as PermataFirebaseMessage
                // Failures while handling the intent or building the speech manager are recorded
                // to Crashlytics and then swallowed, so the collection continues with the next
                // intent.
                try {
                    // Work happens only when not in silent mode and no speech manager exists yet.
                    // Otherwise the intent is dropped without being handled.
                    if (!message.isSilentMode() && message.speechManager == null) {
                        message.handleNotificationIntent(intent)
                        // speechManager is read again after handleNotificationIntent, so a manager
                        // assigned during that call is seen here even though it was null at the
                        // check above.
                        val manager = message.speechManager
                        if (manager != null) {
                            // release the previous text-to-speech engine before replacing it
                            val textToSpeech: TextToSpeech? = manager.textToSpeech
                            textToSpeech?.stop()
                            textToSpeech?.shutdown()
                        }
                        // On this path a new SpeechManager is always assigned, built from the
                        // message, its speech settings and a MessageCallback bound to the same
                        // message.
                        message.speechManager = SpeechManager(message, message.speechSettings, MessageCallback(message, 7))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            11 -> {
                val owner = target as C_2
                // The G5.h_2 block runs with the value in owner.b's context, and emit does not
                // return until it finishes, so values are processed one at a time in that context.
                withContext(
                    owner.b,
                    G5.h_2(owner, value, null),
                )
            }
            12 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // This presenter exposes a TransactionListView, which is cast to RefreshFragment
                // in each branch. A view of another type only fails once a result arrives.
                val view: TransactionListView = (target as TransactionListPresenter).view
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        (view as RefreshFragment).setTokenRefreshed(true)
                        val fragment = view as RefreshFragment
                        // Unlike branches 0 to 7, this reload is tied to RESUMED rather than
                        // STARTED.
                        fragment.launchWhenState(Lifecycle.State.RESUMED, RefreshCoroutine(fragment, null, 3))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        (view as RefreshFragment).setTokenRefreshed(true)
                        (view as RefreshFragment).forceLogout()
                    }
                }
            }
            13 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Again the view is cast to the concrete fragment, here RefreshTimeFragment, to
                // reach its view model and stored token expiry.
                val view: RefreshTimeView = (target as LoginFormViewModel).view
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        (view as RefreshTimeFragment).setTokenRefreshed(true)
                        val fragment = view as RefreshTimeFragment
                        val viewModel: LoginFormViewModel = fragment.viewModel
                        val expiry: String = fragment.tokenExpiry
                        // The expiry string is parsed with the view model's DateHelper format, and
                        // the current date is taken in that same format, so both sides of the
                        // comparison use one pattern.
                        val date = (viewModel.dateHelper as DateHelper).dateFormat().parse(expiry) as Date
                        val helper = fragment.viewModel.dateHelper as DateHelper
                        // only reload while the token expiry is still in the future
                        if (date.after(helper.currentDate(helper.dateFormat()))) {
                            // setTokenRefreshed(true) has already run. An expiry at or before now
                            // therefore leaves the flag set but starts no reload.
                            fragment.launchWhenState(Lifecycle.State.RESUMED, RefreshTimeCoroutine(fragment, null, 3))
                        }
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        (view as RefreshTimeFragment).setTokenRefreshed(true)
                        (view as RefreshTimeFragment).forceLogout()
                    }
                }
            }
            14 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same handling for the calendar screen, with the reload tied to RESUMED.
                val fragment: CalendarFragment = (target as HomePresenter).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.RESUMED, LoadCoroutine(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            15 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same handling for the notification list, also waiting for RESUMED before its
                // collector job.
                val fragment: NotificationListFragment = (target as HomeViewModel).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.RESUMED, NotificationsCollector(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            16 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same handling for notification detail, using STARTED like the earlier screen
                // branches.
                val fragment: FragmentNotificationDetail = (target as NotificationDetailPresenter).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, NotificationDetailCollector(fragment, null, 1))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            17 -> {
                val resolved = value as HomeRepositoryRefreshTokenData
                // Same handling for the owner screen, reloading through its load job.
                val fragment: OwnerFragment = (target as OwnerViewModel).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        fragment.launchWhenState(Lifecycle.State.STARTED, OwnerLoadJob(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
            else -> {
                // Every caseIndex not matched above, including negative values and values above
                // 17, lands here, so target must then be a ProfileDetailPresenter.
                val resolved = value as HomeRepositoryRefreshTokenData
                val fragment: FragmentProfileDetail = (target as ProfileDetailPresenter).fragment
                when (resolved) {
                    is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                        fragment.setTokenRefreshed(true)
                        // As in the other screen branches, the profile detail reload is handed to
                        // launchWhenState tied to STARTED.
                        fragment.launchWhenState(Lifecycle.State.STARTED, ProfileDetailLoadJob(fragment, null, 2))
                    }
                    is HomeRepositoryRefreshTokenData.ForceLogout -> {
                        fragment.setTokenRefreshed(true)
                        fragment.forceLogout()
                    }
                }
            }
        }
    }
}
