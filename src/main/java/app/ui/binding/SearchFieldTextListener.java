package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import refundapproval.ApprovalFirstStepViewModel;

/**
 * The inverse side of the supervisor user id field: each text change of the field is written back
 * into the view model's dataLiveData.
 */
public final class SearchFieldTextListener implements InverseBindingListener {
    private final SearchFieldBinding binding;

    public SearchFieldTextListener(SearchFieldBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.inputField.getText() == null ? null : binding.inputField.getText().toString();
        ApprovalFirstStepViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> data = viewModel.dataLiveData;
            if (data != null) {
                data.setValue(text);
            }
        }
    }
}
