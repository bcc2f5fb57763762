/*
 * Applies one boolean to a subject chosen by kind. Kind 0 treats the subject as a ConsentManager:
 * it sets the default data collection on its analytics service, logs repeats and mismatches, and
 * always notifies the manager. Kind 1 updates a Glide manager state flag and calls its listener
 * only on a change. Any other kind forwards the boolean to a member of the subject. Each branch
 * casts the subject unchecked, so it must match kind.
 */
package app.analytics2;

public final class DispatchRunnable implements Runnable
{
    public final int kind;
    public final Object subject;
    public final boolean enabled;

    public DispatchRunnable(final Object subject, final boolean enabled, final int kind) {
        this.kind = kind;
        this.subject = subject;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The effective status is captured before the default changes, so the check below
                // can tell whether the new default altered it.
                final boolean wasEnabled = ((AnalyticsService)((ConsentManager)this.subject).j).isDataCollectionEnabled();
                final AnalyticsService analyticsService = (AnalyticsService)((ConsentManager)this.subject).j;
                final Boolean defaultDataCollection = analyticsService.defaultDataCollection;
                // A null default counts as false, so setting false while no default is set still
                // logs the "already set" warning.
                final boolean b = defaultDataCollection != null && analyticsService.defaultDataCollection;
                ((AnalyticsService)((ConsentManager)this.subject).j).defaultDataCollection = this.enabled;
                if (b == this.enabled) {
                    final AnalyticsLogger logger = ((AnalyticsService)((ConsentManager)this.subject).j).logger;
                    AnalyticsService.checkInitialized(logger);
                    logger.warnings.logSame(this.enabled, "Default data collection state already set to");
                }
                // If the effective status changed, the mismatch is logged only when it still
                // differs from the new default. If it did not change, the mismatch is always
                // logged.
                if (((AnalyticsService)((ConsentManager)this.subject).j).isDataCollectionEnabled() != wasEnabled) {
                    final boolean isEnabled = ((AnalyticsService)((ConsentManager)this.subject).j).isDataCollectionEnabled();
                    final AnalyticsService analyticsService2 = (AnalyticsService)((ConsentManager)this.subject).j;
                    final boolean defaultEnabled = analyticsService2.defaultDataCollection != null && analyticsService2.defaultDataCollection.booleanValue();
                    if (isEnabled != defaultEnabled) {
                        final AnalyticsLogger logger2 = ((AnalyticsService)((ConsentManager)this.subject).j).logger;
                        AnalyticsService.checkInitialized(logger2);
                        logger2.diagnostics.logMismatch(this.enabled, wasEnabled, "Default data collection is different than actual status");
                    }
                }
                else {
                    final AnalyticsLogger logger3 = ((AnalyticsService)((ConsentManager)this.subject).j).logger;
                    AnalyticsService.checkInitialized(logger3);
                    logger3.diagnostics.logMismatch(this.enabled, wasEnabled, "Default data collection is different than actual status");
                }
                ((ConsentManager)this.subject).onDataCollectionChanged();
                return;
            }
            case 1: {
                final com.bumptech.glide.manager.o_2 monitor = (com.bumptech.glide.manager.o_2)this.subject;
                final boolean enabled = this.enabled;
                a1.o_2.a();
                final D0.c_2 state = monitor.a;
                final boolean active = state.c;
                // The previous value is kept in active, so the listener fires only on a real
                // transition, e.g. false to true, never true to true.
                state.c = enabled;
                if (active != enabled) {
                    ((com.bumptech.glide.manager.m_2)state.d).a(enabled);
                }
                return;
            }
            default: {
                ((com.bumptech.glide.manager.r_2)this.subject).b.a(this.enabled);
                return;
            }
        }
    }
}
