/*
 * Binds the captcha step's layout to a ForgotIdStepThreeViewModel. mapBindings fills a nine-slot
 * array: slot 0 is the root, and viewIdToIndex places the eight id'd views in slots 1 to 8.
 * executeBindings pushes messageLiveData into the captcha field, and an inline TextWatcher pushes
 * typed text back. A dirtyFlags word, written under the object lock, tracks pending work.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.R;

import app.forgotid.ForgotIdStepThreeViewModel;

/**
 * Data binding of fragment_forgot_id_step_three (the captcha step). The captcha field is bound
 * both ways to the model's messageLiveData.
 */
public class FragmentForgotIdStepThreeBinding extends ViewDataBinding {

    /** Read by the inflater before inflating, so this class is initialised first. */
    public static final int BINDING_INDEX = 0;

    /**
     * Each index here must match the views[] slot the constructor casts, and the count of 9 passed
     * to mapBindings is the highest index plus one.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.toolbarUp, 1);
        viewIdToIndex.put(R.id.tvClose, 2);
        viewIdToIndex.put(R.id.ivCaptcha, 3);
        viewIdToIndex.put(R.id.tvRefreshCaptcha, 4);
        viewIdToIndex.put(R.id.etUserCaptcha, 5);
        viewIdToIndex.put(R.id.ivClearEt, 6);
        viewIdToIndex.put(R.id.tvErrorEditText, 7);
        viewIdToIndex.put(R.id.btnSendUserID, 8);
    }

    public final ImageView ivUp;
    public final TextView tvClose;
    public final ImageView ivCaptcha;
    public final TextView tvRefreshCaptcha;
    public final TextInputEditText etUserCaptcha;
    public final ImageView ivClearEt;
    public final TextView tvErrorEditText;
    public final TextView btnSendUserID;

    private ForgotIdStepThreeViewModel model;
    /**
     * Bit 1 marks a messageLiveData change, 2 a new model and 4 a full invalidation. -1 sets every
     * bit, so a rebind is pending from the start.
     */
    private long dirtyFlags = -1;

    public FragmentForgotIdStepThreeBinding(View view) {
        this(view, mapBindings(null, view, 9, null, viewIdToIndex));
    }

    private FragmentForgotIdStepThreeBinding(View view, Object[] views) {
        // The last argument is one observer slot, slot 0, which executeBindings fills with
        // messageLiveData.
        super(null, view, 1);
        ivUp = (ImageView) views[1];
        tvClose = (TextView) views[2];
        ivCaptcha = (ImageView) views[3];
        tvRefreshCaptcha = (TextView) views[4];
        etUserCaptcha = (TextInputEditText) views[5];
        ivClearEt = (ImageView) views[6];
        tvErrorEditText = (TextView) views[7];
        btnSendUserID = (TextView) views[8];
        ((View) views[0]).setTag(null);
        setRootTag(view);
        // Typed text goes into the model's messageLiveData.
        etUserCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model is copied to a local so that a setModel call during this callback
                // cannot swap it between the null check and the write. While a model is set, its
                // messageLiveData must be non-null.
                ForgotIdStepThreeViewModel current = model;
                if (current != null) {
                    String text = s.toString();
                    // Equal text is not written back, so the rebind that follows finds nothing to
                    // change and the loop stops.
                    if (!text.equals(current.messageLiveData.getValue())) {
                        current.messageLiveData.setValue(text);
                    }
                }
            }
        });
        invalidateAll();
    }

    public ForgotIdStepThreeViewModel getModel() {
        return model;
    }

    public void setModel(ForgotIdStepThreeViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        MutableLiveData<String> messageLiveData = model != null ? model.messageLiveData : null;
        // Registers the LiveData in slot 0, so its later changes reach onFieldChange with
        // localFieldId 0.
        updateLiveDataRegistration(0, messageLiveData);
        String text = messageLiveData != null ? messageLiveData.getValue() : null;
        String shown = etUserCaptcha.getText() != null ? etUserCaptcha.getText().toString() : "";
        // Only a different text is set, so the cursor stays where the user typed.
        if (text != null && !text.equals(shown)) {
            etUserCaptcha.setText(text);
            // Moves the cursor after the new text; for "x7k2" the selection is 4.
            etUserCaptcha.setSelection(text.length());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is reported as no change.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the other bits; executeBindings rereads everything anyway, so any nonzero
            // value suffices.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variableId is not checked, and a value of another type is ignored yet still reported as
        // handled.
        if (value instanceof ForgotIdStepThreeViewModel) {
            setModel((ForgotIdStepThreeViewModel) value);
        }
        return true;
    }
}
