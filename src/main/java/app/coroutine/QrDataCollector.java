/*
 * Handles each QR result emitted by a flow for the AmountInputFragment behind the
 * ApprovalViewModel in presenter. emit has the same four branches as the outlet-detail collector,
 * and the Error and ForceLogout branches act the same way. Success turns the Qr into JSON with the
 * fragment's Gson, pairs it with the string from getUserAmount2, and dispatches a QrDataAction.
 * RefreshToken launches OutletCoroutine with FetchKind.QrDynamic.
 */
package app.coroutine;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.Qr;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import qrresult.QrDataAction;

public final class QrDataCollector implements FlowCollector {
    public final ApprovalViewModel presenter;

    public QrDataCollector(
            ApprovalViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object emit(
            Object obj, Continuation continuation) {
        // A value that is not HomeRepositoryData throws ClassCastException before any branch runs.
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) obj;
        ApprovalParameters approvalFragment = this.presenter.
                getFragment;
        // Every branch calls setLoadingHidden(true) first.
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            // Here Success must carry a Qr; any other payload type throws ClassCastException.
            Qr qr = (Qr) ((HomeRepositoryData.Success) homeRepositoryData)
                    .getData();
            AmountInputFragment amountInputFragment = (AmountInputFragment) approvalFragment;
            Objects.requireNonNull(amountInputFragment);
            Intrinsics.checkNotNullParameter(qr,
                    "data");
            // The Lazy builds its Gson on the first getValue and returns the same instance
            // afterwards. QrDataAction carries the JSON string, not the Qr object.
            String json = ((Gson) ((Lazy) amountInputFragment.gsonLazy).getValue()).toJson(qr);
            // Read when the result arrives, so the amount is whatever getUserAmount2 returns at
            // that moment.
            String userAmount2 = amountInputFragment.getUserAmount2();
            // Unlike the Error and RefreshToken branches, this one does not go through
            // collectWhenStarted.
            amountInputFragment.dispatchAction(new QrDataAction(json, userAmount2));
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            String str = ((HomeRepositoryData.Error) homeRepositoryData)
                    .getMsg();
            AmountInputFragment amountInputFragment2 = (AmountInputFragment) approvalFragment;
            Objects.requireNonNull(amountInputFragment2);
            Intrinsics.checkNotNullParameter(str, "msg");
            // The error block uses STARTED, one state earlier than the RESUMED used by the refresh
            // branch.
            amountInputFragment2.collectWhenStarted(Lifecycle.State.STARTED,
                    new ErrorMessageBlock(amountInputFragment2, str, (Continuation) null,
                            0));
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            ((AmountInputFragment) approvalFragment)
                    .navigateToLogin();
        } else {
            // Anything that is not one of the four known shapes, including a value other than the
            // RefreshToken singleton, throws NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(homeRepositoryData, HomeRepositoryData.RefreshToken.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            ((AmountInputFragment) approvalFragment)
                    .setLoadingHidden(true);
            // Selects the QR fetch for OutletCoroutine; the outlet-detail collector passes
            // FetchKind.OutletDetail here.
            FetchKind fetchKind = FetchKind.QrDynamic;
            AmountInputFragment amountInputFragment3 = (AmountInputFragment) approvalFragment;
            Objects.requireNonNull(amountInputFragment3);
            amountInputFragment3.collectWhenStarted(Lifecycle.State.RESUMED,
                    new OutletCoroutine(amountInputFragment3, fetchKind, (Continuation) null));
        }
        // Returns Unit directly; no branch suspends.
        return Unit.INSTANCE;
    }
}
