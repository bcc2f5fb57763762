/*
 * Defines seventeen suppliers for indexes 0 to 16, each reading one measurement flag each time get
 * is called, not when the constant is built. The constant's prefix names the returned type:
 * Boolean, Integer, String or Long. Each branch reads FlagRegistry.INSTANCE, obtains a flag holder
 * from a measurement singleton and calls b() on one of its static fields. isMainThread is a
 * standalone static helper comparing the current Looper with the main Looper.
 */
package app.analytics2;

import android.os.Looper;

import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.d3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.f3;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.u3_2;

import java.util.List;

public final class FeatureFlag implements ValueSupplier
{
    /**
     * Picks the branch in get. Any index outside 0 to 15 falls to the default branch, which reads
     * the same value as LONG_FLAG_16.
     */
    public final int index;

    public static final FeatureFlag BOOLEAN_FLAG_0 = new FeatureFlag(0);

    public static final FeatureFlag BOOLEAN_FLAG_1 = new FeatureFlag(1);

    public static final FeatureFlag BOOLEAN_FLAG_2 = new FeatureFlag(2);

    public static final FeatureFlag INT_FLAG_3 = new FeatureFlag(3);

    public static final FeatureFlag BOOLEAN_FLAG_4 = new FeatureFlag(4);

    public static final FeatureFlag BOOLEAN_FLAG_5 = new FeatureFlag(5);

    public static final FeatureFlag INT_FLAG_6 = new FeatureFlag(6);

    public static final FeatureFlag BOOLEAN_FLAG_7 = new FeatureFlag(7);

    public static final FeatureFlag BOOLEAN_FLAG_8 = new FeatureFlag(8);

    public static final FeatureFlag BOOLEAN_FLAG_9 = new FeatureFlag(9);

    public static final FeatureFlag BOOLEAN_FLAG_10 = new FeatureFlag(10);

    public static final FeatureFlag INT_FLAG_11 = new FeatureFlag(11);

    public static final FeatureFlag INT_FLAG_12 = new FeatureFlag(12);

    public static final FeatureFlag INT_FLAG_13 = new FeatureFlag(13);

    public static final FeatureFlag STRING_FLAG_14 = new FeatureFlag(14);

    public static final FeatureFlag LONG_FLAG_15 = new FeatureFlag(15);

    public static final FeatureFlag LONG_FLAG_16 = new FeatureFlag(16);

    /**
     * The constructor is public, so any int is accepted; 16, negative and out-of-range values all
     * reach the default branch.
     */
    public FeatureFlag(final int index) {
        this.index = index;
    }

    public static final boolean isMainThread() {
        // Returns false on a thread without a Looper, because myLooper is then null while the main
        // Looper is not.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0: {
                final List instance = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b = (Boolean)u3_2.a.b();
                // getClass throws NullPointerException when the flag reads null, so the Boolean
                // branches never return null.
                b.getClass();
                return b;
            }
            case 1: {
                final List instance2 = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b2 = (Boolean)u3_2.g.b();
                b2.getClass();
                return b2;
            }
            case 2: {
                final List instance3 = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b3 = (Boolean)u3_2.f.b();
                b3.getClass();
                return b3;
            }
            case 3: {
                final List instance4 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                // The Long is narrowed by cast, so out-of-range values wrap, e.g. 4294967297L
                // becomes 1, and a null read fails on unboxing.
                return (int)(long)(Long)K2_2.F.b();
            }
            case 4: {
                final List instance5 = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b4 = (Boolean)u3_2.e.b();
                b4.getClass();
                return b4;
            }
            case 5: {
                final List instance6 = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b5 = (Boolean)u3_2.b.b();
                b5.getClass();
                return b5;
            }
            case 6: {
                final List instance7 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                return (int)(long)(Long)K2_2.h.b();
            }
            case 7: {
                final List instance8 = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b6 = (Boolean)u3_2.j.b();
                b6.getClass();
                return b6;
            }
            case 8: {
                final List instance9 = FlagRegistry.INSTANCE;
                ((u3_2)s3_2.k.a()).getClass();
                final Boolean b7 = (Boolean)u3_2.k.b();
                b7.getClass();
                return b7;
            }
            case 9: {
                final List instance10 = FlagRegistry.INSTANCE;
                ((Z2_2)((Y2)X2_2.k.j.a())).getClass();
                final Boolean b8 = (Boolean)Z2_2.a.b();
                b8.getClass();
                return b8;
            }
            case 10: {
                final List instance11 = FlagRegistry.INSTANCE;
                ((f3)((e3)d3.k.j.a())).getClass();
                final Boolean b9 = (Boolean)f3.a.b();
                b9.getClass();
                return b9;
            }
            case 11: {
                final List instance12 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                return (int)(long)(Long)K2_2.w.b();
            }
            case 12: {
                final List instance13 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                return (int)(long)(Long)K2_2.A.b();
            }
            case 13: {
                final List instance14 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                return (int)(long)(Long)K2_2.B.b();
            }
            case 14: {
                final List instance15 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                // Unlike the other branches, this String is returned without a null check, so get
                // can return null here.
                return (String)K2_2.I.b();
            }
            case 15: {
                final List instance16 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                final Long n = (Long)K2_2.t.b();
                // The Long branches return the boxed value after the null check, without
                // narrowing.
                n.getClass();
                return n;
            }
            default: {
                final List instance17 = FlagRegistry.INSTANCE;
                ((K2_2)I2_2.k.a()).getClass();
                final Long n2 = (Long)K2_2.J.b();
                n2.getClass();
                return n2;
            }
        }
    }
}
