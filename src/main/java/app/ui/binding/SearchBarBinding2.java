/*
 * Declares typed references to the forgot-user-id layout's views and the CompactViewModel that a
 * binding pass reads. Four views are kept under two names each, and both names are set from the
 * same constructor argument. The base class reserves one observer slot for the subclass's text
 * LiveData. inflate builds the binding from the fragment_forgot_id layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import compact.CompactViewModel;

public abstract class SearchBarBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final ImageButton actionButton;
    public final ImageView icon;
    public final LinearLayout layout;
    public final TextView titleLabel;
    public final TextInputEditText inputField;
    public CompactViewModel model;

    /** The names the forgot-user-id screen uses for the same views. */
    public final TextInputEditText etUserId;
    public final ImageView ivClearEt;
    public final ImageButton tvClose;
    public final LinearLayout btnSendEmail;

    public SearchBarBinding2(View root, LinearLayout linearSearchBar, TextInputEditText inputFullName, ImageView iconProfile, ImageButton buttonClose, TextView hint) {
        super(null, root, 1);
        this.layout = linearSearchBar;
        this.inputField = inputFullName;
        this.icon = iconProfile;
        this.actionButton = buttonClose;
        this.titleLabel = hint;
        // These reuse the arguments above, so each alias is the same object as its generic field.
        this.etUserId = inputFullName;
        this.ivClearEt = iconProfile;
        this.tvClose = buttonClose;
        this.btnSendEmail = linearSearchBar;
    }

    public static SearchBarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast holds only if that layout resolves to this binding class.
        return (SearchBarBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, com.nornetia.qram.R.layout.fragment_forgot_id, parent, attachToParent, null);
    }
}
