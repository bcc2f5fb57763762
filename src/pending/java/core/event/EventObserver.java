package core.event;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.H;
import androidx.lifecycle.E_2;
import androidx.lifecycle.w_2;

import t5.l_2;

import u5.i_2;

// Observer with two kinds: kind 0 passes a ConsumableEvent's content to a callback only the
// first time; other kinds set a DialogFragment's view as its dialog's content once a
// non-null value arrives.
public final class EventObserver implements E_2 {
    public final int kind;
    public final Object owner;

    public EventObserver(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void b(Object obj) {
        // Kind 0 needs a t5.l_2 owner, and other kinds need an androidx.fragment.app.l_2 owner. A
        // mismatched owner throws ClassCastException on the first value.
        switch (this.kind) {
            case 0:
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                i_2.f(consumableEvent, "value");

                Object content;
                if (consumableEvent.handled) {
                    content = null;
                } else {
                    // The event is marked handled before the callback runs, so a second delivery
                    // of the same event, even one made from inside the callback, yields null.
                    consumableEvent.handled = true;
                    content = consumableEvent.content;
                }

                // Null content is skipped, the same as an event that was already handled.
                if (content != null) {
                    ((l_2) this.owner).invoke(content);
                    return;
                }
                return;
            default:
                w_2 value = (w_2) obj;
                androidx.fragment.app.l_2 fragment = (androidx.fragment.app.l_2) this.owner;
                // Nothing happens for a null value or while m0 is false.
                if (value != null && fragment.m0) {
                    View view = fragment.M();
                    // The view must not already have a parent before it becomes the dialog's
                    // content.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    } else {
                        Dialog dialog = fragment.q0;
                        // With no dialog, the view stays unattached and no error is raised.
                        if (dialog != null) {
                            if (H.I(3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.q0);
                            }

                            dialog.setContentView(view);
                        }
                    }
                }
                return;
        }
    }
}
