/*
 * Declares the login form's views, namely three text inputs, five labels, two image views and two
 * containers, plus the LoginViewModel that FormBindingImpl reads. The constructor only stores each
 * passed view under its field; observing data and attaching watchers happen in the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.login.observers.LoginViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final ImageView avatarIcon;

    public final TextView addressLabel;

    public final LinearLayout container;

    public final TextView emailLabel;

    public final TextInputEditText emailInput;

    public final LinearLayout detailsContainer;

    public final ImageView icon;

    public final TextInputEditText nameInput;

    public final TextView nameLabel;

    public final TextInputEditText phoneInput;

    public final TextView phoneLabel;

    public final TextView statusLabel;

    /**
     * Set through FormBindingImpl.setVariable, which also flags a rebind; a direct write is only
     * picked up by the next executeBindings.
     */
    public LoginViewModel viewModel;

    /** The login form's message line under the captcha field (FragmentLoginBinding sets it). */
    public TextView tvErrorCaptchaEditText;

    /**
     * Parameters are positional and FormBindingImpl passes mapped slots in exactly this order, so
     * reordering either side silently swaps views or fails on a cast.
     */
    public FormBinding(View view, LinearLayout linearLayout, ImageView imageView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ImageView imageView2, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // Three local field slots, one for each error LiveData the subclass registers under ids 0,
        // 1 and 2.
        super((Object) null, view, 3);
        this.container = linearLayout;
        this.icon = imageView;
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.phoneInput = textInputEditText3;
        this.avatarIcon = imageView2;
        this.detailsContainer = linearLayout2;
        this.nameLabel = textView;
        this.emailLabel = textView2;
        this.phoneLabel = textView3;
        this.addressLabel = textView4;
        this.statusLabel = textView5;
    }
}
