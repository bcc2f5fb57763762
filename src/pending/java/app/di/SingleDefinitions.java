package app.di;

import A0.E0_2;

import android.content.Context;

import app.client.ClientConfig;
import app.config.ConfigStore;
import app.prefs.PreferenceStore;

public final class SingleDefinitions implements t5.p_2 {

    public final int id;

    public SingleDefinitions(int id) {
        this.id = id;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Ids 0 and 1 build objects from the scope and holder, while 2 and 3 take other argument
        // types. Any id other than 0 to 2 runs plusElement.
        switch (this.id) {
            case 0:
                return createConfigStore((p6.d) obj, (m6.a_2) obj2);
            case 1:
                return createClientConfig((p6.d) obj, (m6.a_2) obj2);
            case 2:
                return joinElements((String) obj, (k5.f_2) obj2);
            default:
                return plusElement((k5.h_2) obj, (k5.f_2) obj2);
        }
    }

    private static ConfigStore createConfigStore(p6.d scope, m6.a_2 it) {
        u5.i_2.f(scope, "$this$single");
        u5.i_2.f(it, "it");
        return new ConfigStore();
    }

    private static ClientConfig createClientConfig(p6.d scope, m6.a_2 it) {
        u5.i_2.f(scope, "$this$single");
        u5.i_2.f(it, "it");
        PreferenceStore preferenceStore = (PreferenceStore) scope.a(null, null, u5.s_2.a(PreferenceStore.class));
        // Passes the application context, which lives as long as the process, rather than the
        // object E0_2.c returns.
        Context applicationContext = E0_2.c(scope).getApplicationContext();
        u5.i_2.e(applicationContext, "getApplicationContext(...)");
        return new ClientConfig(preferenceStore, applicationContext);
    }

    private static String joinElements(String str, k5.f_2 element) {
        u5.i_2.f(str, "acc");
        u5.i_2.f(element, "element");
        // An empty accumulator yields just the element, so folding A then B onto "" gives "A",
        // then "A, B", with no leading separator.
        if (str.length() == 0) {
            return element.toString();
        }
        return str + ", " + element;
    }

    /** Adds the element to the accumulated context, keeping the continuation interceptor outermost. */
    private static k5.h_2 plusElement(k5.h_2 acc, k5.f_2 element) {
        k5.h_2 result = element;
        u5.i_2.f(acc, "acc");
        u5.i_2.f(result, "element");
        // Dropping the element's key first means an element with the same key is replaced, not
        // duplicated.
        k5.h_2 removed = acc.o(element.getKey());
        k5.i_2 empty = k5.i_2.j;
        // If nothing remains, the element alone is the result.
        if (removed != empty) {
            k5.d interceptorKey = k5.d.j;
            k5.e_2 interceptor = (k5.e_2) removed.f(interceptorKey);
            if (interceptor == null) {
                result = new k5.b_2(element, removed);
            } else {
                k5.h_2 left = removed.o(interceptorKey);
                // Only the interceptor was left, so the result pairs it with the element.
                if (left == empty) {
                    result = new k5.b_2(interceptor, result);
                } else {
                    k5.b_2 combined = new k5.b_2(element, left);
                    result = new k5.b_2(interceptor, combined);
                }
            }
        }
        return result;
    }
}
