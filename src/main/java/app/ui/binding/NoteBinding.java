/*
 * Declares typed references to the views of a note layout and the ForgotIdStepThreeViewModel that
 * a binding pass reads; the concrete subclass maps the views and passes them in through the
 * constructor. The third super argument reserves a single observer slot, which the subclass uses
 * for the model's message LiveData. model is a plain field that the subclass's setVariable
 * assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.forgotid.ForgotIdStepThreeViewModel;

public abstract class NoteBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final ImageButton actionButton;
    public final ImageView icon;
    public final LinearLayout layout;
    public final ImageView leadingIcon;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    public final ImageView trailingIcon;
    public final TextInputEditText inputField;
    public ForgotIdStepThreeViewModel model;

    public NoteBinding(View root, LinearLayout linearNote, ImageView iconImage, TextInputEditText inputLastName, ImageView iconBatteryLevel, ImageView iconStatus, ImageButton buttonDeleteSchedule, TextView labelMessage, TextView labelToDo) {
        super(null, root, 1);
        this.layout = linearNote;
        this.icon = iconImage;
        this.inputField = inputLastName;
        this.leadingIcon = iconBatteryLevel;
        this.trailingIcon = iconStatus;
        this.actionButton = buttonDeleteSchedule;
        this.titleLabel = labelMessage;
        this.subtitleLabel = labelToDo;
    }
}
