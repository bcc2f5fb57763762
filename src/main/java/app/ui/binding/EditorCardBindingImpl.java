/*
 * Keeps the card's text input in step with the captcha view model's captchaInput LiveData and
 * attaches a text watcher to it. Changes are kept as bits in dirtyFlags: bit 1 marks a
 * captchaInput change reported through onFieldChange, bit 4 a full refresh set by the constructor
 * and invalidateAll. executeBindings takes and clears the flags under the lock, rewrites the input
 * text when any of bits 1, 2 or 4 is set, and attaches the watcher only on a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;

import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import app.security.ObjectWrapper;

public final class EditorCardBindingImpl extends EditorCardBinding {
    /**
     * Maps view ids to slots of the array mapBindings fills; slots 0 and 1 are not listed, and the
     * constructor reads them as the root layout and the input.
     */
    public static final SparseIntArray VIEW_IDS_BY_INDEX;
    /**
     * Passed to setTextWatcher as the input's after-change callback on each full refresh.
     */
    public final ObjectWrapper callback = new ObjectWrapper(this, 23);
    /**
     * Starts with every bit set until the constructor body sets it to 4; all reads and writes
     * happen under synchronized(this) so hasPendingBindings, onFieldChange and executeBindings see
     * one consistent value.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS_BY_INDEX = sparseIntArray;
        sparseIntArray.put(2131362377, 2);
        sparseIntArray.put(2131362202, 3);
        sparseIntArray.put(2131362531, 4);
        sparseIntArray.put(2131362243, 5);
        sparseIntArray.put(2131361992, 6);
        sparseIntArray.put(2131362593, 7);
        sparseIntArray.put(2131362083, 8);
        sparseIntArray.put(2131362169, 9);
        sparseIntArray.put(2131362545, 10);
        sparseIntArray.put(2131361986, 11);
    }

    public EditorCardBindingImpl(View view) {
        // mapBindings returns a 12-slot array; the highest mapped slot is 11, so the size must
        // stay above it.
        this(view, mapBindings(null, view, 12, null, VIEW_IDS_BY_INDEX));
    }

    private EditorCardBindingImpl(View view, Object[] objArr) {
        // Each cast must match the view at its slot, e.g. slot 1 is the TextInputEditText and slot
        // 11 the LinearLayout; a mismatch throws ClassCastException here.
        super(view, (LinearLayout) objArr[11], (ImageView) objArr[6], (TextInputEditText) objArr[1], (ImageView) objArr[9], (ImageView) objArr[3], (ImageButton) objArr[4], (TextView) objArr[10], (TextView) objArr[7]);
        // Removes the binding tags mapBindings used to find the input and root.
        this.input.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        // Links the root view back to this binding so DataBindingUtil.getBinding can return it.
        setRootTag(view);
        synchronized (this) {
            // Bit 4 asks the first pass to do everything: read the text and attach the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotPassCaptchaViewModel forgotPassCaptchaViewModel = this.viewModel;
        // 7 covers bits 1, 2 and 4. Example: after a captchaInput change the flags are 1, so 1 & 7
        // re-reads and sets the text, while 1 & 4 = 0 leaves the watcher as already attached.
        long j2 = 7 & j;
        String str = null;
        if (j2 != 0) {
            LiveData liveData = forgotPassCaptchaViewModel != null ? forgotPassCaptchaViewModel.captchaInput : null;
            // Registering under local id 0 routes later captchaInput changes to onFieldChange with
            // i = 0; a null LiveData drops any earlier observer for that id.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = (String) liveData.getValue();
            }
        }
        if (j2 != 0) {
            // A null view model, LiveData or value all give null here; setText skips the write
            // when the text is unchanged, so the watcher is not fired again by an equal value.
            TextViewBindingAdapter.setText(this.input, str);
        }
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with change id 0 counts; any other pair returns false, and no rebind
        // is scheduled.
        if (i != 0 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 4 already passes the 7 mask, so any pending bit 1 is
            // covered.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set through the public field.
        return true;
    }
}
