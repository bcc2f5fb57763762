/*
 * Implements press-and-hold reveal for the two password inputs. While a finger is down the text is
 * shown unmasked with one icon, and on release it is masked again with another. Variant 0 drives
 * firstInput and thirdIcon, and any other variant falls through to secondInput and fourthIcon.
 * Icons come from the view model's drawableProvider, cast to ReceiptHelper, and are applied
 * through its viewHelper.
 */
package coroutine.newpassword;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;

import app.imagecache.ReceiptHelper;

import app.ui.binding.FormBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordToggleListener implements View.OnTouchListener {
    public final int variant;
    public final FragmentChangePassNew fragment;
    public final FormBaseBinding binding;

    public PasswordToggleListener(FragmentChangePassNew fragment, FormBaseBinding formBaseBinding, int i) {
        this.variant = i;
        this.fragment = fragment;
        this.binding = formBaseBinding;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Stays true for the handled actions so the view keeps receiving the rest of the gesture.
        // Only unlisted actions report false.
        boolean actionHandled = true;
        int i = this.variant;
        FormBaseBinding formBaseBinding = this.binding;
        FragmentChangePassNew fragment2 = this.fragment;
        switch (i) {
            case 0:
                TextView tvEditText = formBaseBinding.firstInput;
                ImageView ivTogglePassword = formBaseBinding.thirdIcon;
                ProfileViewModel viewModel;
                // MotionEvent actions: 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL and 4
                // is ACTION_OUTSIDE. Any other action, such as ACTION_MOVE (2), is left unhandled.
                switch (motionEvent.getAction()) {
                    case 0:
                        viewModel = fragment2.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(ivTogglePassword, "ivTogglePassword");
                        Drawable show = ((ReceiptHelper) fragment2.getViewModel().drawableProvider).getDrawable(2131230868);
                        viewModel.getClass();
                        viewModel.viewHelper.setImage(ivTogglePassword, show);
                        // A null transformation method shows the raw characters.
                        tvEditText.setTransformationMethod(null);
                        break;
                    case 1:
                    // Cancel and outside are grouped with up, so the text is masked again even
                    // when the gesture ends without a normal release.
                    case 3:
                    case 4:
                        viewModel = fragment2.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(ivTogglePassword, "ivTogglePassword");
                        Drawable hide = ((ReceiptHelper) fragment2.getViewModel().drawableProvider).getDrawable(2131230870);
                        viewModel.getClass();
                        viewModel.viewHelper.setImage(ivTogglePassword, hide);
                        tvEditText.setTransformationMethod(new PasswordTransformationMethod());
                        break;
                    default:
                        // Returning false for moves and other actions leaves them to other
                        // handlers, and the current mask state is unchanged.
                        actionHandled = false;
                }
                return actionHandled;
        }
        // Reached for every variant other than 0. The logic mirrors the branch above, applied to
        // the confirmation input.
        TextView tvEditTextConfirm = formBaseBinding.secondInput;
        ImageView ivTogglePasswordConfirm = formBaseBinding.fourthIcon;
        ProfileViewModel viewModel2;
        switch (motionEvent.getAction()) {
            case 0:
                viewModel2 = fragment2.getViewModel();
                Intrinsics.checkNotNullExpressionValue(ivTogglePasswordConfirm, "ivTogglePasswordConfirm");
                Drawable show = ((ReceiptHelper) fragment2.getViewModel().drawableProvider).getDrawable(2131230868);
                viewModel2.getClass();
                viewModel2.viewHelper.setImage(ivTogglePasswordConfirm, show);
                tvEditTextConfirm.setTransformationMethod(null);
                break;
            case 1:
            case 3:
            case 4:
                viewModel2 = fragment2.getViewModel();
                Intrinsics.checkNotNullExpressionValue(ivTogglePasswordConfirm, "ivTogglePasswordConfirm");
                Drawable hide = ((ReceiptHelper) fragment2.getViewModel().drawableProvider).getDrawable(2131230870);
                viewModel2.getClass();
                viewModel2.viewHelper.setImage(ivTogglePasswordConfirm, hide);
                // A new PasswordTransformationMethod instance is created on each release.
                tvEditTextConfirm.setTransformationMethod(new PasswordTransformationMethod());
                break;
            default:
                actionHandled = false;
        }
        return actionHandled;
    }
}
