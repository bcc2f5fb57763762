package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import F4.ApprovalFirstStepViewModel;

/**
 * Base for a text field layout whose text is driven by ApprovalFirstStepViewModel.
 */
public abstract class SearchFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout container;
    public final TextInputEditText inputField;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageButton clearButton;
    public final TextView helperText;

    /**
     * Read on each N() pass of the subclass. Null leaves the field text null.
     */
    public ApprovalFirstStepViewModel viewModel;

    public SearchFieldBaseBinding(
            View view, LinearLayout container, TextInputEditText inputField,
            ImageView startIcon, ImageView endIcon, ImageButton clearButton,
            TextView helperText
    ) {
        // Reserves one observed-field slot, which the subclass uses as slot 0 for its live data.
        super(null, view, DEFAULT_INDEX + 1);
        this.container = container;
        this.inputField = inputField;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.clearButton = clearButton;
        this.helperText = helperText;
    }
}
