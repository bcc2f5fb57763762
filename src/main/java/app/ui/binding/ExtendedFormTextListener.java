package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.forcechange.ForceChangePresenter;

/**
 * The inverse side of the extended form's second field (subtitleLabel): each text change is written
 * back into the model's eventLiveData, the value the field shows.
 */
public final class ExtendedFormTextListener implements InverseBindingListener {
    private final ExtendedFormBindingImpl binding;

    public ExtendedFormTextListener(ExtendedFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.subtitleLabel);
        ForceChangePresenter model = binding.model;
        if (model != null) {
            MutableLiveData data = model.eventLiveData;
            if (data != null) {
                data.setValue(text);
            }
        }
    }
}
