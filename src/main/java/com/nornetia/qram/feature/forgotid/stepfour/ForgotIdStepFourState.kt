package com.nornetia.qram.feature.forgotid.stepfour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.imagecache.UtilityHelper
import core.event.ConsumableEvent
import forgotid.stepfour.ForgotIdStepFourViewModel
import timer.ForgotIdStepFourRepository

/*
 * The names the step-four fragment reads its view model by, over the view model's own fields:
 * the entered pin, the success event, the seconds left, the resend lock, the timer holder.
 */
@Suppress("UNCHECKED_CAST")
val ForgotIdStepFourViewModel.eventState: MutableLiveData<String> get() = mutablePin as MutableLiveData<String>
/** The success event (a ConsumableEvent on navigation), delivered once as Unit. */
val ForgotIdStepFourViewModel.timerState: LiveData<Unit>
    get() = MediatorLiveData<Unit>().apply {
        addSource(navigation as LiveData<Any?>) { event ->
            if (event is ConsumableEvent<*> && !event.handled) {
                event.handled = true
                value = Unit
            }
        }
    }
val ForgotIdStepFourViewModel.loadingState: MutableLiveData<Long?> get() = loading as MutableLiveData<Long?>
val ForgotIdStepFourViewModel.resultState: MutableLiveData<Boolean?> get() = error as MutableLiveData<Boolean?>
val ForgotIdStepFourViewModel.countdown: MutableLiveData<Long?> get() = loading as MutableLiveData<Long?>
val ForgotIdStepFourViewModel.repository: ForgotIdStepFourRepository get() = timerHelper
val ForgotIdStepFourViewModel.resourceProvider: UtilityHelper get() = utilityHelper
