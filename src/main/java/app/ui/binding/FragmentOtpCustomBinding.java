package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import feature.otp.OtpBindingInflater;

/**
 * View binding of fragment_otp_custom: the keypad (btn0 to btn9, submit and backspace), the illustration, the
 * entered code, the countdown and the resend texts.
 */
public final class FragmentOtpCustomBinding implements ViewBinding {

    public final NestedScrollView root;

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

    /** Submit key of the keypad. */
    public final ImageView btnBack;

    /** Backspace key of the keypad (id btnDelete). */
    public final ImageView btnBackspace;

    public final ImageView ivIllustration;

    /** The text that starts a resend; clickable only once the countdown allows it. */
    public final TextView primaryButton;

    public final TextView resendText;

    /** The toolbar's up arrow: leaves for the login screen. */
    public final ImageView ivUp;

    public final EditText otpInput;

    public final TextView timerText;

    /** The same views under the names the OTP fragment uses: the root, the subtitle (textResendButton),
     * the illustration, the resend text, backspace, submit and the toolbar's up arrow. */
    public final NestedScrollView rootLayout;
    public final TextView otpSubtitle;
    public final ImageView otpIcon;
    public final TextView tvResend;
    public final ImageView btnClear;
    public final ImageView backButton;
    public final ImageView btnDelete;

    public FragmentOtpCustomBinding(NestedScrollView root, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, ImageView btnBack, ImageView btnBackspace, ImageView ivIllustration, TextView primaryButton, TextView resendText, ImageView ivUp, EditText otpInput, TextView timerText) {
        this.root = root;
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
        this.btnBackspace = btnBackspace;
        this.ivIllustration = ivIllustration;
        this.primaryButton = primaryButton;
        this.resendText = resendText;
        this.ivUp = ivUp;
        this.otpInput = otpInput;
        this.timerText = timerText;
        this.rootLayout = root;
        this.otpSubtitle = primaryButton;
        this.otpIcon = ivIllustration;
        this.tvResend = resendText;
        this.btnClear = btnBackspace;
        this.backButton = btnBack;
        this.btnDelete = ivUp;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentOtpCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentOtpCustomBinding) OtpBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
