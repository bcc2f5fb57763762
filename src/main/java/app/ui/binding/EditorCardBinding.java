/*
 * Declares the views of a card with a text input, clear, search and back controls, a title, a
 * subtitle and a container, plus a captcha view model reference. The constructor stores each
 * passed view under a generic name and again under the captcha screen's name, so both name sets
 * point to identical objects. The static inflate goes through DataBindingUtil with the
 * forgot-password captcha layout and casts whatever binding that layout maps to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.forgotpass.captcha.ForgotPassCaptchaViewModel;

public abstract class EditorCardBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final ImageView clearIcon;

    public final TextView subtitleView;

    public final ImageButton backButton;

    public final LinearLayout container;

    public final ImageView icon;

    public final TextInputEditText input;

    public final ImageView searchIcon;

    public final TextView titleView;

    /**
     * Read by the subclass on each executeBindings to reach captchaInput; while it is null the
     * input's bound text becomes null.
     */
    public ForgotPassCaptchaViewModel viewModel;

    /** The names the forgot-password captcha screen uses for the same views. */
    public final ImageView ivCaptcha;
    public final TextInputEditText etUserCaptcha;
    public final TextView tvRefreshCaptcha;
    public final ImageView ivClearEt;
    public final LinearLayout btnSendUserID;
    public final ImageView ivUp;
    public final ImageButton tvClose;
    public final TextView tvErrorEditText;

    public EditorCardBinding(View view, LinearLayout linearLayout, ImageView imageView, TextInputEditText textInputEditText, ImageView imageView2, ImageView imageView3, ImageButton imageButton, TextView textView, TextView textView2) {
        // No binding component is passed, and one local field slot is reserved, matching the
        // single LiveData the subclass registers under id 0.
        super((Object) null, view, 1);
        this.container = linearLayout;
        this.icon = imageView;
        this.input = textInputEditText;
        this.clearIcon = imageView2;
        this.searchIcon = imageView3;
        this.backButton = imageButton;
        this.titleView = textView;
        this.subtitleView = textView2;
        // Each alias is the same object as a generic field above, e.g. ivCaptcha and icon are one
        // ImageView, so a listener or visibility change made through either name affects the same
        // view.
        this.ivCaptcha = imageView;
        this.etUserCaptcha = textInputEditText;
        this.tvRefreshCaptcha = textView2;
        this.ivClearEt = imageView2;
        this.btnSendUserID = linearLayout;
        this.ivUp = imageView3;
        this.tvClose = imageButton;
        this.tvErrorEditText = textView;
    }

    /**
     * The cast holds only if the layout's mapper yields an EditorCardBinding subtype;
     * attachToParent has the usual LayoutInflater meaning.
     */
    public static EditorCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (EditorCardBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.nornetia.qram.R.layout.fragment_forgot_pass_captcha, parent, attachToParent, null);
    }
}
