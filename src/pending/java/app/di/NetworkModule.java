package app.di;

import app.di.modules.KoinModuleLambda;

public abstract class NetworkModule {
    public static final l6.a_2 module;

    static {
        // Built once at class initialization; KoinModuleLambda(6) fills the module before it is
        // published.
        KoinModuleLambda definitions = new KoinModuleLambda(6);
        l6.a_2 identity = new l6.a_2();
        definitions.invoke(identity);
        module = identity;
    }
}
