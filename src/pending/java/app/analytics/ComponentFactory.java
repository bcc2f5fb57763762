/*
 * Stateless singleton factory that builds its component from a ComponentContainer by delegating to
 * AnalyticsConnectorRegistrar's getComponents lambda. INSTANCE is shared because the class holds
 * no state.
 */
package app.analytics;

import app.components.ComponentContainer;
import app.components.Factory;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class ComponentFactory implements Factory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }
}
