/*
 * Event observer that turns incoming analytics events into Bundles and sends them to a Handoff,
 * with the branch chosen by type. Type 0 relays only the names found in the source Handoff's
 * allowed set, under the events key with code 2. Every other type sends name, timestamp and params
 * with code 3 through the Handoff held by a DispatchAdapter source.
 */
package app.analytics;

import app.analytics2.EventNames;
import app.analytics2.EventObserver;
import app.bitmap.Handoff;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventListener implements EventObserver {
    public final int type;
    public final Object source;

    public AnalyticsEventListener(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String str, String str2) {
        Object obj = this.source;
        switch (this.type) {
            case 0:
                Handoff peer = (Handoff) obj;
                HashSet hashSet = (HashSet) peer.allowed;
                // Names outside the allowed set are dropped without sending anything.
                if (hashSet.contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    HashSet hashSet2 = AlphanumericTable.IGNORED_EVENTS;
                    String translated = EventNames.translate(str2, EventNames.FROM, EventNames.TO);
                    // A null translation leaves the received name in place rather than writing
                    // null.
                    if (translated != null) {
                        str2 = translated;
                    }
                    bundle2.putString("events", str2);
                    ((Handoff) peer.peer).send(2, bundle2);
                    return;
                }
                return;
            default:
                // A null str drops the event just as the literal crash value does, and so does an
                // ignored name.
                if (str != null && !str.equals("crash") && !AlphanumericTable.IGNORED_EVENTS.contains(str2)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", str2);
                    bundle3.putLong("timestampInMillis", timestamp);
                    bundle3.putBundle("params", bundle);
                    ((Handoff) ((DispatchAdapter) obj).source).send(3, bundle3);
                    return;
                }
                return;
        }
    }
}
