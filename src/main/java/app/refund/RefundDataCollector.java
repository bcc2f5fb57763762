/*
 * Receives each refund result emitted by the flow that RefundProcessPresenter.submitRefund
 * collects, and turns it into UI work on the presenter's fragment. A success is serialized back to
 * JSON with the fragment's lazily created Gson and passed as the passedData argument when
 * navigating to the refund result screen. Error and InvalidAuthority results show a message. A
 * RefreshToken result schedules RefundProcessAction kind 0 for when the view is STARTED, and
 * ForceLogout returns to login.
 */
package app.refund;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.HomeRefundRepositoryData;
import com.nornetia.qram.core.domain.model.response.Refund;
import com.nornetia.qram.feature.refund.process.FragmentRefundProcess;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each refund flow result into one fragment action; every branch first calls
 * setLoadingHidden(true).
 */
public final class RefundDataCollector implements FlowCollector {
    public final RefundProcessPresenter this$0;

    public RefundDataCollector(RefundProcessPresenter refundProcessPresenter) {
        this.this$0 = refundProcessPresenter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        HomeRefundRepositoryData homeRefundRepositoryData = (HomeRefundRepositoryData) value;
        FragmentRefundProcess fragmentRefundProcess = this.this$0.view;
        if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.Success) {
            fragmentRefundProcess.setLoadingHidden(true);
            Refund refund = (Refund) ((HomeRefundRepositoryData.Success) homeRefundRepositoryData).getData();
            Intrinsics.checkNotNullParameter(refund, "data");
            String json = ((Gson) ((Lazy) fragmentRefundProcess.gsonLazy).getValue()).toJson(refund);
            HashMap arguments = new HashMap();
            // The result screen requires a non-null passedData, so a null JSON string is rejected
            // before navigating.
            if (json == null) {
                throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
            }
            arguments.put("passedData", json);
            NavController navController = NavHostFragment.findNavController(fragmentRefundProcess);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Navigate only when the current destination offers this action.
            if (currentDestination != null && currentDestination.getAction(R.id.refundResultFragment) != null) {
                Bundle bundle = new Bundle();
                // The JSON is copied from the map into a Bundle, the form navigate accepts as
                // destination arguments.
                if (arguments.containsKey("passedData")) {
                    bundle.putString("passedData", (String) arguments.get("passedData"));
                }
                navController.navigate(R.id.refundResultFragment, bundle, null);
            }
        } else if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.Error) {
            fragmentRefundProcess.setLoadingHidden(true);
            HomeRefundRepositoryData.Error error = (HomeRefundRepositoryData.Error) homeRefundRepositoryData;
            fragmentRefundProcess.showError(error.getErrorCode(), error.getMsg());
        } else if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.RefreshToken) {
            fragmentRefundProcess.setLoadingHidden(true);
            // Hands off to RefundProcessAction kind 0 through viewLifecycleScoped at STARTED
            // instead of running it inline in the collector.
            RefundProcessAction action = new RefundProcessAction(fragmentRefundProcess, null, 0);
            fragmentRefundProcess.viewLifecycleScoped(Lifecycle.State.STARTED, action);
        } else if (homeRefundRepositoryData instanceof HomeRefundRepositoryData.ForceLogout) {
            fragmentRefundProcess.setLoadingHidden(true);
            fragmentRefundProcess.navigateToLogin();
        } else {
            if (!(homeRefundRepositoryData instanceof HomeRefundRepositoryData.InvalidAuthority)) {
                throw new NoWhenBranchMatchedException();
            }
            fragmentRefundProcess.setLoadingHidden(true);
            // InvalidAuthority has no error code of its own, so showError gets 0 along with its
            // message.
            fragmentRefundProcess.showError(0, ((HomeRefundRepositoryData.InvalidAuthority) homeRefundRepositoryData).getMsg());
        }
        return Unit.INSTANCE;
    }
}
