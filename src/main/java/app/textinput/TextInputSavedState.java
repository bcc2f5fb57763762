/*
 * Saved instance state for a text input layout that carries the error, hint, helper text,
 * placeholder text and whether the hint is enabled, after the parent's state. writeToParcel and
 * the Parcel constructor must keep the same order: error, hint flag as an int, hint, helper text,
 * placeholder. The reader consumes values by position, so a field added to one side must be added
 * to the other at the same place. CREATOR builds instances from parcels through SavedStateCreator.
 */
package app.textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcel.SavedStateCreator;
import androidx.customview.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
    public CharSequence error;
    public CharSequence helperText;
    public boolean hintEnabled;
    public CharSequence hint;
    public static final Parcelable.Creator<TextInputSavedState> CREATOR;
    public CharSequence placeholderText;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder result = builder.append("TextInputLayout.SavedState");
        int identityHash = System.identityHashCode(this);
        // The identity hash in hex tells instances apart; hintEnabled is left out of the text.
        result = result.append("{" + Integer.toHexString(identityHash) + " error=").append(this.error).append(" hint=");
        return result.append(this.hint).append(" helperText=").append(this.helperText).append(" placeholderText=").append(this.placeholderText).append("}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        byte enabled;
        // Written as an int 1 or 0 so the reader can test for exactly 1.
        if (this.hintEnabled) {
            enabled = 1;
        } else {
            enabled = 0;
        }

        parcel.writeInt(enabled);
        TextUtils.writeToParcel(this.hint, parcel, flags);
        TextUtils.writeToParcel(this.helperText, parcel, flags);
        TextUtils.writeToParcel(this.placeholderText, parcel, flags);
    }

    public TextInputSavedState(Parcelable superState) {
        super(superState);
    }

    public TextInputSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.error = creator.createFromParcel(parcel);
        int enabled = parcel.readInt();
        boolean isEnabled = true;
        // Only exactly 1 counts as enabled; any other int reads as false.
        if (enabled != 1) {
            isEnabled = false;
        }

        this.hintEnabled = isEnabled;
        this.hint = creator.createFromParcel(parcel);
        this.helperText = creator.createFromParcel(parcel);
        this.placeholderText = creator.createFromParcel(parcel);
    }

    static {
        CREATOR = new SavedStateCreator(1);
    }
}
