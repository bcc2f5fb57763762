/*
 * Receives each result of the outlet detail load and turns it into a change on the profile screen
 * held by the presenter's view. A success fills the name, address, mid and midNational fields and
 * hands the tid list to the view's adapter. An error shows a short snackbar, a token refresh
 * schedules another load at STARTED, and a forced logout opens login. emit does all of this
 * synchronously and returns Unit, so collection never suspends here.
 */
package profile;

import kotlinx.coroutines.flow.FlowCollector;

import app.ui.binding.FragmentProfileDetailBinding;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.snackbar.Snackbar;

import strings.StringUtils;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.OutletDetail;
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each HomeRepositoryData emission onto the profile view. Every branch first calls
 * setLoadingHidden(true).
 */
public final class OutletDetailCollector implements FlowCollector {
    /**
     * Presenter whose view field is read on every emission; the collector keeps no other state.
     */
    public final ProfileDetailPresenter presenter;

    public OutletDetailCollector(ProfileDetailPresenter profileDetailPresenter) {
        this.presenter = profileDetailPresenter;
    }

    /**
     * The flow calls this once per value, and the cast assumes it emits only HomeRepositoryData;
     * any other object fails with ClassCastException.
     */
    @Override
    public final Object emit(Object data, Continuation continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) data;
        FragmentProfileDetail view = this.presenter.view;
        boolean z = homeRepositoryData instanceof HomeRepositoryData.Success;
        Unit unit = Unit.INSTANCE;
        if (z) {
            view.setLoadingHidden(true);
            OutletDetail outletDetail = (OutletDetail) ((HomeRepositoryData.Success) homeRepositoryData).getData();
            view.getClass();
            Intrinsics.checkNotNullParameter(outletDetail, "data");
            FragmentProfileDetailBinding fragmentProfileDetailBinding = (FragmentProfileDetailBinding) view.requireBinding();
            fragmentProfileDetailBinding.name.setText(outletDetail.getName());
            FragmentProfileDetailBinding fragmentProfileDetailBinding2 = (FragmentProfileDetailBinding) view.requireBinding();
            fragmentProfileDetailBinding2.address.setText(outletDetail.getAddress());
            FragmentProfileDetailBinding fragmentProfileDetailBinding3 = (FragmentProfileDetailBinding) view.requireBinding();
            // joinToString with limit -1 never truncates, so the "..." marker is never used; the
            // pieces from splitToChars are joined with " - " and no prefix or suffix.
            fragmentProfileDetailBinding3.mid.setText(CollectionsKt.joinToString(StringUtils.splitToChars(outletDetail.getMid()), " - ", "", "", -1, "...", null));
            FragmentProfileDetailBinding fragmentProfileDetailBinding4 = (FragmentProfileDetailBinding) view.requireBinding();
            // Same formatting as mid, applied to the national id value.
            fragmentProfileDetailBinding4.midNational.setText(CollectionsKt.joinToString(StringUtils.splitToChars(outletDetail.getMidNational()), " - ", "", "", -1, "...", null));
            ((OutletTidAdapter) view.adapterLazy.getValue()).submitList((java.util.List) outletDetail.getTid());
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            view.setLoadingHidden(true);
            String msg = ((HomeRepositoryData.Error) homeRepositoryData).getMsg();
            view.getClass();
            Intrinsics.checkNotNullParameter(msg, "msg");
            // The message is shown for the short duration on the binding's root view.
            Snackbar.make(((FragmentProfileDetailBinding) view.requireBinding()).root, msg, Snackbar.LENGTH_SHORT).show();
        } else if (homeRepositoryData instanceof HomeRepositoryData.RefreshToken) {
            view.setLoadingHidden(true);
            view.getClass();
            // Starts ProfileDetailLoadJob through the view's lifecycle scope with the STARTED
            // state, which is how a token-refresh result leads to another load.
            view.viewLifecycleScoped(Lifecycle.State.STARTED, new ProfileDetailLoadJob(view, null, 1));
        } else {
            // Any HomeRepositoryData subtype not handled above fails with
            // NoWhenBranchMatchedException instead of being ignored.
            if (!(homeRepositoryData instanceof HomeRepositoryData.ForceLogout)) {
                throw new NoWhenBranchMatchedException();
            }
            view.setLoadingHidden(true);
            view.navigateToLogin();
        }
        // Returning Unit rather than COROUTINE_SUSPENDED tells the flow that this emission
        // finished without suspending.
        return unit;
    }
}
