package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.forgotid.ForgotIdStepThreeViewModel;

/**
 * The inverse side of the note binding's input field: each text change of the field is written back
 * into the model's messageLiveData.
 */
public final class NoteTextListener implements InverseBindingListener {
    private final NoteBindingImpl binding;

    public NoteTextListener(NoteBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.inputField);
        ForgotIdStepThreeViewModel model = binding.model;
        if (model != null) {
            MutableLiveData<String> data = model.messageLiveData;
            if (data != null) {
                data.setValue(text);
            }
        }
    }
}
