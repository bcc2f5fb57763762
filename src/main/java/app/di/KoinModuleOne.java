/*
 * Builds one Koin module at class load by running definitions lambda 1 against an empty Module.
 */
package app.di;

import app.di.modules.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class KoinModuleOne {
   public static final Module module;

   static {
      KoinModuleLambda definitions = new KoinModuleLambda(1);
      Module koinModule = new Module();
      definitions.invoke(koinModule);
      module = koinModule;
   }
}
