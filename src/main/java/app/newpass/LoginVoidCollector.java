/*
 * Handles each LoginRepositoryVoidData value emitted by a flow by updating the presenter's
 * fragment. Each recognised variant hides the loading indicator. Error shows its message, and
 * ForceLogout navigates to login. Success goes further only when the fragment's pending
 * confirmation equals its pending password. In that case it starts a NewPasswordCoroutine through
 * collectWhenStarted at Lifecycle.State.STARTED. Unknown variants throw
 * NoWhenBranchMatchedException.
 */
package app.newpass;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoginVoidCollector implements FlowCollector {
    public final NewPassFirstStepPresenter presenter;

    public LoginVoidCollector(NewPassFirstStepPresenter newPassFirstStepPresenter) {
        this.presenter = newPassFirstStepPresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LoginRepositoryVoidData loginRepositoryVoidData = (LoginRepositoryVoidData) obj;
        NewPassFirstStepFrag fragment = this.presenter.fragment;
        if (loginRepositoryVoidData instanceof LoginRepositoryVoidData.Success) {
            fragment.setLoadingHidden(true);
            // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals. When the
            // two entries differ, Success only hides the loader and does nothing more.
            if (Intrinsics.areEqual(fragment.pendingConfirmation, fragment.pendingPassword)) {
                NewPasswordCoroutine coroutine = new NewPasswordCoroutine(fragment, null, 1);
                fragment.collectWhenStarted(Lifecycle.State.STARTED, coroutine);
            }
        } else if (loginRepositoryVoidData instanceof LoginRepositoryVoidData.Error) {
            fragment.setLoadingHidden(true);
            fragment.showConfirmError(((LoginRepositoryVoidData.Error) loginRepositoryVoidData).getMsg());
        } else {
            if (!(loginRepositoryVoidData instanceof LoginRepositoryVoidData.ForceLogout)) {
                throw new NoWhenBranchMatchedException();
            }
            fragment.setLoadingHidden(true);
            fragment.navigateToLogin();
        }
        return Unit.INSTANCE;
    }
}
