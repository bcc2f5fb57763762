/*
 * Produces one text value whose kind depends on type. Type 0 wraps the settingsReader result in
 * ValueText, type 1 wraps the gservicesReader result in TitleText, and any other type wraps a
 * ValueSupplier result in MessageText. Each lookup goes through BitOps.runWithTimeout, and a g
 * result is replaced by an empty string.
 */
package fetch;

import h5.g;

import ops.BitOps;
import readers.GservicesReader;
import readers.SettingsReader;
import sources.TimedSuspend;
import suppliers.ValueSupplier;
import app.coroutine.DeviceInfoSupplier;

import t5.a_2;

import u5.j_2;

public final class DataFetcher extends j_2 implements a_2 {
    public final int type;
    public final TimedSuspend services;

    public DataFetcher(TimedSuspend services, int type) {
        super(0);
        this.type = type;
        this.services = services;
    }

    @Override
    public final Object c() {
        String name;
        switch (this.type) {
            case 0:
                SettingsReader settingsReader = (SettingsReader) services.settingsReader;
                long defaultValue = 1000L;
                Object f = BitOps.runWithTimeout(defaultValue, new DeviceInfoSupplier(settingsReader, 20));
                // Any result that is not a g is cast to String, so a result of another type throws
                // ClassCastException here.
                name = (String) (f instanceof g ? "" : f);
                return new ValueText(name);
            case 1:
                GservicesReader gservicesReader = (GservicesReader) services.gservicesReader;
                defaultValue = 1000L;
                Object f1 = BitOps.runWithTimeout(defaultValue, new DeviceInfoSupplier(gservicesReader, 21));
                name = (String) (f1 instanceof g ? "" : f1);
                // A null result also becomes an empty string, so TitleText never receives null.
                if (name == null) {
                    name = "";
                }
                return new TitleText(name);
            default:
                Object c = services.source;
                // This branch passes 3000 instead of 1000 and uses neither reader.
                defaultValue = 3000L;
                Object f2 = BitOps.runWithTimeout(defaultValue, new ValueSupplier(0));
                name = (String) (f2 instanceof g ? null : f2);
                if (name == null) {
                    name = "";
                }
                return new MessageText(name);
        }
    }
}
