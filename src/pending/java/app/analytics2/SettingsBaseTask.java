/*
 * Abstract task base for an AnalyticsService: its j hook passes the service's scheduler to
 * checkInitialized, then calls scheduler.j().
 */
package app.analytics2;

public abstract class SettingsBaseTask extends A.p_2
{
    public SettingsBaseTask(final AnalyticsService analyticsService) {
        super(analyticsService);
    }

    @Override
    public final void j() {
        final Scheduler scheduler = ((AnalyticsService)this.j).scheduler;
        AnalyticsService.checkInitialized(scheduler);
        scheduler.j();
    }
}
