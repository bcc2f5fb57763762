/*
 * End icon delegate that makes a text input layout's end icon a password visibility toggle. setUp
 * sets the icon drawable, content description and click listener, then registers listeners for
 * edit text attachment and end icon changes. If an edit text is already attached, the attach
 * listener runs at once instead of waiting for a later attach. isPasswordInput reports whether the
 * edit text's text is currently masked.
 */
package app.textinput;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final OnEditTextAttachedListener onEditTextAttachedListener;
    public final OnEndIconChangedListener onEndIconChangedListener;
    public final OnEndIconClickListener endIconClickListener;

    @Override
    public final void setUp() {
        Drawable drawable = com.bumptech.glide.c_2.q(this.context, 2131230857);
        TextInputLayout layout = this.textInputLayout;
        layout.setEndIconDrawable(drawable);
        layout.setEndIconContentDescription(layout.getResources().getText(2131951967));
        layout.setEndIconOnClickListener(new DelegateClickListener(this, 2));
        // The listener instances were created once in the constructor, so each setUp call
        // registers those same objects.
        layout.editTextAttachedListeners.add(this.onEditTextAttachedListener);
        // Runs the attach listener now when an edit text already exists; otherwise it would fire
        // only on a later attach.
        if (layout.editText != null) {
            this.onEditTextAttachedListener.onEditTextAttached(layout);
        }

        layout.endIconChangedListeners.add(this.onEndIconChangedListener);
        EditText editText = layout.getEditText();
        if (editText != null) {
            // Password input types start out masked
            if (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    /**
     * True only when an edit text exists and its transformation is a PasswordTransformationMethod;
     * it checks the masking, not the input type.
     */
    public static boolean isPasswordInput(PasswordToggleEndIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        boolean masked = editText != null && editText.getTransformationMethod()
                instanceof PasswordTransformationMethod;
        return masked;
    }

    public PasswordToggleEndIconDelegate(TextInputLayout layout) {
        super(layout);
        // Built here and held in final fields so setUp always registers these same instances.
        this.endIconClickListener = new OnEndIconClickListener(this, 1);
        this.onEditTextAttachedListener = new OnEditTextAttachedListener(this, 2);
        this.onEndIconChangedListener = new OnEndIconChangedListener(this, 2);
    }
}
