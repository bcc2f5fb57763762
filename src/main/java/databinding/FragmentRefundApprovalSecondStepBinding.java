package databinding;

import android.view.View;

import app.ui.binding.ClearableFieldBaseBinding;

/**
 * The binding class the data-binding mapper makes for fragment_refund_approval_second_step; the
 * views are those of ClearableFieldBaseBinding.
 */
public class FragmentRefundApprovalSecondStepBinding extends ClearableFieldBaseBinding {

    public FragmentRefundApprovalSecondStepBinding(View view) {
        super(view);
    }
}
