package app.di;

import app.outlet.DiffCallbacks;
import profile.OutletTidAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import java.util.List;

/**
 * Index 0 loads every application module into the running Koin instance; any other index builds an
 * outlet TID adapter.
 */
public final class ModuleRegistrar implements Function0 {
   public final int index;

   public ModuleRegistrar(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
      case 0: {
         List modules = i5.j_2.w(new Module[]{KoinModuleFive.module, CoroutineScopeModule.module, SslUtils.sslModule, PermataServiceModule.module, RepositoryModule.module, DomainModule.module, StorageProvider.storageModule, UserApiModule.module, KoinModuleFour.module, UseCaseModule.module, DataModule.module, KoinModuleOne.module, NetworkModule.module, KoinModuleTwo.module});
         // Koin must already be started; otherwise this throws instead of loading, and the modules
         // are passed in the order listed.
         synchronized (GlobalContext.a) {
            Koin koin = GlobalContext.b;
            if (koin == null) {
               throw new IllegalStateException("KoinApplication has not been started");
            }
            Koin.z(koin, modules);
         }
         return Unit.INSTANCE;
      }
      default:
         return new OutletTidAdapter(DiffCallbacks.tidDiff);
      }
   }
}
