/*
 * While the eye icon is held down, the form's text field shows its plain text, and once the touch
 * ends the text is masked again. The fragment's view model supplies both icon drawables and sets
 * them through its view helper, so the icon and the masking change together on each touch event.
 */
package app.login.observers;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetia.qram.feature.login.login.FragmentLogin;

import app.ui.binding.FormBinding;

/**
 * The login form's case of the shared password toggle (refundapproval.PasswordToggleListener): pressing
 * the eye icon shows the password, releasing it masks the password again.
 */
public final class LoginPasswordToggle implements View.OnTouchListener {
    public final FragmentLogin view;
    public final FormBinding binding;
    public final int kind;

    public LoginPasswordToggle(FragmentLogin view, FormBinding binding, int kind) {
        this.view = view;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FragmentLogin login = this.view;
        TextView emailInput = this.binding.emailInput;
        ImageView ivTogglePas2 = this.binding.avatarIcon;
        // These are MotionEvent action codes: 0 is a press, 1 a release, 3 a cancel and 4 a touch
        // outside. Returning true consumes the event, so the rest of the press keeps coming to
        // this listener.
        switch (event.getAction()) {
            case 0:
                login.getViewModel().viewHelper.setIcon(ivTogglePas2, login.getViewModel().getDrawable(2131230938));
                emailInput.setTransformationMethod(null);
                return true;
            case 1:
            case 3:
            case 4:
                login.getViewModel().viewHelper.setIcon(ivTogglePas2, login.getViewModel().getDrawable(2131230937));
                emailInput.setTransformationMethod(new PasswordTransformationMethod());
                return true;
            default:
                return false;
        }
    }
}
