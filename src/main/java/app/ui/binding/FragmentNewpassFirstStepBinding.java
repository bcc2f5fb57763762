/*
 * Declares the abstract base binding for the first new-password step. Its constructor stores each
 * received view under a generic field name and again under a screen-specific alias. Both names
 * refer to the same object, so a change made through etInputPassword is the same change as through
 * searchInput. inflate goes through DataBindingUtil, which creates the binding the library
 * registered for the layout and returns it as this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.newpass.NewPassFirstStepPresenter;

/**
 * Holds the views of the first new-password step and its presenter. FragmentNewpassFirstStepBindingImpl shows
 * errorState in searchInput and loadingState in filterInput. It attaches clearCallback and
 * textListener to those inputs through BitOps.m.
 */
public abstract class FragmentNewpassFirstStepBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final ImageView closeIcon;

    public final TextView countView;

    public final TextInputEditText filterInput;

    public final ImageView filterIcon;

    public final ImageButton backButton;

    public final LinearLayout container;

    public final ImageView menuIcon;

    public final ImageView moreIcon;

    public final TextInputEditText searchInput;

    public final ImageView sortIcon;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Public and mutable, and not assigned in this class; it stays null until other code sets it.
     */
    public NewPassFirstStepPresenter viewModel;

    /** The names the new-password screen uses for the same views. */
    public final TextInputEditText etInputPassword;
    public final TextInputEditText etInputPasswordConfirm;
    public final ImageView ivShowPassword;
    public final ImageView ivShowPasswordConfirm;
    public final LinearLayout btnLogin;
    public final ImageView ivUp;
    public final ImageView ivClearEt;
    public final ImageView ivClearEtConfirm;
    public final ImageButton tvClose;
    public final TextView tvErrorEditText;
    public final TextView tvErrorEditTextConfirm;

    public FragmentNewpassFirstStepBinding(View view, LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageButton imageButton, TextView textView, TextView textView2, TextView textView3) {
        // The 2 matches the two slots, 0 and 1, passed to X in FragmentNewpassFirstStepBindingImpl.
        super((Object) null, view, 2);
        // Each pair of assignments below stores one argument twice. For example, imageView3
        // becomes both sortIcon and ivShowPassword, and linearLayout both container and btnLogin.
        // countView alone has no alias.
        this.container = linearLayout;
        this.searchInput = textInputEditText;
        this.filterInput = textInputEditText2;
        this.menuIcon = imageView;
        this.closeIcon = imageView2;
        this.sortIcon = imageView3;
        this.filterIcon = imageView4;
        this.moreIcon = imageView5;
        this.backButton = imageButton;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.countView = textView3;
        this.etInputPassword = textInputEditText;
        this.etInputPasswordConfirm = textInputEditText2;
        this.ivShowPassword = imageView3;
        this.ivShowPasswordConfirm = imageView4;
        this.btnLogin = linearLayout;
        this.ivUp = imageView5;
        this.ivClearEt = imageView;
        this.ivClearEtConfirm = imageView2;
        this.tvClose = imageButton;
        this.tvErrorEditText = textView;
        this.tvErrorEditTextConfirm = textView2;
    }

    public static FragmentNewpassFirstStepBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The null component argument means no DataBindingComponent is supplied. The cast assumes
        // the binding created for this layout extends this class.
        return (FragmentNewpassFirstStepBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.nornetia.qram.R.layout.fragment_newpass_first_step, parent, attachToParent, null);
    }
}
