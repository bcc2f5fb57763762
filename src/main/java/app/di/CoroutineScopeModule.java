/*
 * Builds a Koin module by hand that registers one singleton CoroutineScope in the root scope under
 * a string qualifier. The instance comes from a ModuleDefinitions object picked by an index, and
 * the finished module is published through the static field.
 */
package app.di;

import definitions.ModuleDefinitions;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public abstract class CoroutineScopeModule {
   public static final Module module;

   static {
      Module scopeModule = new Module();
      // Consumers in ModuleDefinitions look up this exact string; renaming either side breaks
      // resolution.
      StringQualifier qualifier = new StringQualifier("defaultCoroutineScope");
      ModuleDefinitions definition = new ModuleDefinitions(14);
      // Koin keys beans by Kotlin class, so the Java class is converted to a KClass first.
      KClass type = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
      StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Single definition of the default coroutine scope in the root scope.
      BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, type, qualifier, definition, Kind.Singleton, CollectionsKt.emptyList());
      // The index key joins type, qualifier and scope qualifier; with false, Koin does not
      // silently replace an existing mapping for the same key.
      scopeModule.saveMapping(BeanDefinitionKt.indexKey(type, qualifier, rootQualifier), new SingleInstanceFactory(beanDefinition), false);
      // Assigned only after the mapping is saved, so readers never see a partly filled module.
      module = scopeModule;
   }
}
