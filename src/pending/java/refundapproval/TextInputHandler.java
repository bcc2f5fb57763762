/*
 * Handles each text change of an input field on one of eight screens, picked by the index given at
 * construction; the fragment and presenter held here are cast to that screen's types. Every branch
 * checks the new text with m_2.C against a single space, and when that holds it passes an empty
 * string through k to one live-data field of the view model. It then shows or hides an icon in the
 * screen's binding depending on whether the text is empty. The text is kept on the fragment,
 * except on the forgot-password screen, which sets its send action instead.
 */
package refundapproval;

import A0.ScreenActionHandler;

import B5.m_2;

import F3.BaseBindingFragment;
import F3.BasePresenter;

import G4.ApprovalSecondStepViewModel;

import N3.BaseFormBinding;
import N3.ClearableFieldBaseBinding;
import N3.EditorCardBinding;
import N3.ListScreenBinding;
import N3.NoteBinding;
import N3.SearchBarBinding;
import N3.SearchBarBinding2;
import N3.SearchFieldBaseBinding;

import O3.ChangePassOldViewModel;

import S3.CompactViewModel;

import V3.ForgotIdStepThreeViewModel;

import W2.AppUtils;

import Y3.ForgotPassViewModel;

import Z3.ForgotPassCaptchaViewModel;

import android.widget.LinearLayout;

import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;
import com.nornetia.qram.feature.forgotid.ForgotIdFragment;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;
import com.nornetia.qram.feature.forgotpass.ForgotPassFragment;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;
import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;

import historylist.RefreshFragment;
import historylist.TransactionListPresenter;

import h5.k_2;

import t5.l_2;

import u5.i_2;

public final class TextInputHandler implements l_2 {
    /**
     * Selects the branch in invoke: 0 to 6 map to fixed screens, and any other value goes to the
     * transaction list branch, whose casts require a RefreshFragment and a
     * TransactionListPresenter.
     */
    public final int index;
    public final BasePresenter viewModel;
    public final BaseBindingFragment view;

    /**
     * The presenter and fragment must be the pair the index expects; a mismatched pair fails with
     * ClassCastException on the first invoke, not here.
     */
    public TextInputHandler(BasePresenter viewModel, BaseBindingFragment view, int i) {
        this.index = i;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        k_2 unit = k_2.a;
        BaseBindingFragment view = this.view;
        BasePresenter viewModel = this.viewModel;
        switch (i) {
            case 0:
                // This is the first approval screen, and its target field is dataLiveData, the
                // same field that validateContinueButton resets when the id contains a space.
                FragmentApprovalFirstStep fragment = (FragmentApprovalFirstStep) view;
                ApprovalFirstStepViewModel viewModel2 = (ApprovalFirstStepViewModel) viewModel;
                i_2.c(obj);
                String string = (String) obj;
                if (m_2.C(string, " ")) {
                    viewModel2.dataLiveData.k("");
                }
                // These are Android View constants: 8 is GONE, which frees the icon's space, and 0
                // is VISIBLE; branches 1 and 2 use 4, INVISIBLE, which keeps the layout space
                // while the icon is hidden.
                if (string.length() == 0) {
                    ((SearchFieldBaseBinding) fragment.getBinding()).startIcon.setVisibility(8);
                } else {
                    ((SearchFieldBaseBinding) fragment.getBinding()).startIcon.setVisibility(0);
                }
                // The text is kept as it was received, spaces included, whatever the space check
                // above did.
                fragment.currentMessage = string;
                return unit;
            case 1:
                FragmentApprovalSecondStep fragment2 = (FragmentApprovalSecondStep) view;
                // The second approval screen targets messageLiveData rather than a data field, and
                // it hides firstIcon without collapsing it.
                ApprovalSecondStepViewModel viewModel3 = (ApprovalSecondStepViewModel) viewModel;
                i_2.c(obj);
                String string2 = (String) obj;
                if (m_2.C(string2, " ")) {
                    viewModel3.messageLiveData.k("");
                }
                if (string2.length() == 0) {
                    ((ClearableFieldBaseBinding) fragment2.getBinding()).firstIcon.setVisibility(4);
                } else {
                    ((ClearableFieldBaseBinding) fragment2.getBinding()).firstIcon.setVisibility(0);
                }
                fragment2.errorMessage = string2;
                return unit;
            case 2:
                // On the old-password step of the password change, the space check feeds the view
                // model's messages field.
                FragmentChangePassOld fragment3 = (FragmentChangePassOld) view;
                ChangePassOldViewModel viewModel4 = (ChangePassOldViewModel) viewModel;
                i_2.c(obj);
                String string3 = (String) obj;
                if (m_2.C(string3, " ")) {
                    viewModel4.messages.k("");
                }
                if (string3.length() == 0) {
                    ((BaseFormBinding) fragment3.getBinding()).leadingIcon.setVisibility(4);
                } else {
                    ((BaseFormBinding) fragment3.getBinding()).leadingIcon.setVisibility(0);
                }
                fragment3.inputText = string3;
                return unit;
            case 3:
                // On the forgot-id screen, the check feeds liveData, and the icon collapses when
                // the text is empty.
                ForgotIdFragment fragment4 = (ForgotIdFragment) view;
                CompactViewModel viewModel5 = (CompactViewModel) viewModel;
                i_2.c(obj);
                String string4 = (String) obj;
                if (m_2.C(string4, " ")) {
                    viewModel5.liveData.k("");
                }
                if (string4.length() == 0) {
                    ((SearchBarBinding2) fragment4.getBinding()).icon.setVisibility(8);
                } else {
                    ((SearchBarBinding2) fragment4.getBinding()).icon.setVisibility(0);
                }
                fragment4.currentText = string4;
                return unit;
            case 4:
                // On the third forgot-id step, the text is kept as captchaText on the fragment.
                ForgotIdFragmentStepThree fragment5 = (ForgotIdFragmentStepThree) view;
                ForgotIdStepThreeViewModel viewModel6 = (ForgotIdStepThreeViewModel) viewModel;
                i_2.c(obj);
                String string5 = (String) obj;
                if (m_2.C(string5, " ")) {
                    viewModel6.messageLiveData.k("");
                }
                if (string5.length() == 0) {
                    ((NoteBinding) fragment5.getBinding()).leadingIcon.setVisibility(8);
                } else {
                    ((NoteBinding) fragment5.getBinding()).leadingIcon.setVisibility(0);
                }
                fragment5.captchaText = string5;
                return unit;
            case 5:
                // The forgot-password screen keeps no copy of the text on the fragment; the text
                // reaches the send action only through the handler built below.
                BaseBindingFragment fragment6 = (ForgotPassFragment) view;
                ForgotPassViewModel viewModel7 = (ForgotPassViewModel) viewModel;
                i_2.c(obj);
                String str = (String) obj;
                if (m_2.C(str, " ")) {
                    viewModel7.errorLiveData.k("");
                }
                if (str.length() == 0) {
                    ((SearchBarBinding) fragment6.getBinding()).icon.setVisibility(8);
                } else {
                    ((SearchBarBinding) fragment6.getBinding()).icon.setVisibility(0);
                }
                // A new ScreenActionHandler carrying this call's text and the fragment is passed
                // to setClickAction for the container on every change.
                LinearLayout btnSend = ((SearchBarBinding) fragment6.getBinding()).container;
                i_2.e(btnSend, "btnSend");
                AppUtils.setClickAction(btnSend, new ScreenActionHandler(9, str, fragment6));
                return unit;
            case 6:
                // On the captcha step of forgot-password, the check feeds captchaInput, and the
                // clear icon follows whether the text is empty.
                ForgotPassCaptchaFragment fragment7 = (ForgotPassCaptchaFragment) view;
                ForgotPassCaptchaViewModel viewModel8 = (ForgotPassCaptchaViewModel) viewModel;
                i_2.c(obj);
                String string6 = (String) obj;
                if (m_2.C(string6, " ")) {
                    viewModel8.captchaInput.k("");
                }
                if (string6.length() == 0) {
                    ((EditorCardBinding) fragment7.getBinding()).clearIcon.setVisibility(8);
                } else {
                    ((EditorCardBinding) fragment7.getBinding()).clearIcon.setVisibility(0);
                }
                fragment7.captchaText = string6;
                return unit;
            default:
                // This is the fallback for any index not matched above. The presenter is cast
                // before the fragment, the reverse of the other branches, and the space check
                // feeds the presenter's loading field.
                TransactionListPresenter transactionListPresenter = (TransactionListPresenter) viewModel;
                RefreshFragment fragment8 = (RefreshFragment) view;
                i_2.c(obj);
                String str2 = (String) obj;
                boolean contains = m_2.C(str2, " ");
                kotlin.reflect.d[] delegatedProperties = RefreshFragment.delegatedProperties;
                if (contains) {
                    transactionListPresenter.loading.k("");
                }
                if (str2.length() == 0) {
                    ((ListScreenBinding) fragment8.getBinding()).icon.setVisibility(8);
                } else {
                    ((ListScreenBinding) fragment8.getBinding()).icon.setVisibility(0);
                }
                // The text is kept as selectedId on the list fragment.
                fragment8.selectedId = str2;
                return unit;
        }
    }
}
