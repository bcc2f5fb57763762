/*
 * Adapts one LiveData observer to two jobs picked by kind. With kind 0 the owner is a one-argument
 * callback, and each ConsumableEvent reaches it at most once, because the first delivery flips the
 * event's handled flag. Any other kind treats the owner as a DialogFragment and, once a non-null
 * LifecycleOwner arrives, installs the fragment's root view as the content of its dialog.
 */
package core.event;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Observer with two kinds: kind 0 passes a ConsumableEvent's content to a callback only the
// first time; other kinds set a DialogFragment's view as its dialog's content once a
// non-null value arrives.
public final class EventObserver implements Observer {
    public final int kind;
    public final Object owner;

    public EventObserver(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                // A null event fails here, before any flag is read.
                Intrinsics.checkNotNullParameter(consumableEvent, "value");

                Object content;
                // The flag lives on the event object itself, so a second observer or a redelivery
                // of the same event sees handled set and gets nothing.
                if (consumableEvent.handled) {
                    content = null;
                } else {
                    consumableEvent.handled = true;
                    content = consumableEvent.content;
                }

                // An unhandled event whose content is null is still marked handled but never
                // reaches the callback.
                if (content != null) {
                    ((Function1) this.owner).invoke(content);
                    return;
                }
                return;
            default:
                LifecycleOwner value = (LifecycleOwner) obj;
                androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.owner;
                // Nothing happens while the owner value is null or the fragment is not showing as
                // a dialog.
                if (value != null && fragment.getShowsDialog()) {
                    View view = fragment.requireView();
                    // A view already inside a parent cannot be moved into the dialog, so this case
                    // throws instead.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    } else {
                        Dialog dialog = fragment.getDialog();
                        // With no dialog yet, the view is left where it is.
                        if (dialog != null) {
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                            }

                            dialog.setContentView(view);
                        }
                    }
                }
                return;
        }
    }
}
