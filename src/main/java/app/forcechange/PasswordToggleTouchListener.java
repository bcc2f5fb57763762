/*
 * Shows or masks a password field on the forced password change screen while its eye icon is
 * pressed, with one listener per field. The mode chosen at construction picks the views from the
 * binding: 0 uses the main password input and its toggle, and any other value uses the
 * confirmation input and its toggle. Each handled touch swaps the icon drawable, fetched through
 * the fragment's view model helpers, together with the field's transformation method, so icon and
 * text state change in step.
 */
package app.forcechange;

import app.ui.binding.FragmentForceChangeBinding;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;

import app.imagecache.ReceiptHelper;

public final class PasswordToggleTouchListener implements View.OnTouchListener {

    public final ForceChangeFragment fragment;
    public final FragmentForceChangeBinding binding;
    public final int mode;

    public PasswordToggleTouchListener(ForceChangeFragment forceChangeFragment, FragmentForceChangeBinding fragmentForceChangeBinding, int i7) {
        this.mode = i7;
        this.fragment = forceChangeFragment;
        this.binding = fragmentForceChangeBinding;
    }

    // The password is shown while the toggle is held down and hidden again on release
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                TextView passwordInput = this.binding.etInputPassword;
                ImageView imageView = this.binding.ivTogglePassword;
                // Action 0 is MotionEvent.ACTION_DOWN, and 1, 3 and 4 are ACTION_UP, ACTION_CANCEL
                // and ACTION_OUTSIDE, so the field is masked again however the press ends.
                int action = motionEvent.getAction();
                ForceChangeFragment forceChangeFragment = this.fragment;
                boolean z7 = true;
                if (action != 0) {
                    if (action != 1 && action != 3 && action != 4) {
                        // Other actions, such as ACTION_MOVE, change nothing and return false, so
                        // the event is not consumed here.
                        z7 = false;
                    } else {
                        ForceChangePresenter viewModel = forceChangeFragment.getViewModel();
                        Drawable drawable = ((ReceiptHelper) forceChangeFragment.getViewModel().utilityHelper).getDrawable(R.drawable.img_show_password);
                        viewModel.viewHelper.setDrawable(imageView, drawable);
                        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    }
                } else {
                    ForceChangePresenter viewModel = forceChangeFragment.getViewModel();
                    Drawable drawable = ((ReceiptHelper) forceChangeFragment.getViewModel().utilityHelper).getDrawable(R.drawable.img_hide_password);
                    viewModel.viewHelper.setDrawable(imageView, drawable);
                    // Clearing the transformation method shows the typed characters as plain text
                    // until the next release event.
                    passwordInput.setTransformationMethod(null);
                }
                // Returning true for the down event consumes it, which keeps the following up or
                // cancel events coming to this view.
                return z7;
            }
            default: {
                // These are the same steps as mode 0, but on the confirmation field and its
                // toggle, so a change to one branch has to be copied to the other.
                TextView passwordInput2 = this.binding.etInputPasswordConfirm;
                ImageView imageView2 = this.binding.ivTogglePasswordConfirm;
                int action2 = motionEvent.getAction();
                ForceChangeFragment forceChangeFragment2 = this.fragment;
                boolean z7 = true;
                if (action2 != 0) {
                    if (action2 != 1 && action2 != 3 && action2 != 4) {
                        z7 = false;
                    } else {
                        ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                        Drawable drawable = ((ReceiptHelper) forceChangeFragment2.getViewModel().utilityHelper).getDrawable(R.drawable.img_show_password);
                        viewModel.viewHelper.setDrawable(imageView2, drawable);
                        passwordInput2.setTransformationMethod(new PasswordTransformationMethod());
                    }
                } else {
                    ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                    Drawable drawable = ((ReceiptHelper) forceChangeFragment2.getViewModel().utilityHelper).getDrawable(R.drawable.img_hide_password);
                    viewModel.viewHelper.setDrawable(imageView2, drawable);
                    passwordInput2.setTransformationMethod(null);
                }
                return z7;
            }
        }
    }
}
