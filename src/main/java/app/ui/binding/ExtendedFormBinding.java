/*
 * Declares typed references to the force-change screen's views and the ForceChangePresenter that a
 * binding pass reads; a subclass provides the views from its mapped array. The two message-line
 * fields are not final and this constructor does not set them, so they stay null until they are
 * assigned directly. The third super argument reserves two observer slots, one for each LiveData
 * the subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.forcechange.ForceChangePresenter;

public abstract class ExtendedFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final ImageView actionIcon;
    public final ImageButton closeButton;
    public final ImageView clearIcon;
    public final TextView footerLabel;
    public final ImageView iconExtra;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LinearLayout layout;
    public final TextInputEditText primaryInput;
    public final TextView secondaryInput;
    public final TextView titleLabel;
    public final TextInputEditText subtitleLabel;
    public ForceChangePresenter model;

    /** The force-change screen's message lines under the two fields (FragmentForceChangeBinding sets them). */
    public TextView tvErrorEditText;
    public TextView tvErrorEditTextConfirm;

    public ExtendedFormBinding(View root, LinearLayout linearForceChange, TextInputEditText inputEmail, TextInputEditText inputPassword, ImageView iconLeft, ImageView iconRight, ImageView iconExtra, ImageView iconPassword, ImageView iconLeadingNewPls, ImageButton buttonClose, TextView hint, TextView editTextPassword, TextView labelPassword) {
        super(null, root, 2);
        this.layout = linearForceChange;
        this.primaryInput = inputEmail;
        // The inputPassword argument is stored as subtitleLabel, which is the second editable
        // field the subclass binds.
        this.subtitleLabel = inputPassword;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconExtra = iconExtra;
        this.clearIcon = iconPassword;
        this.actionIcon = iconLeadingNewPls;
        this.closeButton = buttonClose;
        this.titleLabel = hint;
        this.secondaryInput = editTextPassword;
        this.footerLabel = labelPassword;
    }
}
