/*
 * Turns each login result emitted by a coroutine flow into a screen update on the presenter's
 * fragment. Each recognised variant first hides the loading indicator. Success posts a
 * ConsumableEvent wrapping Unit into the view model's successState. Both error variants show their
 * message through showConfirmError, and a forced logout navigates to login. Any other variant
 * throws NoWhenBranchMatchedException.
 */
package app.newpass;

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;

import core.event.ConsumableEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoginThreeTimeErrorCollector implements FlowCollector {
    public final NewPassFirstStepPresenter presenter;

    public LoginThreeTimeErrorCollector(NewPassFirstStepPresenter newPassFirstStepPresenter) {
        this.presenter = newPassFirstStepPresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything that is not a
        // LoginRepositoryErrorThreeTimeVoidData.
        LoginRepositoryErrorThreeTimeVoidData data = (LoginRepositoryErrorThreeTimeVoidData) obj;
        boolean isSuccess = data instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing;
        Unit unit = Unit.INSTANCE;
        NewPassFirstStepPresenter presenter = this.presenter;
        if (isSuccess) {
            presenter.fragment.setLoadingHidden(true);
            presenter.fragment.getViewModel().successState.setValue(new ConsumableEvent(unit));
        } else if (data instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            presenter.fragment.setLoadingHidden(true);
            presenter.fragment.showConfirmError(((LoginRepositoryErrorThreeTimeVoidData.Error) data).getMsg());
        } else if (data instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
            presenter.fragment.setLoadingHidden(true);
            presenter.fragment.navigateToLogin();
        } else {
            if (!(data instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime)) {
                throw new NoWhenBranchMatchedException();
            }
            presenter.fragment.setLoadingHidden(true);
            // Shows the error the same way as the plain Error branch, but uses the message carried
            // by the three-failure variant.
            presenter.fragment.showConfirmError(((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) data).getMsg());
        }
        // Returning Unit rather than suspending completes this emit, so the flow can deliver its
        // next value.
        return unit;
    }
}
