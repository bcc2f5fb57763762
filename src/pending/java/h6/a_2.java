package h6;

import t5.l_2;

import u5.i_2;
import u5.j_2;

public final class a_2 extends j_2 implements l_2 {
    /**
     * Shared instance. invoke casts its argument to kotlin.reflect.b_2, so any other type throws
     * ClassCastException.
     */
    public static final a_2 j = new a_2(1);

    public a_2(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.reflect.b_2 type = (kotlin.reflect.b_2) obj;
        i_2.f(type, "it");
        return r6.a_2.a(type);
    }
}
