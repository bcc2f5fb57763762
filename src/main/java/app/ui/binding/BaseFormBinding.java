/*
 * Holds typed references to the views of the first change-password layout, plus the
 * ChangePassOldViewModel that a binding pass reads. Each view is stored under two names, a generic
 * one and a layout-specific one, and both are assigned from the same constructor argument, so the
 * two names refer to one object. The concrete subclass supplies the views from its mapped-bindings
 * array. inflate builds the binding through DataBindingUtil from the fragment_changepass_old
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.changepassword.ChangePassOldViewModel;

public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final ImageView actionIcon;
    public final ImageButton closeButton;
    public final ImageView leadingIcon;
    public final TextView label;
    public final ImageView trailingIcon;
    public ChangePassOldViewModel model;
    public final TextInputEditText inputField;
    public final LinearLayout layout;
    public final LinearLayout secondaryLayout;

    /** The names the first change-password step uses for the same views. */
    public final TextInputEditText etInputPassword;
    public final LinearLayout btnChangePass;
    public final ImageView ivClearEt;
    public final ImageView ivUp;
    public final ImageButton tvClose;
    public final TextView tvErrorEditText;

    public BaseFormBinding(View root, LinearLayout linearBottomButton, TextInputEditText inputFullName, ImageView iconAdd, ImageView iconSearch, ImageView iconSearchBar, LinearLayout linearSeparator, RelativeLayout relativeHeader, RelativeLayout relativeSearch, ImageButton buttonClose, TextView titleDropDown) {
        // The third argument reserves one observer slot, which the subclass uses for the view
        // model's text LiveData.
        super(null, root, 1);
        this.layout = linearBottomButton;
        this.inputField = inputFullName;
        this.leadingIcon = iconAdd;
        this.trailingIcon = iconSearch;
        this.actionIcon = iconSearchBar;
        this.secondaryLayout = linearSeparator;
        this.firstPanel = relativeHeader;
        this.secondPanel = relativeSearch;
        this.closeButton = buttonClose;
        this.label = titleDropDown;
        // These assignments reuse the arguments above, so each alias is the same view as its
        // generic field; changing a view here means changing both names or they diverge.
        this.etInputPassword = inputFullName;
        this.btnChangePass = linearBottomButton;
        this.ivClearEt = iconAdd;
        this.ivUp = iconSearchBar;
        this.tvClose = buttonClose;
        this.tvErrorEditText = titleDropDown;
    }

    /** The step's presenter, read by the binding pass. */
    public ChangePassOldViewModel getViewModel() {
        return this.model;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so the new model
     * is read on the next pass that some other change schedules.
     */
    public void setViewModel(ChangePassOldViewModel viewModel) {
        this.model = viewModel;
    }

    public static BaseFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast holds only if that layout resolves to this binding class; the null last
        // argument selects the default binding component.
        return (BaseFormBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.nornetia.qram.R.layout.fragment_changepass_old, parent, attachToParent, null);
    }
}
