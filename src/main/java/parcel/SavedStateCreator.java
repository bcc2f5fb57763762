package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.textinput.TextInputSavedState;

/**
 * Creator for saved view states. Kind 1 reads a TextInputSavedState, with the given class loader
 * or none.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new TextInputSavedState(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TextInputSavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextInputSavedState[size];
    }
}
