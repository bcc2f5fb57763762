/*
 * Creates one registrar at class load that wraps the module-loading ModuleRegistrar.
 */
package app.di;

public abstract class RegistrarHolder {
   public static final h5.i_2 registrar;

   static {
      ModuleRegistrar moduleRegistrar = new ModuleRegistrar(0);
      registrar = new h5.i_2(moduleRegistrar);
   }
}
