package app.newpass;

import android.widget.TextView;

import androidx.lifecycle.D_2;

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
    public final D_2 errorState;
    public final D_2 loadingState;
    public final D_2 successState;
    public final D_2 successStateView;
    public final AuthRequestFactory loginUseCase;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    public NewPassFirstStepPresenter(NewPassFirstStepFrag newPassFirstStepFrag, AuthRequestFactory authRequestFactory, ViewHelper viewHelper, UtilityHelper utilityHelper) {
        // A null argument fails at once, and the fragment is reported under the name "mView".
        Intrinsics.checkNotNullParameter(newPassFirstStepFrag, "mView");
        Intrinsics.checkNotNullParameter(authRequestFactory, "loginUseCase");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.fragment = newPassFirstStepFrag;
        this.loginUseCase = authRequestFactory;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
        // Each presenter creates its own three state holders.
        this.errorState = new D_2();
        this.loadingState = new D_2();
        this.successState = new D_2();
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
}
