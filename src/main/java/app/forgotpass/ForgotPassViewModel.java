package app.forgotpass;

import app.fragment.BasePresenter;

import ui.binding.ViewHelper;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.forgotpass.ForgotPassFragment;

import app.ui.binding.SearchBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPassViewModel extends BasePresenter
{
    public final ViewHelper viewHelper;
    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData<NavDirections> resultLiveData;
    public final MutableLiveData<NavDirections> resultData;

    /**
     * viewHelper must be non-null. Each LiveData is created once here.
     */
    public ForgotPassViewModel(final ViewHelper viewHelper) {
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        this.viewHelper = viewHelper;
        // The field's text starts empty, so the send button submits it from the first tap.
        this.errorLiveData = new MutableLiveData("");
        this.resultLiveData = new MutableLiveData();
        // The same object as resultLiveData, not a copy, so observers of either see the same
        // updates.
        this.resultData = this.resultLiveData;
    }

    public final void showKeyboard(final EditText editText) {
        viewHelper.showKeyboard(editText);
    }

    public final void disableTextSelection(final EditText editText) {
        viewHelper.disableTextSelection(editText);
    }

    /** The clear icon empties the user id field (errorLiveData holds the field's text). */
    public final void clearInput() {
        errorLiveData.setValue("");
    }

    /**
     * Runs on every change of the user id field: a text with a space is cleared, the clear icon
     * shows only while there is text, and the send button is rebound so it submits the latest text.
     */
    public final void showError(final ForgotPassFragment fragment, final String text) {
        if (text.contains(" ")) {
            errorLiveData.setValue("");
        }
        final SearchBarBinding binding = fragment.getBinding();
        binding.ivClearEt.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        binding.btnSend.setOnClickListener(v -> submit(fragment, text));
    }

    /**
     * A blank user id shows the inline error; otherwise the keyboard is hidden and the captcha
     * screen is opened with the user id as "passedForgotUserId".
     */
    private void submit(final ForgotPassFragment fragment, final String userId) {
        final SearchBarBinding binding = fragment.getBinding();
        if (userId == null || userId.trim().length() == 0) {
            binding.ivClearEt.setVisibility(View.GONE);
            viewHelper.showError(binding.tvErrorEditText, fragment.getString(R.string.forgot_pass_user_id_error));
            return;
        }
        viewHelper.hideKeyboard(binding.etUserId);
        resultLiveData.setValue(new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_forgotPassFragment_to_forgotPassCaptchaFragment;
            }

            @Override
            public Bundle getArguments() {
                final Bundle bundle = new Bundle();
                bundle.putString("passedForgotUserId", userId);
                return bundle;
            }
        });
    }
}
