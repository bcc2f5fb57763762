/*
 * Binds the login form's three inputs both ways to LoginViewModel LiveData: captchaError to
 * nameInput, passwordError to emailInput and usernameError to phoneInput. Each LiveData owns a
 * dirty bit (1 password, 2 captcha, 4 username) set by onFieldChange; setVariable adds 8, and the
 * constructor and invalidateAll set 16. executeBindings snapshots and clears the bits, re-reads
 * and re-registers only the LiveData whose mask hits, writes its text, and attaches watchers only
 * on bit 16. Edits flow back through ValueChangedListener for nameInput and phoneInput and through
 * callback for emailInput.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import app.login.observers.LoginViewModel;
import app.security.ObjectWrapper;

public final class FormBindingImpl extends FormBinding {
    /**
     * Slots 0 to 3 are not listed; the constructor reads them as the root and the three inputs.
     */
    public static final SparseIntArray VIEW_IDS_BY_INDEX;
    /**
     * Attached as emailInput's text watcher on each full refresh.
     */
    public final ObjectWrapper callback = new ObjectWrapper(this, 25);
    /**
     * Attached to nameInput; which = 0 makes ValueChangedListener write nameInput's text into
     * captchaError.
     */
    public final ValueChangedListener emailListener = new ValueChangedListener(this, 0);
    /**
     * Attached to phoneInput; which = 1 takes ValueChangedListener's default branch, writing
     * phoneInput's text into usernameError.
     */
    public final ValueChangedListener phoneListener = new ValueChangedListener(this, 1);
    /**
     * Every bit set until the constructor body sets 16; guarded by synchronized(this) wherever it
     * is read or changed.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS_BY_INDEX = sparseIntArray;
        sparseIntArray.put(2131362214, 4);
        sparseIntArray.put(2131362580, 5);
        sparseIntArray.put(2131362220, 6);
        sparseIntArray.put(2131362379, 7);
        sparseIntArray.put(2131362552, 8);
        sparseIntArray.put(2131362075, 9);
        sparseIntArray.put(2131362380, 10);
        sparseIntArray.put(2131362579, 11);
        sparseIntArray.put(2131362078, 12);
        sparseIntArray.put(2131362199, 13);
        sparseIntArray.put(2131362222, 14);
        sparseIntArray.put(2131362530, 15);
        sparseIntArray.put(2131362083, 16);
        sparseIntArray.put(2131362228, 17);
        sparseIntArray.put(2131361992, 18);
        sparseIntArray.put(2131362592, 19);
        sparseIntArray.put(2131362544, 20);
        sparseIntArray.put(2131361976, 21);
        sparseIntArray.put(2131362221, 22);
        sparseIntArray.put(2131362234, 23);
        sparseIntArray.put(2131362549, 24);
    }

    public FormBindingImpl(View view) {
        // 25 slots, since the highest mapped slot is 24.
        this(view, mapBindings(null, view, 25, null, VIEW_IDS_BY_INDEX));
    }

    private FormBindingImpl(View view, Object[] objArr) {
        // Slots 1, 2 and 3 become nameInput, emailInput and phoneInput; every cast must match the
        // view at its slot.
        super(view, (LinearLayout) objArr[21], (ImageView) objArr[18], (TextInputEditText) objArr[1], (TextInputEditText) objArr[2], (TextInputEditText) objArr[3], (ImageView) objArr[13], (LinearLayout) objArr[4], (TextView) objArr[23], (TextView) objArr[20], (TextView) objArr[24], (TextView) objArr[5], (TextView) objArr[19]);
        this.nameInput.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Bit 16 makes the first pass read all three LiveData and attach all three watchers.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String str;
        String str2;
        String str3;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.viewModel;
        // 31 = 1|2|4|8|16, so any flag enters; each inner mask is 24 plus that LiveData's own bit:
        // 25 passwordError, 26 captchaError, 28 usernameError.
        long j2 = j & 31;
        String str4 = null;
        if (j2 != 0) {
            if ((j & 25) != 0) {
                MutableLiveData liveData = loginViewModel != null ? loginViewModel.passwordError : null;
                // Local id 0: later passwordError changes reach onFieldChange with i = 0 and set
                // bit 1.
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 26) != 0) {
                MutableLiveData liveData2 = loginViewModel != null ? loginViewModel.captchaError : null;
                // Local id 1: captchaError changes set bit 2 through onChangeEmailState.
                updateLiveDataRegistration(1, liveData2);
                str2 = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j & 28) != 0) {
                MutableLiveData liveData3 = loginViewModel != null ? loginViewModel.usernameError : null;
                // Local id 2: usernameError changes set bit 4 directly in onFieldChange.
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    str4 = (String) liveData3.getValue();
                }
            }
            // After this swap str4 holds the captchaError value and str3 the usernameError value,
            // while str keeps passwordError.
            str3 = str4;
            str4 = str2;
        } else {
            // Flags are 0 here, so every mask check below fails and nothing is written.
            str = null;
            str3 = null;
        }
        if ((j & 26) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, str4);
        }
        // Example: after setVariable the flags are 8; 8 & 25, 8 & 26 and 8 & 28 are all non-zero,
        // so all three texts refresh, while 8 & 16 = 0 keeps the watchers as attached.
        if ((16 & j) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.callback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneListener);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, str);
        }
        if ((j & 28) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, str3);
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 maps to bit 1, 1 to bit 2 and 2 to bit 4, each only for change id 0; any
        // other id returns false and schedules no rebind.
        if (i == 0) {
            return onChangeNameState(i2);
        }
        if (i != 1) {
            if (i != 2 || i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (!onChangeEmailState(i2)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; bit 16 alone passes all three masks.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any LoginViewModel is accepted whatever variableId is; other types return false and
        // leave viewModel as it was, and a null variable fails the instanceof test, so this path
        // cannot clear it.
        if (variable instanceof LoginViewModel) {
            this.viewModel = (LoginViewModel) variable;
            synchronized (this) {
                // Bit 8 lies in masks 25, 26 and 28, so all three LiveData are re-registered
                // against the new model.
                this.dirtyFlags |= 8;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1 (captchaError); bit 2 lies only in mask 26, so only nameInput is
     * rewritten.
     */
    public final boolean onChangeEmailState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 0 (passwordError); bit 1 lies only in mask 25, so only emailInput is
     * rewritten.
     */
    public final boolean onChangeNameState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
