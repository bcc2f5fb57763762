package app.changepass.fourthstep;

import androidx.lifecycle.p_2;

import app.tasks.SettingsViewModel;

import app.ui.binding.ItemRowBinding;

import B2.q_2;

import com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;

import h5.k_2;

import u5.i_2;

/**
 * Handles each logout result. Every known outcome first turns the view's buttons back on.
 */
public final class ProfileResultCollector implements G5.c_2 {
    public final ChangePassDonePresenter presenter;

    public ProfileResultCollector(ChangePassDonePresenter changePassDonePresenter) {
        this.presenter = changePassDonePresenter;
    }

    @Override
    public final Object a(Object value, k5.c_2 continuation) {
        ProfileRepositoryVoidData profileRepositoryVoidData = (ProfileRepositoryVoidData) value;
        ChangePassDonePresenter changePassDonePresenter = this.presenter;
        FragmentChangePassDone fragmentChangePassDone = changePassDonePresenter.view;
        boolean isSuccess = profileRepositoryVoidData instanceof ProfileRepositoryVoidData.SuccessWithNothing;
        k_2 unit = k_2.a;
        if (isSuccess) {
            fragmentChangePassDone.setButtonsEnabled(true);
            ((SettingsViewModel) ((h5.d) fragmentChangePassDone.settingsViewModelLazy).getValue()).update(false);
            fragmentChangePassDone.goToLogin();
        } else {
            // The error message is shown on the binding's root view, and the screen stays open.
            if (profileRepositoryVoidData instanceof ProfileRepositoryVoidData.Error) {
                fragmentChangePassDone.setButtonsEnabled(true);
                String msg = ((ProfileRepositoryVoidData.Error) profileRepositoryVoidData).getMsg();
                fragmentChangePassDone.getClass();
                i_2.f(msg, "msg");
                q_2.f(((ItemRowBinding) fragmentChangePassDone.getBinding()).rootView, msg).g();
            } else if (profileRepositoryVoidData instanceof ProfileRepositoryVoidData.ForceLogout) {
                fragmentChangePassDone.setButtonsEnabled(true);
                fragmentChangePassDone.goToLogin();
            } else if (i_2.a(profileRepositoryVoidData, ProfileRepositoryVoidData.RefreshToken.INSTANCE)) {
                fragmentChangePassDone.setButtonsEnabled(true);
                fragmentChangePassDone.getClass();
                ChangePassDoneCoroutine changePassDoneCoroutine = new ChangePassDoneCoroutine(fragmentChangePassDone, null, 2);
                fragmentChangePassDone.launchOnLifecycle(p_2.STARTED, changePassDoneCoroutine);
            } else {
                // Any result type not listed here throws, so new result types must be handled
                // above.
                throw new D5.q_2();
            }
        }
        return unit;
    }
}
