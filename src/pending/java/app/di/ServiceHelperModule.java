package app.di;

import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelper;

public abstract class ServiceHelperModule {
    public static final l6.a_2 module;

    static {
        l6.a_2 identity = new l6.a_2();
        // Same single-registration pattern as UserApiModule, here ServiceLocator(12) for
        // PermataServiceHelper. The type and scope qualifier must match between definition and
        // key.
        ServiceLocator definition = new ServiceLocator(12);
        u5.d type = u5.s_2.a(PermataServiceHelper.class);
        n6.a_2 scopeQualifier = o6.a_2.c;
        h6.b_2 beanDefinition = new h6.b_2(scopeQualifier, type, null, definition, 1);
        l6.a_2.b(identity, H2.b_2.m(type, null, scopeQualifier), new j6.c_2(beanDefinition));
        module = identity;
    }
}
