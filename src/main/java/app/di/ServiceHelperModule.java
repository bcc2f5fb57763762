/*
 * Registers one Koin singleton definition, DependencyDefinition(12), for the imported service
 * helper class in the root scope, and publishes the module during class initialization. The bean
 * has no name qualifier and no secondary bound types, so it is found only by its exact class.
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

import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelper;

public abstract class ServiceHelperModule {
    public static final Module module;

    static {
        Module identity = new Module();
        // Same single-registration pattern as UserApiModule, here DependencyDefinition(12) for
        // PermataServiceHelper. The type and scope qualifier must match between definition and
        // key.
        DependencyDefinition definition = new DependencyDefinition(12);
        KClass type = Reflection.getOrCreateKotlinClass(PermataServiceHelper.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, type, null, definition, Kind.Singleton, CollectionsKt.emptyList());
        // With allowOverride false, saveMapping rejects a second definition under the same key in
        // this module. SingleInstanceFactory creates the helper on first request and reuses it
        // afterwards.
        identity.saveMapping(BeanDefinitionKt.indexKey(type, null, scopeQualifier), new SingleInstanceFactory(beanDefinition), false);
        module = identity;
    }
}
