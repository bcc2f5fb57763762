/*
 * Accessibility delegate that describes a text input layout's edit text to assistive services.
 * onInitializeAccessibilityNodeInfo lets the base delegate fill the node, then reads text, hint,
 * error, placeholder and counter data from the layout. It overrides the node's text, hint, max
 * length and error from those values. For the node's text it prefers typed text, then the hint
 * (with the placeholder while the hint is collapsed), then the placeholder alone.
 */
package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import nodeinfo.AccessibilityNodeInfoCompat;
import viewcompat.AccessibilityDelegateCompat;

public class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout textInputLayout;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.info;
        // Base fill runs first so every setting below overrides it.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        TextInputLayout layout = this.textInputLayout;
        EditText editText = layout.getEditText();
        CharSequence text;
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }

        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int maxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean isTextEmpty = TextUtils.isEmpty(text);
        boolean isHintEmpty = TextUtils.isEmpty(hint);
        boolean hintExpanded = layout.hintExpanded;
        boolean isErrorEmpty = TextUtils.isEmpty(error);
        boolean showingError;
        // An error is reported when either the error or the counter overflow description is
        // non-empty.
        if (!isErrorEmpty || !TextUtils.isEmpty(counterOverflowDescription)) {
            showingError = true;
        } else {
            showingError = false;
        }

        String hintText;
        if (!isHintEmpty) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }

        if (!isTextEmpty) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            // Placeholder is added only while the hint is not expanded, e.g. hint "Amount" with
            // placeholder "0.00" gives "Amount, 0.00".
            if (!hintExpanded && placeholderText != null) {
                StringBuilder builder = new StringBuilder();
                info.setText(builder.append(hintText).append(", ").append(placeholderText).toString());
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hintText)) {
            // From API 26 the node has a separate hint field.
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintText);
            } else {
                // Older platforms have no hint text, so it is appended to the text
                CharSequence combined;
                if (!isTextEmpty) {
                    StringBuilder builder = new StringBuilder();
                    // Overwrites the text set above, e.g. text "42" and hint "Amount" become "42,
                    // Amount"; with no text the hint alone is used.
                    combined = builder.append(text).append(", ").append(hintText).toString();
                } else {
                    combined = hintText;
                }

                info.setText(combined);
            }

            if (Build.VERSION.SDK_INT >= 26) {
                // Flags that the hint is what is shown while the field has no text.
                nodeInfo.setShowingHintText(isTextEmpty);
            } else {
                // Older platforms store the same flag through the compat wrapper.
                info.setBoolean(4, isTextEmpty);
            }
        }

        // Max length is reported only when the text length equals the counter maximum, else -1;
        // e.g. maximum 10 gives -1 with 7 characters and 10 with 10 characters.
        if (text == null || text.length() != maxLength) {
            maxLength = -1;
        }

        nodeInfo.setMaxTextLength(maxLength);
        if (showingError) {
            if (isErrorEmpty) {
                // Falls back to the counter overflow description when the error itself is empty.
                error = counterOverflowDescription;
            }

            nodeInfo.setError(error);
        }

        if (editText != null) {
            editText.setLabelFor(2131362503);
        }

    }

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
