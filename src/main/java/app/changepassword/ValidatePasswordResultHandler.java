/*
 * Handles each result emitted by the validate-password flow by driving FragmentChangePassOld. It
 * branches on the HomeRepositoryVoidData subtype. Success navigates to the new-password step, a
 * token refresh launches a lifecycle-bound HomeView job, an error shows its message under the
 * field, and a forced logout logs the user out. emit does all of its work synchronously and
 * returns Unit without suspending.
 */
package app.changepassword;

import app.ui.binding.BaseFormBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.request.HomeRequestBuilder;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector for the validate-password result. Every branch first ends loading and calls
 * buildValidatePasswordRequest with empty strings, discarding the returned request.
 */
public final class ValidatePasswordResultHandler implements FlowCollector {
    public final ChangePassOldViewModel viewModel;

    public ValidatePasswordResultHandler(ChangePassOldViewModel changePassOldViewModel) {
        this.viewModel = changePassOldViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        HomeRepositoryVoidData homeRepositoryVoidData = (HomeRepositoryVoidData) obj;
        ChangePassOldViewModel changePassOldViewModel = this.viewModel;
        HomeRequestBuilder homeRequestBuilder = changePassOldViewModel.useCase;
        FragmentChangePassOld fragmentChangePassOld = changePassOldViewModel.view;
        // Each matched branch calls setLoading(true) on the fragment; an unmatched subtype falls
        // through to NoWhenBranchMatchedException instead.
        boolean z = homeRepositoryVoidData instanceof HomeRepositoryVoidData.SuccessWithNothing;
        Unit unit = Unit.INSTANCE;
        if (z) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            // The username comes from the fragment's nav args and the password from its password
            // field. checkNotNull throws if that field is null, and the action's constructor
            // throws if the username is null.
            String username = ((ChangePassOldArgs) fragmentChangePassOld.argsState.getValue()).getUsername();
            String str = fragmentChangePassOld.password;
            Intrinsics.checkNotNull(str);
            fragmentChangePassOld.navigateToNewPassword(new ActionChangePassOldToChangePassNew(username, str));
        } else if (homeRepositoryVoidData instanceof HomeRepositoryVoidData.RefreshToken) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            fragmentChangePassOld.launchOnLifecycle(Lifecycle.State.STARTED, new HomeView(fragmentChangePassOld, null, 1));
        } else if (homeRepositoryVoidData instanceof HomeRepositoryVoidData.Error) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            String msg = ((HomeRepositoryVoidData.Error) homeRepositoryVoidData).getMsg();
            // The old message is cleared to "" before the error text is shown in tvErrorEditText
            // through the view model's ViewHelper.
            fragmentChangePassOld.getViewModel().messages.setValue("");
            ChangePassOldViewModel fragmentViewModel = fragmentChangePassOld.getViewModel();
            TextView tvErrorEditText = ((BaseFormBinding) fragmentChangePassOld.getBinding()).tvErrorEditText;
            fragmentViewModel.viewHelper.showError(tvErrorEditText, msg);
        } else if (homeRepositoryVoidData instanceof HomeRepositoryVoidData.ForceLogout) {
            fragmentChangePassOld.setLoading(true);
            homeRequestBuilder.buildValidatePasswordRequest("", "");
            fragmentChangePassOld.logout();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
}
