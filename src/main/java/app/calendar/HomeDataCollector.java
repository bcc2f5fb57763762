/*
 * Consumes the notification flow that HomePresenter builds and drives the calendar fragment's UI.
 * A success fills the title count and the list. An error hands its message on, a forced logout
 * goes to login, and a token refresh launches a new LoadCoroutine once the fragment is resumed.
 */
package app.calendar;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.FlowCollector;

import app.ui.binding.CalendarBinding;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;

import core.event.ConsumableEvent;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import app.notification.DateViewModel;

/**
 * Maps each HomeRepositoryData emission to fragment UI. Every branch first calls
 * setLoadingHidden(true).
 */
public final class HomeDataCollector implements FlowCollector {
    /**
     * Only its view field is read, and the fragment is fetched from it on each emission.
     */
    public final HomePresenter presenter;

    public HomeDataCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        HomeRepositoryData homeRepositoryData = (HomeRepositoryData) obj;
        CalendarFragment calendarFragment = this.presenter.view;
        if (homeRepositoryData instanceof HomeRepositoryData.Success) {
            calendarFragment.setLoadingHidden(true);
            List list = (List) ((HomeRepositoryData.Success) homeRepositoryData).getData();
            Intrinsics.checkNotNullParameter(list, "data");
            DateViewModel dateViewModel = (DateViewModel) calendarFragment.dateViewModel.getValue();
            // The title is a string resource followed by the item count in parentheses, so three
            // items give "<text> (3)".
            String title = calendarFragment.requireContext().getString(2131951872) + " (" + list.size() + ")";
            Intrinsics.checkNotNullParameter(title, "data");
            dateViewModel.titleLabel.setValue(new ConsumableEvent(title));
            // Visibility 0 is VISIBLE and 8 is GONE. An empty list shows the empty-state text,
            // hides the list and leaves the adapter's previous contents untouched. A non-empty
            // list does the reverse and submits the new items to the adapter.
            if (list.isEmpty()) {
                ((CalendarBinding) calendarFragment.requireBinding()).tvEmptyNotification.setVisibility(0);
                ((CalendarBinding) calendarFragment.requireBinding()).recyclerView.setVisibility(8);
            } else {
                ((CalendarBinding) calendarFragment.requireBinding()).tvEmptyNotification.setVisibility(8);
                ((CalendarBinding) calendarFragment.requireBinding()).recyclerView.setVisibility(0);
                ((NotificationAdapter) ((Lazy) calendarFragment.notificationAdapter).getValue()).submitList(list);
            }
        } else if (homeRepositoryData instanceof HomeRepositoryData.Error) {
            calendarFragment.setLoadingHidden(true);
            String msg = ((HomeRepositoryData.Error) homeRepositoryData).getMsg();
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Hands the message to a LoadCoroutine with variant 5, which is launched once the
            // lifecycle reaches STARTED.
            calendarFragment.launchOnLifecycle(Lifecycle.State.STARTED, new LoadCoroutine(calendarFragment, msg, 5));
        } else if (homeRepositoryData instanceof HomeRepositoryData.ForceLogout) {
            calendarFragment.setLoadingHidden(true);
            calendarFragment.navigateToLogin();
        } else {
            // Any value other than the four handled cases throws NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(homeRepositoryData, HomeRepositoryData.RefreshToken.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            calendarFragment.setLoadingHidden(true);
            // Launches LoadCoroutine variant 1, with no payload, at RESUMED.
            calendarFragment.launchOnLifecycle(Lifecycle.State.RESUMED, new LoadCoroutine(calendarFragment, null, 1));
        }
        return Unit.INSTANCE;
    }
}
