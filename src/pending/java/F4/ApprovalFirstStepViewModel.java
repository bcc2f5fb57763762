package F4;

import F3.BasePresenter;

import androidx.lifecycle.D_2;

import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;

import ui.binding.ViewHelper;

import u5.i_2;

public final class ApprovalFirstStepViewModel extends BasePresenter {
    public final D_2 dataLiveData;
    public final D_2 messageLiveData;
    public final D_2 messageView;
    public final ViewHelper viewHelper;

    public ApprovalFirstStepViewModel(ViewHelper viewHelper, FragmentApprovalFirstStep mView) {
        i_2.f(viewHelper, "viewHelper");
        i_2.f(mView, "mView");
        this.viewHelper = viewHelper;
        this.dataLiveData = new D_2();
        D_2 d2 = new D_2();
        this.messageLiveData = d2;
        // messageLiveData and messageView are the same instance, so a value set through one is
        // seen by observers of the other.
        this.messageView = d2;
    }
}
