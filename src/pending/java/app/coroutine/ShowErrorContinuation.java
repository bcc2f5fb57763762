/*
 * Shows an error message in a snackbar on one of seven fragment screens, with the screen picked by
 * the branch number. Calling invoke with a continuation makes a fresh copy through create and runs
 * that copy's invokeSuspend. invokeSuspend casts the receiver to the branch's fragment type, reads
 * its binding, and anchors the snackbar on one of the binding's views. The same branch switch
 * appears in create, invoke and invokeSuspend, so a branch number must map to the same fragment
 * type in all three. No path returns the suspended marker, so a single call does all the work.
 */
package app.coroutine;

import app.ui.binding.BaseRecyclerBinding;
import app.ui.binding.CalendarBinding;
import app.ui.binding.FragmentGenerateQrBinding;
import app.ui.binding.FragmentQrBinding;
import app.ui.binding.FragmentQrDynamicBinding;
import app.ui.binding.FragmentQrStaticBinding;
import app.ui.binding.ListScreenBinding;

import app.fragment.BaseBindingFragment;
import app.fragment.LoadingDialogFragment;
import fragment.ViewBindingFragment;

import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment;

import home.ui.QrStaticFragment;
import historylist.RefreshFragment;
import refresh.RefreshTimeFragment;
import app.calendar.CalendarFragment;
import app.home.NotificationListFragment;

import kotlin.reflect.KProperty;

import snackbar.Snackbar;

/** Shows {@link #errorText} in a snackbar on the screen selected by {@link #branch}. */
public final class ShowErrorContinuation extends m5.g implements t5.l_2 {
    /**
     * Branch 0 is AmountInputFragment, 1 GenerateQrDynamicFragment, 2 QrStaticFragment, 3
     * RefreshFragment, 4 RefreshTimeFragment, 5 CalendarFragment, and any other value
     * NotificationListFragment. receiver must be of that type, or the casts throw
     * ClassCastException.
     */
    public final int branch;
    /**
     * Passed unchanged to Snackbar.make in every branch, and handed on to each copy that create
     * builds.
     */
    public final String errorText;
    /**
     * Declared with the shared base type, so this field does not enforce the branch's fragment
     * type; only the casts in create and invokeSuspend check it.
     */
    public final LoadingDialogFragment receiver;

    /**
     * The branch is stored without a range check. For example, 9 is accepted here, and every
     * switch sends it to its default case.
     */
    public ShowErrorContinuation(LoadingDialogFragment loadingDialogFragment, String str, k5.c_2 continuation, int i) {
        // Arity 1: the lambda takes only the continuation.
        super(1, continuation);
        this.branch = i;
        this.receiver = loadingDialogFragment;
        this.errorText = str;
    }

    /**
     * Builds a fresh copy with the same receiver, text and branch around the given continuation.
     * The cast checks receiver against the branch's fragment type at this point.
     */
    @Override
    public final k5.c_2 create(k5.c_2 continuation) {
        // Each case builds its copy with its own branch number, so branches 0 to 5 keep their
        // value. An out-of-range branch such as 9 gives a copy with branch 6, which behaves the
        // same because 6 also reaches each default case.
        switch (this.branch) {
            case 0:
                LoadingDialogFragment loadingDialogFragment = this.receiver;
                return new ShowErrorContinuation((AmountInputFragment) loadingDialogFragment, this.errorText, continuation, 0);
            case 1:
                LoadingDialogFragment loadingDialogFragment2 = this.receiver;
                return new ShowErrorContinuation((GenerateQrDynamicFragment) loadingDialogFragment2, this.errorText, continuation, 1);
            case 2:
                LoadingDialogFragment loadingDialogFragment3 = this.receiver;
                return new ShowErrorContinuation((QrStaticFragment) loadingDialogFragment3, this.errorText, continuation, 2);
            case 3:
                LoadingDialogFragment loadingDialogFragment4 = this.receiver;
                return new ShowErrorContinuation((RefreshFragment) loadingDialogFragment4, this.errorText, continuation, 3);
            case 4:
                LoadingDialogFragment loadingDialogFragment5 = this.receiver;
                return new ShowErrorContinuation((RefreshTimeFragment) loadingDialogFragment5, this.errorText, continuation, 4);
            case 5:
                LoadingDialogFragment loadingDialogFragment6 = this.receiver;
                return new ShowErrorContinuation((CalendarFragment) loadingDialogFragment6, this.errorText, continuation, 5);
            // Any unknown branch becomes 6, which still takes the default path.
            default:
                LoadingDialogFragment loadingDialogFragment7 = this.receiver;
                return new ShowErrorContinuation((NotificationListFragment) loadingDialogFragment7, this.errorText, continuation, 6);
        }
    }

    /**
     * Every call builds a new copy and runs that copy, never this instance, so the same object can
     * be invoked again for another continuation.
     */
    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a k5.c_2 fails this cast with ClassCastException before any
        // branch runs.
        k5.c_2 continuation = (k5.c_2) obj;
        // All seven cases have the same body: create a copy, run its invokeSuspend with h5.k_2.a,
        // and return that same value.
        switch (this.branch) {
            case 0:
                ShowErrorContinuation showErrorContinuation = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit2 = h5.k_2.a;
                // The result of invokeSuspend is dropped. Every invokeSuspend branch returns
                // h5.k_2.a, so returning unit2 gives the caller the same value.
                showErrorContinuation.invokeSuspend(unit2);
                return unit2;
            case 1:
                ShowErrorContinuation showErrorContinuation2 = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit3 = h5.k_2.a;
                showErrorContinuation2.invokeSuspend(unit3);
                return unit3;
            case 2:
                ShowErrorContinuation showErrorContinuation3 = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit4 = h5.k_2.a;
                showErrorContinuation3.invokeSuspend(unit4);
                return unit4;
            case 3:
                ShowErrorContinuation showErrorContinuation4 = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit5 = h5.k_2.a;
                showErrorContinuation4.invokeSuspend(unit5);
                return unit5;
            case 4:
                ShowErrorContinuation showErrorContinuation5 = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit6 = h5.k_2.a;
                showErrorContinuation5.invokeSuspend(unit6);
                return unit6;
            case 5:
                ShowErrorContinuation showErrorContinuation6 = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit7 = h5.k_2.a;
                showErrorContinuation6.invokeSuspend(unit7);
                return unit7;
            default:
                ShowErrorContinuation showErrorContinuation7 = (ShowErrorContinuation) create(continuation);
                h5.k_2 unit8 = h5.k_2.a;
                showErrorContinuation7.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each case first passes the incoming obj to A0.E0_2.t and only then touches the view.
        // Each case then returns h5.k_2.a, and none returns COROUTINE_SUSPENDED.
        switch (this.branch) {
            case 0:
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                // Branches 0 and 3 use getBinding, while the others use requireBinding.
                BaseBindingFragment baseBindingFragment = (AmountInputFragment) this.receiver;
                KProperty[] properties = AmountInputFragment.propertyRefs;
                // Snackbar.make walks up from this view and throws IllegalArgumentException if no
                // CoordinatorLayout or FrameLayout encloses it.
                Snackbar.make(((FragmentQrDynamicBinding) baseBindingFragment.getBinding()).contentView, this.errorText).show();
                return h5.k_2.a;
            case 1:
                l5.a_2 coroutineSingletons2 = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                // The binding's root view is the anchor, so the search for a parent starts there.
                Snackbar.make(((FragmentGenerateQrBinding) ((GenerateQrDynamicFragment) this.receiver).requireBinding()).rootView, this.errorText).show();
                return h5.k_2.a;
            case 2:
                l5.a_2 coroutineSingletons3 = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                // The static QR screen follows the same pattern as branch 1: requireBinding, then
                // the binding's rootView as anchor.
                Snackbar.make(((FragmentQrStaticBinding) ((QrStaticFragment) this.receiver).requireBinding()).rootView, this.errorText).show();
                return h5.k_2.a;
            case 3:
                l5.a_2 coroutineSingletons4 = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                BaseBindingFragment baseBindingFragment2 = (RefreshFragment) this.receiver;
                KProperty[] properties2 = RefreshFragment.delegatedProperties;
                // The refresh list reads its binding through the BaseBindingFragment getter and
                // anchors on ListScreenBinding's contentView.
                Snackbar.make(((ListScreenBinding) baseBindingFragment2.getBinding()).contentView, this.errorText).show();
                return h5.k_2.a;
            case 4:
                l5.a_2 coroutineSingletons5 = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                // The receiver is held as a ViewBindingFragment, so requireBinding resolves
                // against that type.
                ViewBindingFragment viewBindingFragment = (RefreshTimeFragment) this.receiver;
                KProperty[] properties3 = RefreshTimeFragment.delegatedProperties;
                // The cast expects FragmentQrBinding. A receiver whose binding has a different
                // class throws ClassCastException here.
                Snackbar.make(((FragmentQrBinding) viewBindingFragment.requireBinding()).rootView, this.errorText).show();
                return h5.k_2.a;
            case 5:
                l5.a_2 coroutineSingletons6 = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                // The calendar screen anchors on CalendarBinding's rootView, and the text is
                // errorText unchanged.
                Snackbar.make(((CalendarBinding) ((CalendarFragment) this.receiver).requireBinding()).rootView, this.errorText).show();
                return h5.k_2.a;
            default:
                l5.a_2 coroutineSingletons7 = l5.a_2.COROUTINE_SUSPENDED;
                A0.E0_2.t(obj);
                // The notification list anchors on contentView rather than rootView.
                Snackbar.make(((BaseRecyclerBinding) ((NotificationListFragment) this.receiver).requireBinding()).contentView, this.errorText).show();
                return h5.k_2.a;
        }
    }
}
