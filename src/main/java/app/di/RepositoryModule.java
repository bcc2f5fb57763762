/*
 * Fills a fresh Koin Module with KoinModuleLambda(7) during class initialization and publishes the
 * finished module as module.
 */
package app.di;

import org.koin.core.module.Module;

import app.di.modules.KoinModuleLambda;

public abstract class RepositoryModule {
    public static final Module module;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(7);
        Module identity = new Module();
        definitions.invoke(identity);
        module = identity;
    }
}
