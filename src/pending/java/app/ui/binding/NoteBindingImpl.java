package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapter;
import app.fonts.ProviderWrapper;
import app.forgotid.ForgotIdStepThreeViewModel;

/**
 * Binds inputField to messageLiveData and attaches the watcher on the first pass. Bit 1 of
 * dirtyFlags means messageLiveData changed; bit 4 means the first pass.
 */
public final class NoteBindingImpl extends NoteBinding {
    public static final SparseIntArray VIEW_ID_INDEX;
    public final ProviderWrapper textListener;
    public long dirtyFlags;

    public NoteBindingImpl(View root) {
        // 12 must stay above every index used; the highest is 11, which is noteLayout and the
        // layout argument.
        this(root, androidx.databinding.h_2.R(root, 12, VIEW_ID_INDEX));
    }

    private NoteBindingImpl(View root, Object[] bindings) {
        // The casts fix the widget type the layout must hold at each index, otherwise the
        // constructor throws ClassCastException.
        super(root, (LinearLayout) bindings[11], (ImageView) bindings[6], (TextInputEditText) bindings[1], (ImageView) bindings[9], (ImageView) bindings[3], (ImageButton) bindings[4], (TextView) bindings[10], (TextView) bindings[7]);
        this.textListener = new ProviderWrapper(this, 24);
        this.dirtyFlags = -1;
        this.inputField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        W(root);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        U();
    }

    @Override
    public final void N() {
        long dirtyFlags;
        String textValue = null;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so a change flagged during the
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotIdStepThreeViewModel forgotIdStepThreeViewModel = this.model;
        // 7 is 1|2|4. Flags 1 after a change or 4 on the first pass both re-read the message.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.D_2 messageLiveData = forgotIdStepThreeViewModel != null ? forgotIdStepThreeViewModel.messageLiveData : null;
            // Slot 0 is the only localFieldId that S accepts, and it maps to bit 1.
            X(0, messageLiveData);
            if (messageLiveData != null) {
                textValue = (String) messageLiveData.d();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapter.setTextIfChanged(this.inputField, textValue);
        }
        // Bit 4 comes only from the constructor, so the watcher is attached once.
        if ((dirtyFlags & 4) != 0) {
            TextBindingAdapter.setTextWatcher(this.inputField, this.textListener);
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean S(Object obj, int localFieldId, int fieldId) {
        // Returns false, with the flags unchanged, unless both ids are 0.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    static {
        // Runs when the class is initialized, before any constructor reads the map, even though it
        // sits below them.
        SparseIntArray map = new SparseIntArray();
        VIEW_ID_INDEX = map;
        map.put(R.id.buttonFinalSubmit, 2);
        map.put(R.id.labelNewPass, 3);
        map.put(R.id.labelPassword, 4);
        map.put(R.id.labelConfirmPass, 5);
        map.put(R.id.imageGuardianship, 6);
        map.put(R.id.labelAge, 7);
        map.put(R.id.imageAdult, 8);
        map.put(R.id.confirmInputLayoutNewPassword, 9);
        map.put(R.id.confirmLabelPassword, 10);
        map.put(R.id.noteLayout, 11);
    }
}
