/*
 * Abstract data-binding base for a two-input form. The constructor takes twelve views from a
 * subclass and stores each under a general name and again under the alias that the new-password
 * screen code reads. The viewModel field is the binding variable, and inflate builds the
 * fragment_changepass_new layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import coroutine.newpassword.ProfileViewModel;

public abstract class FormBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    /** Read by the inflater before inflating, so this class is initialised first. */
    public static final int INIT_FLAG = 0;
    public final LinearLayout container;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageButton clearButton;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Null until a subclass sets it; nothing in this class reads it.
     */
    public ProfileViewModel viewModel;

    /** The names the new-password step of change password uses for the same views. */
    public final TextInputEditText etInputPassword;
    public final TextInputEditText etInputPasswordConfirm;
    public final LinearLayout btnChangePass;
    public final ImageView ivClearEt;
    public final ImageView ivClearEtConfirm;
    public final ImageView ivUp;
    public final ImageButton tvClose;
    public final TextView tvErrorEditText;
    public final TextView tvErrorEditTextConfirm;

    public FormBaseBinding(
            View view, LinearLayout container, TextInputEditText firstInput,
            TextInputEditText secondInput, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
            ImageButton clearButton, TextView firstText, TextView secondText,
            TextView thirdText
    ) {
        // Reserves two observed-field slots (0 + 2) for a subclass's LiveData registrations.
        super(null, view, DEFAULT_INDEX + 2);
        this.container = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.clearButton = clearButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.etInputPassword = firstInput;
        this.etInputPasswordConfirm = secondInput;
        this.btnChangePass = container;
        this.ivClearEt = firstIcon;
        this.ivClearEtConfirm = secondIcon;
        // Aliases traced: ivUp is fifthIcon, tvClose is the clearButton ImageButton and
        // btnChangePass is the container; thirdIcon, fourthIcon and thirdText get no alias.
        this.ivUp = fifthIcon;
        this.tvClose = clearButton;
        this.tvErrorEditText = firstText;
        this.tvErrorEditTextConfirm = secondText;
    }

    public static FormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component. The cast holds only while the binding generated for
        // this layout extends FormBaseBinding; otherwise it throws ClassCastException.
        return (FormBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.nornetia.qram.R.layout.fragment_changepass_new, parent, attachToParent, null);
    }
}
