/*
 * Holds the notifications page's root, list and empty-state text as public fields. There is no
 * bind method, so an instance comes from the constructor or from inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.calendar.NotificationMessageBindingInflater;

/**
 * View binding of fragment_notification_message, the notifications page: the list (id calendar)
 * and the text shown when there is nothing to list.
 */
public final class CalendarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView tvEmptyNotification;

    /**
     * Stores the three views exactly as given; no null check is made.
     */
    public CalendarBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView tvEmptyNotification) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvEmptyNotification = tvEmptyNotification;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation is handed to the shared NotificationMessageBindingInflater; the cast throws
     * ClassCastException if it returns anything but a CalendarBinding.
     */
    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CalendarBinding) NotificationMessageBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
