/*
 * A press removes the input's transformation method, so the characters display plainly, and
 * switches the icon to ic_password_hide. Release, cancel or an outside touch restore
 * PasswordTransformationMethod and ic_password_show. Drawables come from the presenter's
 * utilityHelper, cast to ReceiptHelper, and are applied with uiHelper.setIcon. Every other action
 * returns false and changes nothing.
 */
package app.newpass;

import app.imagecache.ReceiptHelper;

import app.ui.binding.FragmentNewpassFirstStepBinding;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Shows the password while the eye icon is pressed and hides it again on release or cancel.
public final class PasswordToggleListener implements View.OnTouchListener {
    // 0 toggles the password field, other values the confirmation field
    public final int classId;
    public final NewPassFirstStepFrag fragment;
    public final FragmentNewpassFirstStepBinding binding;

    public PasswordToggleListener(NewPassFirstStepFrag newPassFirstStepFrag, FragmentNewpassFirstStepBinding toolbarBinding, int i) {
        this.classId = i;
        this.fragment = newPassFirstStepFrag;
        this.binding = toolbarBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.classId) {
            case 0:
                FragmentNewpassFirstStepBinding toolbarBinding = this.binding;
                TextView textView = toolbarBinding.searchInput;
                ImageView imageView = toolbarBinding.sortIcon;
                // getAction is compared unmasked, so the raw values must equal the single-pointer
                // constants tested below.
                int action = motionEvent.getAction();
                NewPassFirstStepFrag newPassFirstStepFrag = this.fragment;
                if (action != 0) {
                    // 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE. Each restores
                    // masking, so the text does not stay readable once the gesture ends.
                    if (action == 1 || action == 3 || action == 4) {
                        newPassFirstStepFrag.getViewModel().uiHelper.setIcon(imageView, ((ReceiptHelper) newPassFirstStepFrag.getViewModel().utilityHelper).getDrawable(R.drawable.ic_password_show));
                        textView.setTransformationMethod(new PasswordTransformationMethod());
                    } else {
                        // ACTION_MOVE (2) and any other action return false and leave the state
                        // set by the down event.
                        return false;
                    }
                } else {
                    // 0 is ACTION_DOWN. A null transformation method shows the raw characters.
                    newPassFirstStepFrag.getViewModel().uiHelper.setIcon(imageView, ((ReceiptHelper) newPassFirstStepFrag.getViewModel().utilityHelper).getDrawable(R.drawable.ic_password_hide));
                    textView.setTransformationMethod(null);
                }
                // Returning true consumes the event. Consuming ACTION_DOWN is what lets this
                // listener receive the later up or cancel event.
                return true;
            default:
                FragmentNewpassFirstStepBinding toolbarBinding2 = this.binding;
                // The confirmation variant applies the same rules to filterInput and filterIcon,
                // testing ACTION_DOWN first.
                TextView textView2 = toolbarBinding2.filterInput;
                ImageView imageView2 = toolbarBinding2.filterIcon;
                int action2 = motionEvent.getAction();
                NewPassFirstStepFrag newPassFirstStepFrag2 = this.fragment;
                if (action2 == 0) {
                    newPassFirstStepFrag2.getViewModel().uiHelper.setIcon(imageView2, ((ReceiptHelper) newPassFirstStepFrag2.getViewModel().utilityHelper).getDrawable(R.drawable.ic_password_hide));
                    textView2.setTransformationMethod(null);
                } else {
                    // Any action other than up, cancel or outside returns false here, as in the
                    // password variant.
                    if (action2 != 1 && action2 != 3 && action2 != 4) {
                        return false;
                    }
                    newPassFirstStepFrag2.getViewModel().uiHelper.setIcon(imageView2, ((ReceiptHelper) newPassFirstStepFrag2.getViewModel().utilityHelper).getDrawable(R.drawable.ic_password_show));
                    textView2.setTransformationMethod(new PasswordTransformationMethod());
                }
                return true;
        }
    }
}
