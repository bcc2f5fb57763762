package app.definitions;

import errors.EncodingException;

import di.AlphanumericTable;

import java.util.HashMap;
import java.util.HashSet;

import internals.NullChecks;

public final class DefinitionRegistry {
    public final HashSet pending = new HashSet();
    public final HashMap definitions = new HashMap();
    public final HashSet names = new HashSet();

    /**
     * With z true an existing mapping is replaced. With z false a duplicate key throws instead of
     * overwriting.
     */
    public final void addDefinition(String str, AlphanumericTable alphanumericTable, boolean z) {
        NullChecks.checkParameter(str, "mapping");
        if (z || !this.definitions.containsKey(str)) {
            this.definitions.put(str, alphanumericTable);
            return;
        }
        NullChecks.checkParameter(str, "mapping");
        // The message shows the type of the new definition, not the existing one.
        String str2 = "Already existing definition for " + alphanumericTable.type + " at " + str;
        NullChecks.checkParameter(str2, "msg");
        throw new EncodingException(str2);
    }

    /**
     * Never overrides: registering a mapping twice throws EncodingException.
     */
    public static void register(DefinitionRegistry definitionRegistry, String str, AlphanumericTable alphanumericTable) {
        definitionRegistry.addDefinition(str, alphanumericTable, false);
    }
}
