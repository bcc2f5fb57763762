package app.di;

import app.tasks.SettingsViewModel;

public abstract class UserApiModule {
    public static final l6.a_2 module;

    static {
        l6.a_2 identity = new l6.a_2();
        // Registers ServiceLocator(11) for SettingsViewModel. The same type and scope qualifier
        // build both the definition and its key.
        ServiceLocator definition = new ServiceLocator(11);
        u5.d type = u5.s_2.a(SettingsViewModel.class);
        n6.a_2 scopeQualifier = o6.a_2.c;
        h6.b_2 beanDefinition = new h6.b_2(scopeQualifier, type, null, definition, 1);
        l6.a_2.b(identity, H2.b_2.m(type, null, scopeQualifier), new j6.c_2(beanDefinition));
        module = identity;
    }
}
