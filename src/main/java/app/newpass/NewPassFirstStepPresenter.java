package app.newpass;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import ui.binding.ViewHelper;

import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import app.fragment.BasePresenter;

import app.imagecache.UtilityHelper;

import kotlin.jvm.internal.Intrinsics;

import app.request.AuthRequestFactory;

/**
 * Holds the fragment and collaborators for the first new-password step, and the collectors reach
 * the view through fragment.
 */
public final class NewPassFirstStepPresenter extends BasePresenter {
    public final NewPassFirstStepFrag fragment;
    public final MutableLiveData<String> errorState;
    public final MutableLiveData<String> loadingState;
    public final MutableLiveData successState;
    public final MutableLiveData successStateView;
    public final AuthRequestFactory loginUseCase;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;
    /** The same helper as viewHelper, under the name the input handlers use. */
    public final ViewHelper uiHelper;

    public NewPassFirstStepPresenter(NewPassFirstStepFrag newPassFirstStepFrag, AuthRequestFactory authRequestFactory, ViewHelper viewHelper, UtilityHelper utilityHelper) {
        // A null argument fails at once, and the fragment is reported under the name "mView".
        Intrinsics.checkNotNullParameter(newPassFirstStepFrag, "mView");
        Intrinsics.checkNotNullParameter(authRequestFactory, "loginUseCase");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.fragment = newPassFirstStepFrag;
        this.loginUseCase = authRequestFactory;
        this.viewHelper = viewHelper;
        this.uiHelper = viewHelper;
        this.utilityHelper = utilityHelper;
        // Each presenter creates its own three state holders.
        this.errorState = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.successState = new MutableLiveData();
        // Read-only view of the same live data as successState
        this.successStateView = this.successState;
    }

    /**
     * Only textView is checked, so string may be null and is passed to setTextOrDefault unchanged.
     */
    public final void setText(TextView textView, String string) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.viewHelper.setTextOrDefault(textView, string);
    }

    /** The password field's text (two-way bound); the same object as errorState. */
    public final MutableLiveData<String> getPasswordText() {
        return errorState;
    }

    /** The confirmation field's text (two-way bound); the same object as loadingState. */
    public final MutableLiveData<String> getConfirmPasswordText() {
        return loadingState;
    }

    /** The change request's outcome; the same object as successStateView. */
    public final MutableLiveData getChangePasswordResult() {
        return successStateView;
    }
}
