package com.nornetia.qram.feature.forgotid.stepfour

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.imagecache.UtilityHelper
import forgotid.stepfour.ForgotIdStepFourViewModel
import timer.ForgotIdStepFourRepository

/*
 * The names the step-four fragment reads its view model by, over the view model's own fields:
 * the entered pin, the success event, the seconds left, the resend lock, the timer holder.
 */
@Suppress("UNCHECKED_CAST")
val ForgotIdStepFourViewModel.eventState: MutableLiveData<String> get() = mutablePin as MutableLiveData<String>
val ForgotIdStepFourViewModel.timerState: MutableLiveData<Any?> get() = navigation as MutableLiveData<Any?>
val ForgotIdStepFourViewModel.loadingState: MutableLiveData<Long?> get() = loading as MutableLiveData<Long?>
val ForgotIdStepFourViewModel.resultState: MutableLiveData<Boolean?> get() = error as MutableLiveData<Boolean?>
val ForgotIdStepFourViewModel.countdown: MutableLiveData<Long?> get() = loading as MutableLiveData<Long?>
val ForgotIdStepFourViewModel.repository: ForgotIdStepFourRepository get() = timerHelper
val ForgotIdStepFourViewModel.resourceProvider: UtilityHelper get() = utilityHelper
