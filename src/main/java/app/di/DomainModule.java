/*
 * Fills a fresh Koin Module with KoinModuleLambda(11) during class initialization and exposes the
 * result as module.
 */
package app.di;

import org.koin.core.module.Module;

import app.di.modules.KoinModuleLambda;

public abstract class DomainModule {
    public static final Module module;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(11);
        Module identity = new Module();
        definitions.invoke(identity);
        module = identity;
    }
}
