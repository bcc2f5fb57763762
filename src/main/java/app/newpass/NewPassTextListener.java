/*
 * Mirrors each edit of one of the two password inputs into the fragment's pendingPassword or
 * pendingConfirmation, the strings FirstStepValidator checks later. When a field is empty, its
 * icon becomes INVISIBLE (4). When it has text, the icon becomes VISIBLE and that field's error
 * view is hidden. Emptying the password also shows countView. A space anywhere in the text resets
 * the matching presenter state.
 */
package app.newpass;

import kotlin.text.StringsKt;

import app.ui.binding.FragmentNewpassFirstStepBinding;

import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Text-change callback for the password (0) and confirmation (other) fields.
public final class NewPassTextListener implements Function1 {
    // selects which of the two fields this instance handles
    public final int classId;
    public final NewPassFirstStepPresenter viewModel;
    public final NewPassFirstStepFrag fragment;

    public NewPassTextListener(NewPassFirstStepPresenter newPassFirstStepPresenter, NewPassFirstStepFrag newPassFirstStepFrag, int i) {
        this.classId = i;
        this.viewModel = newPassFirstStepPresenter;
        this.fragment = newPassFirstStepFrag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast assumes the caller passes a String, and checkNotNull rejects null, so no null
        // is ever stored in the pending fields.
        String charSequence = (String) obj;
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNull(charSequence);
                // Text containing a space, such as "ab c", resets errorState to an empty string.
                // The text is still stored unchanged.
                if (StringsKt.contains(charSequence, " ", false)) {
                    this.viewModel.errorState.setValue("");
                }
                // For an empty password, countView is shown and menuIcon is made INVISIBLE, so the
                // icon keeps its layout space.
                if (charSequence.length() == 0) {
                    NewPassFirstStepFrag newPassFirstStepFrag = this.fragment;
                    ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag.getBinding()).countView.setVisibility(0);
                    ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag.getBinding()).menuIcon.setVisibility(4);
                } else {
                    NewPassFirstStepFrag newPassFirstStepFrag2 = this.fragment;
                    ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag2.getBinding()).menuIcon.setVisibility(0);
                    // Typing any character hides a password error that was showing.
                    if (((FragmentNewpassFirstStepBinding) newPassFirstStepFrag2.getBinding()).titleView.getVisibility() == 0) {
                        ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag2.getBinding()).titleView.setVisibility(8);
                    }
                }
                // The text is stored on every call, including when it is empty, so the validator
                // always sees the latest value.
                this.fragment.pendingPassword = charSequence;
                break;
            default:
                Intrinsics.checkNotNull(charSequence);
                if (StringsKt.contains(charSequence, " ", false)) {
                    // For the confirmation field, a space resets loadingState instead of
                    // errorState.
                    this.viewModel.loadingState.setValue("");
                }
                // Unlike the password branch, this branch does not change countView.
                if (charSequence.length() == 0) {
                    NewPassFirstStepFrag newPassFirstStepFrag3 = this.fragment;
                    ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag3.getBinding()).closeIcon.setVisibility(4);
                } else {
                    NewPassFirstStepFrag newPassFirstStepFrag4 = this.fragment;
                    ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag4.getBinding()).closeIcon.setVisibility(0);
                    if (((FragmentNewpassFirstStepBinding) newPassFirstStepFrag4.getBinding()).subtitleView.getVisibility() == 0) {
                        ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag4.getBinding()).subtitleView.setVisibility(8);
                    }
                }
                this.fragment.pendingConfirmation = charSequence;
                break;
        }
        return Unit.INSTANCE;
    }
}
