/*
 * Keeps a map from mapping keys to Koin instance factories and refuses to replace an existing key
 * unless the caller allows overriding; register is the shortcut that never overrides.
 */
package app.definitions;

import org.koin.core.error.DefinitionOverrideException;

import org.koin.core.instance.InstanceFactory;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class DefinitionRegistry {
    public final HashSet pending = new HashSet();
    public final HashMap definitions = new HashMap();
    public final HashSet names = new HashSet();

    /**
     * Stores the factory under str when z is true or the key is still absent; otherwise the map is
     * left unchanged and a DefinitionOverrideException is thrown whose message names the factory's
     * bean definition and the key.
     */
    public final void addDefinition(String str, InstanceFactory alphanumericTable, boolean z) throws DefinitionOverrideException {
        Intrinsics.checkNotNullParameter(str, "mapping");
        if (z || !this.definitions.containsKey(str)) {
            this.definitions.put(str, alphanumericTable);
            return;
        }
        Intrinsics.checkNotNullParameter(str, "mapping");
        String str2 = "Already existing definition for " + alphanumericTable.getBeanDefinition() + " at " + str;
        Intrinsics.checkNotNullParameter(str2, "msg");
        throw new DefinitionOverrideException(str2);
    }

    /**
     * Always passes false, so registering the same key twice throws on the second call.
     */
    public static void register(DefinitionRegistry definitionRegistry, String str, InstanceFactory alphanumericTable) throws DefinitionOverrideException {
        definitionRegistry.addDefinition(str, alphanumericTable, false);
    }
}
