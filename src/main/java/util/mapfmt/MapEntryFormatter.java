/*
 * Function that renders one map entry as an indented "key = value" line for a text dump.
 */
package util.mapfmt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.ArraysKt;

public final class MapEntryFormatter extends Lambda implements Function1 {
    public static final MapEntryFormatter FORMATTER = new MapEntryFormatter(1);

    public MapEntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Object value = entry.getValue();
        // Byte arrays are listed in full, since the limit is -1, so key "a" with bytes 1 and 2
        // gives "  a = [1, 2]". Keys must be StringKey, or the cast throws.
        String text = value instanceof byte[] ? ArraysKt.joinToString((byte[]) value, ", ", "[", "]", -1, "...", null) : String.valueOf(entry.getValue());
        return "  " + ((StringKey) entry.getKey()).value + " = " + text;
    }
}
