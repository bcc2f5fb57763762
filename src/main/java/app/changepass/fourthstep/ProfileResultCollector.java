/*
 * Receives each logout result from the presenter's flow and drives the done fragment. Every
 * handled outcome first re-enables the buttons that the onStart step disabled. Success calls
 * update(false) on the SettingsViewModel and goes to login; an error shows its message in a short
 * Snackbar; a forced logout goes to login; a token refresh launches a fragment coroutine. Any
 * other value throws NoWhenBranchMatchedException.
 */
package app.changepass.fourthstep;

import androidx.lifecycle.Lifecycle;

import app.tasks.SettingsViewModel;

import app.ui.binding.ItemRowBinding;

import com.google.android.material.snackbar.Snackbar;

import com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResultCollector implements FlowCollector {
    public final ChangePassDonePresenter presenter;

    public ProfileResultCollector(ChangePassDonePresenter changePassDonePresenter) {
        this.presenter = changePassDonePresenter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast is unchecked here, so a value of another type fails with ClassCastException
        // before any branch runs.
        ProfileRepositoryVoidData profileRepositoryVoidData = (ProfileRepositoryVoidData) value;
        ChangePassDonePresenter changePassDonePresenter = this.presenter;
        FragmentChangePassDone fragmentChangePassDone = changePassDonePresenter.view;
        // The result types are tested with instanceof, except RefreshToken, which is matched by
        // equality with its single INSTANCE.
        boolean isSuccess = profileRepositoryVoidData instanceof ProfileRepositoryVoidData.SuccessWithNothing;
        Unit unit = Unit.INSTANCE;
        if (isSuccess) {
            fragmentChangePassDone.setButtonsEnabled(true);
            ((SettingsViewModel) ((kotlin.Lazy) fragmentChangePassDone.settingsViewModelLazy).getValue()).update(false);
            fragmentChangePassDone.goToLogin();
        } else {
            if (profileRepositoryVoidData instanceof ProfileRepositoryVoidData.Error) {
                fragmentChangePassDone.setButtonsEnabled(true);
                String msg = ((ProfileRepositoryVoidData.Error) profileRepositoryVoidData).getMsg();
                fragmentChangePassDone.getClass();
                // A null message throws here, before any Snackbar is built.
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The binding is cast to ItemRowBinding, and its rootView anchors the Snackbar.
                Snackbar.make(((ItemRowBinding) fragmentChangePassDone.requireBinding()).rootView, msg, Snackbar.LENGTH_SHORT).show();
            } else if (profileRepositoryVoidData instanceof ProfileRepositoryVoidData.ForceLogout) {
                fragmentChangePassDone.setButtonsEnabled(true);
                fragmentChangePassDone.goToLogin();
            } else if (Intrinsics.areEqual(profileRepositoryVoidData, ProfileRepositoryVoidData.RefreshToken.INSTANCE)) {
                fragmentChangePassDone.setButtonsEnabled(true);
                fragmentChangePassDone.getClass();
                // Kind 2 selects the third body of ChangePassDoneCoroutine, launched at STARTED
                // like the starter's jobs.
                ChangePassDoneCoroutine changePassDoneCoroutine = new ChangePassDoneCoroutine(fragmentChangePassDone, null, 2);
                fragmentChangePassDone.launchOnLifecycle(Lifecycle.State.STARTED, changePassDoneCoroutine);
            } else {
                // Reached only by a value that is none of the four handled types.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return unit;
    }
}
