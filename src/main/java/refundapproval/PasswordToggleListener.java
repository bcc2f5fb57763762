/*
 * Touch handler that shows a password field's text while its toggle is held and masks it again on
 * release. It is shared by three screens: kind 0 serves FragmentApprovalSecondStep, kind 1
 * FragmentChangePassOld, and any other kind FragmentLogin. Each branch casts view and binding to
 * that screen's fragment and binding types, so a kind paired with the wrong objects throws
 * ClassCastException on the first touch. The toggle icon is swapped through the screen's view
 * model viewHelper, using drawables looked up by id.
 */
package refundapproval;

import app.fragment.BaseBindingFragment;
import app.imagecache.ReceiptHelper;
import app.ui.binding.BaseFormBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.ClearableFieldBaseBinding;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;
import com.nornetia.qram.feature.login.login.FragmentLogin;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

public final class PasswordToggleListener implements View.OnTouchListener {
	public final int kind;
	public final BaseBindingFragment view;
	public final androidx.databinding.ViewDataBinding binding;

	/**
	 * The fragment and binding must belong to the screen that kind selects.
	 */
	public PasswordToggleListener(BaseBindingFragment base, androidx.databinding.ViewDataBinding baseFragment, int i) {
		this.kind = i;
		this.view = base;
		this.binding = baseFragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Pressing (action 0) shows the password; release, cancel or outside (1, 3, 4) hides it again.
		switch(this.kind) {
			case 0:
				FragmentApprovalSecondStep secondStep = (FragmentApprovalSecondStep)this.view;
				ClearableFieldBaseBinding binding = (ClearableFieldBaseBinding)this.binding;
				TextView fragmentTag = binding.inputField;
				ImageView ivTogglePassword = binding.secondIcon;
				switch(event.getAction()) {
					case 0:
						// This branch uses viewHelper.setIcon and the binding's secondIcon, while
						// the other two use setImage.
						secondStep.getSecondStepViewModel().viewHelper.setIcon(ivTogglePassword, ((ReceiptHelper) secondStep.getSecondStepViewModel().utilityHelper).getDrawable(2131230868));
						// A null transformation method shows the text in plain characters.
						fragmentTag.setTransformationMethod(null);
						// Returning true on press is what makes the view keep receiving the later
						// release or cancel events for this gesture.
						return true;

					case 1:
					case 3:
					case 4:
						secondStep.getSecondStepViewModel().viewHelper.setIcon(ivTogglePassword, ((ReceiptHelper) secondStep.getSecondStepViewModel().utilityHelper).getDrawable(2131230870));
						// A new PasswordTransformationMethod masks the characters again.
						fragmentTag.setTransformationMethod(new PasswordTransformationMethod());
						return true;

					// Other actions, such as moves, return false and leave the event unconsumed.
					default:
						return false;
				}

			case 1:
				FragmentChangePassOld old = (FragmentChangePassOld)this.view;
				BaseFormBinding fragmentArgs = (BaseFormBinding)this.binding;
				TextView fragmentTag2 = fragmentArgs.inputField;
				ImageView ivTogglePas = fragmentArgs.trailingIcon;
				switch(event.getAction()) {
					case 0:
						old.getViewModel().viewHelper.setImage(ivTogglePas, ((ReceiptHelper) old.getViewModel().utilityHelper).getDrawable(2131230868));
						fragmentTag2.setTransformationMethod(null);
						return true;

					case 1:
					case 3:
					case 4:
						old.getViewModel().viewHelper.setImage(ivTogglePas, ((ReceiptHelper) old.getViewModel().utilityHelper).getDrawable(2131230870));
						fragmentTag2.setTransformationMethod(new PasswordTransformationMethod());
						return true;

					default:
						return false;
				}

			default:
				FragmentLogin login = (FragmentLogin)this.view;
				// The login branch toggles the binding's emailInput field and avatarIcon, and gets
				// its drawables from the login view model's getDrawable rather than through
				// utilityHelper.
				TextView emailInput = ((FormBinding)this.binding).emailInput;
				ImageView ivTogglePas2 = ((FormBinding)this.binding).avatarIcon;

				switch(event.getAction()) {
					case 0:
						login.getViewModel().viewHelper.setImage(ivTogglePas2, login.getViewModel().getDrawable(2131230938));
						emailInput.setTransformationMethod(null);
						return true;

					case 1:
					case 3:
					case 4:
						login.getViewModel().viewHelper.setImage(ivTogglePas2, login.getViewModel().getDrawable(2131230937));
						emailInput.setTransformationMethod(new PasswordTransformationMethod());
						return true;

					default:
						return false;
				}
		}
	}
}
