/*
 * Abstract data-binding base for a search-style field. A subclass passes in the views, and the
 * constructor stores them under general names and again under screen-facing aliases. The viewModel
 * field is the binding variable the subclass reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import refundapproval.ApprovalFirstStepViewModel;

public abstract class SearchFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout container;
    public final TextInputEditText inputField;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageButton clearButton;
    public final TextView helperText;

    public ApprovalFirstStepViewModel viewModel;

    /** The same views under the names the approval screen (FragmentApprovalFirstStep) reads. */
    public final ImageButton ivUp;
    public final ImageView ivClearEt;
    public final TextView errorMessageText;
    public final LinearLayout btnLogin;
    public final TextView tvClose;

    public SearchFieldBaseBinding(
            View view, LinearLayout container, TextInputEditText inputField,
            ImageView startIcon, ImageView endIcon, ImageButton clearButton,
            TextView helperText
    ) {
        // One observed-field slot, for the LiveData that a subclass registers in slot 0.
        super(null, view, DEFAULT_INDEX + 1);
        this.container = container;
        this.inputField = inputField;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.clearButton = clearButton;
        this.helperText = helperText;
        // Aliases traced: ivUp is the clearButton ImageButton, ivClearEt is startIcon, and endIcon
        // has no alias.
        this.ivUp = clearButton;
        this.ivClearEt = startIcon;
        this.errorMessageText = helperText;
        this.btnLogin = container;
        // Found by ID on the root, so it is null when the layout lacks this view.
        this.tvClose = view.findViewById(com.nornetia.qram.R.id.tvClose);
    }

    public static SearchFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation is delegated to FirstStepBindingInflater.INSTANCE; the cast fails if it
        // returns another binding type.
        return (SearchFieldBaseBinding) refundapproval.FirstStepBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
