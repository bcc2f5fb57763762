/*
 * Publishes a Koin module holding one singleton definition that produces SettingsViewModel through
 * DependencyDefinition(11). The definition is bound in the root scope without a name qualifier or
 * extra bound types, and it follows the same structure as ServiceHelperModule.
 */
package app.di;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.tasks.SettingsViewModel;

public abstract class UserApiModule {
    public static final Module module;

    static {
        Module identity = new Module();
        // Registers DependencyDefinition(11) for SettingsViewModel. The same type and scope qualifier
        // build both the definition and its key.
        DependencyDefinition definition = new DependencyDefinition(11);
        KClass type = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Singleton with SingleInstanceFactory means every lookup through this definition
        // returns the instance created on first use.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, type, null, definition, Kind.Singleton, CollectionsKt.emptyList());
        // With allowOverride false, a duplicate key in this module is an error rather than a
        // silent replacement.
        identity.saveMapping(BeanDefinitionKt.indexKey(type, null, scopeQualifier), new SingleInstanceFactory(beanDefinition), false);
        module = identity;
    }
}
