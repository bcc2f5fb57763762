package app.di;

import app.di.modules.KoinModuleLambda;

public abstract class UseCaseModule {
    public static final l6.a_2 module;

    static {
        // Built once at class initialization; KoinModuleLambda(9) fills the module before it is
        // published.
        KoinModuleLambda definitions = new KoinModuleLambda(9);
        l6.a_2 identity = new l6.a_2();
        definitions.invoke(identity);
        module = identity;
    }
}
