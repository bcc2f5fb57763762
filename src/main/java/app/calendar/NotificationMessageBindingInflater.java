/*
 * Inflates the notification message screen and binds its list and empty-state text into a
 * CalendarBinding. If either view is absent, it throws with that view's resource name. INSTANCE
 * serves as a three-argument function taking the inflater, the parent and an attach flag.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CalendarBinding;

import com.nornetia.qram.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class NotificationMessageBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The owner, name and signature only describe the reference; invoke below does the actual
     * inflation.
     */
    public static final NotificationMessageBindingInflater INSTANCE = new NotificationMessageBindingInflater(3, CalendarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentNotificationMessageBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflated with attachToRoot false. When the flag is true the view is added to the
        // parent below, so a null parent with true throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_notification_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId follows the view currently being looked up, so the exception names the first
        // one that is not found.
        int missingId = R.id.calendar;
        RecyclerView calendar = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.calendar);
        if (calendar != null) {
            missingId = R.id.tvEmptyNotification;
            TextView tvEmptyNotification = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptyNotification);
            if (tvEmptyNotification != null) {
                // The root must be a ConstraintLayout, and the RecyclerView with id calendar
                // becomes the binding's list.
                return new CalendarBinding((ConstraintLayout) inflate, calendar, tvEmptyNotification);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public NotificationMessageBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
