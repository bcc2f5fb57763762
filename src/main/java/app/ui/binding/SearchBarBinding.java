/*
 * Declares the forgot-password screen's views, namely a container, a text input, two image views,
 * a back button and two text views, plus the ForgotPassViewModel the subclass reads. The
 * constructor stores each view under a generic name and again under the screen's own name, and
 * inflate goes through DataBindingUtil with a fixed layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.forgotpass.ForgotPassViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final ImageButton backButton;

    public final LinearLayout container;

    public final TextInputEditText input;

    public final ImageView clearIcon;

    public final TextView titleView;

    public final ImageView icon;

    public final TextView subtitleView;

    /**
     * Read on each executeBindings to reach errorLiveData; while null, the input's bound text is
     * null.
     */
    public ForgotPassViewModel viewModel;

    /** The names the forgot-password screen uses for the same views. */
    public final TextInputEditText etUserId;
    public final ImageButton tvClose;
    public final ImageView ivUp;
    public final ImageView ivClearEt;
    public final TextView tvErrorEditText;
    public final LinearLayout btnSend;

    /**
     * Views are positional; SearchBarBindingImpl passes mapped slots in exactly this order.
     */
    public SearchBarBinding(View view, LinearLayout linearLayout, TextInputEditText textInputEditText, ImageView imageView, ImageView imageView2, ImageButton imageButton, TextView textView, TextView textView2) {
        // One local field slot, for the error LiveData registered under id 0.
        super((Object) null, view, 1);
        this.container = linearLayout;
        this.input = textInputEditText;
        this.icon = imageView;
        this.clearIcon = imageView2;
        this.backButton = imageButton;
        this.titleView = textView;
        this.subtitleView = textView2;
        // ivUp is the same view as clearIcon and ivClearEt the same as icon, so the alias names do
        // not follow the generic ones one for one.
        this.etUserId = textInputEditText;
        this.tvClose = imageButton;
        this.ivUp = imageView2;
        this.ivClearEt = imageView;
        this.tvErrorEditText = textView;
        this.btnSend = linearLayout;
    }

    /**
     * The cast holds only if that layout id maps to a SearchBarBinding subtype.
     */
    public static SearchBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SearchBarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558473, parent, attachToParent, null);
    }
}
