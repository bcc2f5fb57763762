/*
 * Holds the views of the fourth forgot-ID step: the buttons btn0 to btn9, back and delete, the
 * illustration, the code field, the countdown and the resend texts. inflate hands the view lookup
 * to the shared inflater object and casts what it returns, so the only wiring here is the
 * constructor storing each view it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import forgotid.stepfour.ForgotIdStepFourBindingInflater;

/**
 * View binding of fragment_forgot_id_step_four: the keypad (btn0 to btn9, back and delete), the illustration, the
 * entered code, the countdown and the resend texts.
 */
public final class FragmentForgotIdStepFourBinding implements ViewBinding {

    /**
     * Returned by getRoot as the binding's top-level view.
     */
    public final NestedScrollView rootView;

    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;

    public final ImageView btnBack;

    public final ImageView btnDelete;

    public final ImageView ivIllustration;

    /** The text that starts a resend; clickable only once the countdown allows it. */
    public final TextView resendButton;

    public final TextView resendText;

    public final ImageView ivUp;

    public final EditText pinInput;

    public final TextView timerText;

    /**
     * Stores each argument as is, with no null checks, so the caller must pass every view already
     * found.
     */
    public FragmentForgotIdStepFourBinding(NestedScrollView rootView, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, ImageView btnBack, ImageView btnDelete, ImageView ivIllustration, TextView resendButton, TextView resendText, ImageView ivUp, EditText pinInput, TextView timerText) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.ivIllustration = ivIllustration;
        this.resendButton = resendButton;
        this.resendText = resendText;
        this.ivUp = ivUp;
        this.pinInput = pinInput;
        this.timerText = timerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentForgotIdStepFourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the inflater object returns this class; any other type fails with
        // ClassCastException.
        return (FragmentForgotIdStepFourBinding) ForgotIdStepFourBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
