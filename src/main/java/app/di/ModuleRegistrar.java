/*
 * A no-argument function whose behaviour is chosen by the index given at construction. Index 0
 * loads fifteen Koin modules into the global Koin instance, which must already be started. Any
 * other index returns a new OutletTidAdapter built with DiffCallbacks.tidDiff.
 */
package app.di;

import app.outlet.DiffCallbacks;
import profile.OutletTidAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import java.util.List;

public final class ModuleRegistrar implements Function0 {
   public final int index;

   public ModuleRegistrar(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
      case 0: {
         List modules = CollectionsKt.listOf(new Module[]{KoinModuleFive.module, CoroutineScopeModule.module, SslUtils.sslModule, ServiceHelperModule.module, RepositoryModule.module, DomainModule.module, StorageProvider.storageModule, UserApiModule.module, KoinModuleFour.module, UseCaseModule.module, DataModule.module, KoinModuleOne.module, NetworkModule.module, KoinModuleTwo.module, HomeScreenModule.module});
         // Holding the GlobalContext lock keeps the started check and the load together, so Koin
         // can't be stopped or swapped in between.
         synchronized (GlobalContext.INSTANCE) {
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            // Fails instead of starting Koin, so startup must run before this is invoked.
            if (koin == null) {
               throw new IllegalStateException("KoinApplication has not been started");
            }
            koin.loadModules(modules, true);
         }
         // Loading is done for its side effect, so Unit is returned.
         return Unit.INSTANCE;
      }
      default:
         return new OutletTidAdapter(DiffCallbacks.tidDiff);
      }
   }
}
