package app.changepassword;

import app.ui.binding.BaseFormBinding;

import h5.k_2;

import u5.i_2;

import app.request.HomeRequestBuilder;

import android.widget.TextView;

import androidx.lifecycle.p_2;

import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;

import D5.q_2;

/**
 * Collector for the validate-password result. Every branch first sets loading on and calls
 * buildValidatePasswordRequest with empty strings, discarding the returned request.
 */
public final class ValidatePasswordResultHandler implements G5.c_2 {
    public final ChangePassOldViewModel viewModel;

    public ValidatePasswordResultHandler(ChangePassOldViewModel changePassOldViewModel) {
        this.viewModel = changePassOldViewModel;
    }

    @Override
    public final Object a(Object obj, k5.c_2 continuation) {
        HomeRepositoryVoidData homeRepositoryVoidData = (HomeRepositoryVoidData) obj;
        ChangePassOldViewModel changePassOldViewModel = this.viewModel;
        HomeRequestBuilder homeRequestBuilder = changePassOldViewModel.useCase;
        FragmentChangePassOld fragmentChangePassOld = changePassOldViewModel.view;
        boolean z = homeRepositoryVoidData instanceof HomeRepositoryVoidData.SuccessWithNothing;
        k_2 unit = k_2.a;
        if (z) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            // Username comes from the fragment's navigation arguments. The action constructor
            // throws IllegalArgumentException if either value is null.
            String username = ((ChangePassOldArgs) fragmentChangePassOld.argsState.getValue()).getUsername();
            String str = fragmentChangePassOld.password;
            i_2.c(str);
            fragmentChangePassOld.navigateToNewPassword(new ActionChangePassOldToChangePassNew(username, str));
        } else if (homeRepositoryVoidData instanceof HomeRepositoryVoidData.RefreshToken) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            // Token refresh: starts a HomeView task tied to the fragment's lifecycle with state
            // STARTED.
            fragmentChangePassOld.launchOnLifecycle(p_2.STARTED, new HomeView(fragmentChangePassOld, null, 1));
        } else if (homeRepositoryVoidData instanceof HomeRepositoryVoidData.Error) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            String msg = ((HomeRepositoryVoidData.Error) homeRepositoryVoidData).getMsg();
            // Messages are cleared before the server message is shown under the form's error text
            // view.
            fragmentChangePassOld.getViewModel().messages.k("");
            ChangePassOldViewModel fragmentViewModel = fragmentChangePassOld.getViewModel();
            TextView tvErrorEditText = ((BaseFormBinding) fragmentChangePassOld.getBinding()).tvErrorEditText;
            fragmentViewModel.viewHelper.showError(tvErrorEditText, msg);
        } else if (homeRepositoryVoidData instanceof HomeRepositoryVoidData.ForceLogout) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            fragmentChangePassOld.logout();
        } else {
            // Any other result subtype throws, so a new subtype needs its own branch here.
            throw new q_2();
        }
        return unit;
    }
}
