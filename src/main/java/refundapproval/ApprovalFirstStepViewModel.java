package refundapproval;

import app.fragment.BasePresenter;

import androidx.lifecycle.MutableLiveData;

import com.nornetia.qram.R;

import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;

import ui.binding.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ApprovalFirstStepViewModel extends BasePresenter {
    public final MutableLiveData<String> dataLiveData;
    public final MutableLiveData<String> messageLiveData;
    public final MutableLiveData<String> messageView;
    public final ViewHelper viewHelper;
    /** The screen, which the submit navigates from. */
    public final FragmentApprovalFirstStep view;

    public ApprovalFirstStepViewModel(ViewHelper viewHelper, FragmentApprovalFirstStep mView) {
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(mView, "mView");
        this.viewHelper = viewHelper;
        this.view = mView;
        this.dataLiveData = new MutableLiveData<>();
        MutableLiveData<String> d2 = new MutableLiveData<>();
        this.messageLiveData = d2;
        // messageLiveData and messageView are the same instance, so a value set through one is
        // seen by observers of the other.
        this.messageView = d2;
    }

    /** The supervisor (PIC) user id as typed; the clear button sets "". */
    public final void setData(String value) {
        this.dataLiveData.setValue(value);
    }

    /**
     * Runs on every change of the typed id: an id holding a space is reset to "", as the text
     * handler of this field does, and the shown error is cleared once something is typed.
     */
    public final void validateContinueButton(boolean loading) {
        String text = this.dataLiveData.getValue();
        if (text == null) {
            return;
        }
        if (text.contains(" ")) {
            this.dataLiveData.setValue("");
        } else if (!loading && text.length() > 0) {
            this.messageLiveData.setValue("");
        }
    }

    /**
     * Continue: an empty id shows the "user id required" message; otherwise the second step opens
     * with the id as approvalID and the refund data passed on unchanged.
     */
    public final void submit() {
        String approvalID = this.dataLiveData.getValue();
        if (approvalID == null || approvalID.trim().length() == 0) {
            this.messageLiveData.setValue(this.view.getString(R.string.refund_approval_user_empty));
            return;
        }
        String passedRefundData = ApprovalFirstStepArgs.fromBundle(this.view.requireArguments()).getPassedRefundData();
        this.view.dispatchAction(new ActionToApprovalSecondStep(approvalID, passedRefundData));
    }
}
