/*
 * Reacts to each outlet-detail result emitted by a flow and routes it to the AmountInputFragment
 * held by the ApprovalViewModel in presenter. emit casts the value to HomeRepositoryData and
 * handles four shapes. Success stores the OutletDetail on the fragment and launches ActionQueue.
 * Error launches ErrorMessageBlock with the message, ForceLogout navigates to login, and
 * RefreshToken launches OutletCoroutine with FetchKind.OutletDetail. Follow-up work goes through
 * the fragment's collectWhenStarted with a lifecycle state, and emit itself never suspends.
 */
package app.coroutine;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.OutletDetail;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OutletDetailCollector implements FlowCollector {
    /**
     * Source of the fragment; getFragment is read again on every emit, so later emissions use
     * whatever fragment the view model holds at that moment.
     */
    public final ApprovalViewModel presenter;

    public OutletDetailCollector(
            ApprovalViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object emit(
            Object obj, Continuation continuation) {
        // A value that is not HomeRepositoryData throws ClassCastException here, before any branch
        // runs.
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) obj;
        // Typed as ApprovalParameters, but every branch casts it to AmountInputFragment, so any
        // other implementation fails on the first cast.
        ApprovalParameters approvalFragment = this.presenter.
                getFragment;
        // Every branch calls setLoadingHidden(true) before its own work.
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            // For this collector, Success must carry an OutletDetail; any other payload type
            // throws ClassCastException.
            OutletDetail outletDetail = (OutletDetail) ((HomeRepositoryData.Success) homeRepositoryData)
                    .getData();
            AmountInputFragment amountInputFragment = (AmountInputFragment) approvalFragment;
            Objects.requireNonNull(amountInputFragment);
            Intrinsics.checkNotNullParameter(outletDetail,
                    "data");
            // The field is set before the block is launched, so the fragment already holds this
            // detail when ActionQueue, which also receives it directly, starts.
            amountInputFragment.outletDetail = outletDetail;
            // The success block waits for RESUMED, a later lifecycle state than the STARTED used
            // for error messages.
            amountInputFragment.collectWhenStarted(Lifecycle.State.RESUMED,
                    new ActionQueue(amountInputFragment, outletDetail,
                            (Continuation) null, 0));
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            String str = ((HomeRepositoryData.Error) homeRepositoryData)
                    .getMsg();
            AmountInputFragment amountInputFragment2 = (AmountInputFragment) approvalFragment;
            Objects.requireNonNull(amountInputFragment2);
            Intrinsics.checkNotNullParameter(str, "msg");
            amountInputFragment2.collectWhenStarted(Lifecycle.State.STARTED,
                    new ErrorMessageBlock(amountInputFragment2, str, (Continuation) null,
                            0));
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            ((AmountInputFragment) approvalFragment)
                    .navigateToLogin();
        } else {
            // RefreshToken is a singleton matched by equality; a value outside the four known
            // shapes throws NoWhenBranchMatchedException instead of being ignored.
            if (!Intrinsics.areEqual(homeRepositoryData, HomeRepositoryData.RefreshToken.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            // Tells OutletCoroutine which fetch to perform; the QR collector passes
            // FetchKind.QrDynamic at this point instead.
            FetchKind fetchKind = FetchKind.OutletDetail;
            AmountInputFragment amountInputFragment3 = (AmountInputFragment) approvalFragment;
            Objects.requireNonNull(amountInputFragment3);
            amountInputFragment3.collectWhenStarted(Lifecycle.State.RESUMED,
                    new OutletCoroutine(amountInputFragment3, fetchKind, (Continuation) null));
        }
        // Returns Unit directly; no branch suspends.
        return Unit.INSTANCE;
    }
}
