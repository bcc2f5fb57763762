/*
 * Replays one consent update on a ConsentManager when run. It applies the target event data, then
 * processes it with the stored mode, timestamp and flag, with the fifth argument fixed to false.
 * It compares the target with the payload only when the service config enables CONSENT_FLAG.
 */
package app.analytics2;

import com.google.android.gms.internal.measurement.v3_2;

public final class ConsentUpdateTask implements Runnable
{
    public final ConsentManager owner;
    public final EventData target;
    public final int mode;
    public final long timestamp;
    public final boolean flag;
    public final EventData payload;

    public ConsentUpdateTask(final ConsentManager owner, final EventData target, final int mode, final long timestamp, final boolean flag, final EventData payload) {
        this.owner = owner;
        this.target = target;
        this.mode = mode;
        this.timestamp = timestamp;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final ConsentManager owner = this.owner;
        final EventData target = this.target;
        owner.applyConsent(target);
        final ConsentManager owner2 = this.owner;
        final EventData target2 = this.target;
        final int mode = this.mode;
        ConsentManager.processConsent(owner2, target2, mode, this.timestamp, false, this.flag);
        v3_2.b();
        // owner.j is cast to AnalyticsService to read the config, so j must hold that type or the
        // cast throws.
        if (((AnalyticsService)owner.j).config.isFeatureEnabled(null, FlagRegistry.CONSENT_FLAG)) {
            ConsentManager.compareConsent(owner, target, this.payload);
        }
    }
}
