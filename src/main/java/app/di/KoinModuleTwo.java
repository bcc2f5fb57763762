/*
 * Builds one Koin module at class load by running definitions lambda 2 against an empty Module.
 */
package app.di;

import app.di.modules.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class KoinModuleTwo {
   public static final Module module;

   static {
      KoinModuleLambda definitions = new KoinModuleLambda(2);
      Module koinModule = new Module();
      definitions.invoke(koinModule);
      module = koinModule;
   }
}
