package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public abstract class CoroutineScopeModule {
   public static final Module module;

   static {
      Module scopeModule = new Module();
      // Consumers in KoinDefinitions look up this exact string; renaming either side breaks
      // resolution.
      StringQualifier qualifier = new StringQualifier("defaultCoroutineScope");
      // Index 14 builds the scope on the dispatcher qualified "default".
      KoinDefinitions definition = new KoinDefinitions(14);
      KClass type = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
      StringQualifier rootQualifier = o6.a_2.c;
      // Single definition of the default coroutine scope in the root scope.
      h6.b_2 beanDefinition = new h6.b_2(rootQualifier, type, qualifier, definition, 1);
      Module.b(scopeModule, H2.b_2.m(type, qualifier, rootQualifier), new j6.c_2(beanDefinition));
      module = scopeModule;
   }
}
