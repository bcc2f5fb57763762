/*
 * Collects change-password results and reacts on the fragment. Every recognised result first sets
 * the fragment idle and calls buildChangePasswordRequest with three empty strings. Then success
 * navigates on, an error shows its message under the confirmation field, a token refresh launches
 * NewPasswordCoroutine variant 1, and a forced logout calls onForceLogout.
 */
package coroutine.newpassword;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData;
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;

import app.ui.binding.FormBaseBinding;

import h5.k_2;

import i0.A_2;
import i0.F_2;

import mapper.DataMapper;

import u5.i_2;

public final class ChangePassResultCollector implements G5.c_2 {
    public final ProfileViewModel viewModel;

    public ChangePassResultCollector(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object a(Object obj, k5.c_2 continuation) {
        HomeRepositoryVoidData result = (HomeRepositoryVoidData) obj;
        ProfileViewModel viewModel = this.viewModel;
        DataMapper dataMapper = viewModel.dataMapper;
        FragmentChangePassNew fragment = viewModel.fragment;
        if (result instanceof HomeRepositoryVoidData.SuccessWithNothing) {
            fragment.setIdle(true);
            dataMapper.buildChangePasswordRequest("", "", "");
            // thirdText is hidden (8 is GONE) only when it is currently visible (0).
            if (((FormBaseBinding) fragment.getBinding()).thirdText.getVisibility() == 0) {
                ((FormBaseBinding) fragment.getBinding()).thirdText.setVisibility(8);
            }
            Bundle sPBundle = new Bundle();
            F_2 navigationManager = P1.e_2.g(fragment);
            A_2 navigationGraph = navigationManager.g();
            // Navigation to the destination id happens only when the graph returned by g is
            // non-null and its g lookup for that id finds an entry. Otherwise the user stays on
            // this screen.
            if (navigationGraph != null && navigationGraph.g(2131361875) != null) {
                navigationManager.l(2131361875, sPBundle, null);
            }
        } else if (result instanceof HomeRepositoryVoidData.Error) {
            fragment.setIdle(true);
            dataMapper.buildChangePasswordRequest("", "", "");
            // The message is read from the Error result itself and is shown under secondText, not
            // under firstText.
            String msg = ((HomeRepositoryVoidData.Error) result).getMsg();
            if (((FormBaseBinding) fragment.getBinding()).thirdText.getVisibility() == 0) {
                ((FormBaseBinding) fragment.getBinding()).thirdText.setVisibility(8);
            }
            ProfileViewModel profileViewModel = fragment.getViewModel();
            TextView tvErrorEditTextConfirm = ((FormBaseBinding) fragment.getBinding()).secondText;
            i_2.e(tvErrorEditTextConfirm, "tvErrorEditTextConfirm");
            profileViewModel.showError(tvErrorEditTextConfirm, msg);
        } else if (result instanceof HomeRepositoryVoidData.RefreshToken) {
            fragment.setIdle(true);
            dataMapper.buildChangePasswordRequest("", "", "");
            NewPasswordCoroutine bBLoading = new NewPasswordCoroutine(fragment, null, 1);
            fragment.launchOnLifecycle(Lifecycle.State.STARTED, bBLoading);
        } else if (result instanceof HomeRepositoryVoidData.ForceLogout) {
            fragment.setIdle(true);
            dataMapper.buildChangePasswordRequest("", "", "");
            fragment.onForceLogout();
        } else {
            // Any other result subtype throws D5.q_2 from the collector instead of being ignored.
            throw new D5.q_2();
        }
        return k_2.a;
    }
}
