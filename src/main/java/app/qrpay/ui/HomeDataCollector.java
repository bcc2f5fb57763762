/*
 * Collects the home-data flow for the notification screen and applies each emission to the
 * fragment held in presenter.view. Success either hands the list to the lazily created adapter or,
 * for an empty list, hides the recycler and shows a placeholder icon. Error shows a short
 * Snackbar, RefreshToken starts a separate collection tied to the STARTED lifecycle state, and
 * ForceLogout sends the user to login. Any other value throws NoWhenBranchMatchedException, and
 * every handled emission returns Unit without suspending.
 */
package app.qrpay.ui;

import com.google.android.material.snackbar.Snackbar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import app.imagecache.ReceiptHelper;
import app.ui.binding.RelativeRecyclerBinding;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Maps each HomeRepositoryData emission onto the notification screen. Every handled branch calls
 * setLoadingHidden(true) first.
 */
public final class HomeDataCollector implements FlowCollector
{

    /**
     * The fragment is read from this presenter on each emission rather than being stored here.
     */
    public final QrPayNotificationPresenter presenter;

    public HomeDataCollector(QrPayNotificationPresenter qrPayNotificationPresenter)
    {
        this.presenter = qrPayNotificationPresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation)
    {
        // The cast is unchecked, so a value of any other type fails here with ClassCastException.
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) obj;
        QrPayNotificationFragment qrPayNotificationFragment = this.presenter.view;
        if (homeRepositoryData instanceof HomeRepositoryData.Success)
        {
            qrPayNotificationFragment.setLoadingHidden(true);
            // getData is cast to List, and an empty list gets the placeholder icon instead of
            // being submitted to the adapter.
            if (((List) ((HomeRepositoryData.Success) homeRepositoryData).getData()).isEmpty())
            {
                RelativeRecyclerBinding homeFragmentBinding = (RelativeRecyclerBinding) qrPayNotificationFragment.requireBinding();
                homeFragmentBinding.recyclerView.setVisibility(View.GONE);
                homeFragmentBinding.secondIcon.setVisibility(View.VISIBLE);
                QrPayNotificationPresenter presenter = qrPayNotificationFragment.getViewModel();
                // The cast requires the view model's utilityHelper to be a ReceiptHelper at
                // runtime.
                Drawable drawable = ((ReceiptHelper) qrPayNotificationFragment.getViewModel().utilityHelper).getDrawable(2131230967);
                ImageView imageView = homeFragmentBinding.secondIcon;
                // getClass throws NullPointerException on a null reference and its result is
                // unused; the same pattern recurs in the other branches.
                presenter.getClass();
                presenter.viewHelper.loadDrawable(imageView, drawable);
            }
            else
            {
                List data = (List) ((HomeRepositoryData.Success) homeRepositoryData).getData();
                qrPayNotificationFragment.getClass();
                Intrinsics.checkNotNullParameter(data, "data");
                RelativeRecyclerBinding binding = (RelativeRecyclerBinding) qrPayNotificationFragment.requireBinding();
                // These visibilities are the inverse of the empty branch, so a later emission that
                // switches between empty and non-empty leaves exactly one of recycler and icon
                // visible.
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.secondIcon.setVisibility(View.GONE);
                ((TransactionListAdapter) ((Lazy) qrPayNotificationFragment.adapterLazy).getValue()).submitList(data);
            }
        }
        else if (homeRepositoryData instanceof HomeRepositoryData.Error)
        {
            qrPayNotificationFragment.setLoadingHidden(true);
            String msg = ((HomeRepositoryData.Error) homeRepositoryData).getMsg();
            qrPayNotificationFragment.getClass();
            Intrinsics.checkNotNullParameter(msg, "msg");
            Snackbar.make(((RelativeRecyclerBinding) qrPayNotificationFragment.requireBinding()).getRoot(), msg, Snackbar.LENGTH_SHORT).show();
        }
        else
        {
            // RefreshToken is matched by type first, and ForceLogout is then matched by equality
            // with its singleton INSTANCE.
            if (!(homeRepositoryData instanceof HomeRepositoryData.RefreshToken)) {
                if (Intrinsics.areEqual(homeRepositoryData, HomeRepositoryData.ForceLogout.INSTANCE)) {
                    qrPayNotificationFragment.setLoadingHidden(true);
                    qrPayNotificationFragment.navigateToLogin();
                } else {
                    // Any other subtype lands here, as an exhaustive when would.
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                qrPayNotificationFragment.setLoadingHidden(true);
                qrPayNotificationFragment.getClass();
                // The new collection is started by the fragment and is not awaited here, so emit
                // returns right away.
                qrPayNotificationFragment.launchCollect(Lifecycle.State.STARTED, new RefreshTokenLambda(qrPayNotificationFragment, null, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
