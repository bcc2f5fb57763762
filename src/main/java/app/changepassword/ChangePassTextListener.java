package app.changepassword;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.CompactFormBindingImpl;
import app.ui.binding.ProfileFormBindingImpl;

/**
 * Two-way binding listener of the change-password forms; kind says which field is written back.
 * 20: the new-password confirmation field writes its text into the view model's secondLiveData
 *     (and tells it of the change).
 * 21: the new-password field writes its text into the view model's firstLiveData (and tells it of
 *     the change).
 * 22: the old-password field writes its text into the view model's textLiveData.
 */
public final class ChangePassTextListener implements InverseBindingListener {
    public final Object owner;
    public final int kind;

    public ChangePassTextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 20: {
                ProfileFormBindingImpl binding = (ProfileFormBindingImpl) this.owner;
                if (binding.viewModel != null) {
                    String text = TextViewBindingAdapter.getTextString(binding.secondInput);
                    binding.viewModel.secondLiveData.setValue(text);
                    binding.viewModel.onConfirmTextChanged(text);
                }
                return;
            }
            case 21: {
                ProfileFormBindingImpl binding = (ProfileFormBindingImpl) this.owner;
                if (binding.viewModel != null) {
                    String text = TextViewBindingAdapter.getTextString(binding.firstInput);
                    binding.viewModel.firstLiveData.setValue(text);
                    binding.viewModel.onPasswordTextChanged(text);
                }
                return;
            }
            default: {
                CompactFormBindingImpl binding = (CompactFormBindingImpl) this.owner;
                if (binding.model != null) {
                    binding.model.textLiveData.setValue(TextViewBindingAdapter.getTextString(binding.inputField));
                }
            }
        }
    }
}
