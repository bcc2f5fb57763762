/*
 * Presenter for the phone-number keypad screen. It keeps the typed number in a LiveData for the
 * view to observe and holds the ViewHelper that callers use to write error text.
 */
package forgotid.steptwo.flow;

import app.fragment.BasePresenter;

import androidx.lifecycle.MutableLiveData;

import ui.binding.ViewHelper;

import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotIdStepTwoViewModel extends BasePresenter {
    public final MutableLiveData numberLiveData;
    public final ViewHelper viewHelper;

    public ForgotIdStepTwoViewModel(ViewHelper viewHelper, ForgotIdFragmentStepTwo forgotIdFragmentStepTwo) {
        super();
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(forgotIdFragmentStepTwo, "mView");
        this.viewHelper = viewHelper;
        this.numberLiveData = new MutableLiveData();
    }

    /**
     * setValue publishes synchronously, so this must be called on the main thread. An empty string
     * is accepted.
     */
    public final void postNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.numberLiveData.setValue(number);
    }
}
