/*
 * A stateless single-argument function, shared through one static instance, that maps a Kotlin
 * class to its full name using Koin's `getFullName`.
 */
package h6;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class a_2 extends Lambda implements Function1 {
    /**
     * The 1 passed to `Lambda` is this function's arity.
     */
    public static final a_2 j = new a_2(1);

    public a_2(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.reflect.KClass type = (kotlin.reflect.KClass) obj;
        Intrinsics.checkNotNullParameter(type, "it");
        return org.koin.ext.KClassExtKt.getFullName(type);
    }
}
