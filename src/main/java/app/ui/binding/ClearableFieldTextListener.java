package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import refundapproval.ApprovalSecondStepViewModel;

/**
 * The inverse side of the supervisor password field: each text change of the field is written back
 * into the view model's messageLiveData.
 */
public final class ClearableFieldTextListener implements InverseBindingListener {
    private final ClearableFieldBinding binding;

    public ClearableFieldTextListener(ClearableFieldBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.inputField.getText() == null ? null : binding.inputField.getText().toString();
        ApprovalSecondStepViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> data = viewModel.messageLiveData;
            if (data != null) {
                data.setValue(text);
            }
        }
    }
}
