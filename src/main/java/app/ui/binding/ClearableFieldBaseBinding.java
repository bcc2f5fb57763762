/*
 * Abstract data-binding base for a text field with a clear control. A subclass finds the views and
 * passes them in, and the constructor stores each one under a general name and again under an
 * alias the screen code uses. The viewModel field is the binding variable that a subclass reads
 * when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import refundapproval.ApprovalSecondStepViewModel;

public abstract class ClearableFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout container;
    public final TextInputEditText inputField;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageButton clearButton;
    public final TextView helperText;

    /**
     * Set through the subclass's setVariable; while it is null, the subclass binds null text.
     */
    public ApprovalSecondStepViewModel viewModel;

    /** The same views under the names the approval screen (FragmentApprovalSecondStep) reads. */
    public final ImageView ivUp;
    public final ImageView ivClearEt;
    public final TextView tvErrorEditText;
    public final LinearLayout btnLogin;
    public final TextView tvClose;

    public ClearableFieldBaseBinding(
            View view, LinearLayout container, TextInputEditText inputField,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageButton clearButton, TextView helperText
    ) {
        // Reserves one observed-field slot for the LiveData that the subclass registers in slot 0.
        super(null, view, DEFAULT_INDEX + 1);
        this.container = container;
        this.inputField = inputField;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.clearButton = clearButton;
        this.helperText = helperText;
        this.ivUp = thirdIcon;
        this.ivClearEt = firstIcon;
        this.tvErrorEditText = helperText;
        this.btnLogin = container;
        // Found by ID on the root rather than passed in, so it is null when the layout has no such
        // view.
        this.tvClose = view.findViewById(com.nornetia.qram.R.id.tvClose);
    }

    public static ClearableFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast fails with ClassCastException if the inflater returns a different binding type.
        return (ClearableFieldBaseBinding) refundapproval.BindingInflater.INFLATE.invoke(inflater, parent, attachToParent);
    }
}
