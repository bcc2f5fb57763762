/*
 * Shows notifications as single-line rows of their titles, with list updates compared through
 * DiffCallbacks.notificationDiff. Each row's tap goes to a NotificationClickListener holding this
 * adapter and that row's notification. Rows are inflated and bound in onCreateViewHolder, then
 * filled in onBindViewHolder.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.outlet.DiffCallbacks;
import app.calendar.NotificationClickListener;
import app.ui.binding.ToggleRootBinding;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.response.Notification;

import kotlin.jvm.internal.Intrinsics;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import androidx.viewbinding.ViewBindings;

public final class NotificationAdapter extends RecyclerAdapter {
    /**
     * The fragment that is passed in, which the constructor requires to be non-null.
     */
    public final CalendarFragment listener;

    public NotificationAdapter(CalendarFragment calendarFragment) {
        super(DiffCallbacks.notificationDiff);
        Intrinsics.checkNotNullParameter(calendarFragment, "listener");
        this.listener = calendarFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, final int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) recyclerViewHolder;
        final Notification notification = (Notification) getItem(position);
        // A null item throws NullPointerException instead of binding an empty row.
        Intrinsics.checkNotNull(notification);
        TextView contentView = (TextView) notificationViewHolder.binding.contentView;
        contentView.setText(notification.getTitle());
        // A new listener is set on every bind, so a recycled row always reports the notification
        // it currently shows.
        notificationViewHolder.itemView.setOnClickListener(new NotificationClickListener(this, notification));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558500, viewGroup, false);
        // Kept so the exception can name the view that was not found.
        int missingId = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView);
        if (textView != null) {
            // The layout root is cast to LinearLayout, so the row layout's root must be one.
            return new NotificationViewHolder(new ToggleRootBinding(1, textView, (LinearLayout) inflate));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
