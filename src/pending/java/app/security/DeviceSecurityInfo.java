/*
 * Gathers a snapshot of device and environment details when built from a LoginActivity, and stores
 * each one in a public final field. The constructor works in a fixed order: permission check,
 * keyguard and Play Services helpers, a global setting, Play Services availability, whether a
 * package is present, the security patch level, three lookups through lookupValue, a label for the
 * first line of a file, and two reflective reads through invokeFlagMethod. Every name it uses
 * comes from decoding a byte array in place with decodeBytes and interning the UTF-8 string.
 * Failures in the lookups, the file read and the reflective calls become decoded fallback strings
 * instead of propagating.
 */
package app.security;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import availability.PlayServicesChecker;
import availability.PlayServicesConstants;
import bitops.BitOps;
import encoding.EncodeResult;
import helpers.ActivityHandle;
import helpers.IntMath;
import mixer.BitMixer;
import app.fonts.ProviderWrapper;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DeviceSecurityInfo {
    /**
     * Non-null only when one of the two permission checks in the constructor returned granted.
     */
    public final EncodeResult permissionHelper;
    /**
     * Null when the activity returns no KeyguardManager service.
     */
    public final ProviderWrapper keyguardHelper;
    public final g1_2 playServicesHelper;
    /**
     * True only when the decoded global setting reads exactly 1. A missing setting falls back to
     * the default 0 and so reads false.
     */
    public final boolean globalSettingEnabled;
    public final boolean playServicesAvailable;
    /**
     * True when getPackageInfo returns info for the decoded package name; a NameNotFoundException
     * leaves it false.
     */
    public final boolean packagePresent;
    public final String securityPatch;
    /**
     * Each lookup field holds either the value lookupValue found for a decoded name or one of its
     * decoded fallback strings, so it is never null.
     */
    public final String firstLookup;
    public final String secondLookup;
    public final String thirdLookup;
    /**
     * One of several decoded labels, chosen from the first line of a file, or a separate fallback
     * label when reading fails.
     */
    public final String firstLineKind;
    /**
     * String form of a boolean returned by a reflective call, so "true" or "false", or the
     * fallback string of invokeFlagMethod.
     */
    public final String firstFlag;
    public final String secondFlag;

    // The decoded value is interned and otherwise unused.
    static {
        byte[] encoded = {};
        decodeBytes(encoded, new byte[]{});
        new String(encoded, StandardCharsets.UTF_8).intern();
    }

    public DeviceSecurityInfo(LoginActivity activity) {
        boolean packagePresent = false;
        boolean playServicesAvailable;
        boolean globalSettingEnabled;

        boolean granted = false;
        // The first permission is checked only on API level 28 and above. On older levels, or when
        // that permission is denied, the second permission decides.
        if (Build.VERSION.SDK_INT >= 28) {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
            granted = activity.checkSelfPermission(new String(encoded, StandardCharsets.UTF_8).intern()) == 0;
        }
        if (!granted) {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            granted = activity.checkSelfPermission(new String(encoded, StandardCharsets.UTF_8).intern()) == 0;
        }
        this.permissionHelper = granted ? new EncodeResult(new ActivityHandle(activity)) : null;
        KeyguardManager keyguardManager = activity.getSystemService(KeyguardManager.class);
        this.keyguardHelper = keyguardManager != null ? new ProviderWrapper(keyguardManager, 3) : null;
        this.playServicesHelper = new g1_2(activity, 3);
        ContentResolver contentResolver = activity.getContentResolver();
        byte[] settingName = {};
        decodeBytes(settingName, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String setting = new String(settingName, charset).intern();
        // The default 0 covers a setting that does not exist, so only a stored value of 1 counts
        // as enabled.
        globalSettingEnabled = Settings.Global.getInt(contentResolver, setting, 0) == 1;
        this.globalSettingEnabled = globalSettingEnabled;
        // A result code of 0 counts as available; any other code counts as unavailable.
        playServicesAvailable = PlayServicesChecker.instance.checkAvailability(activity, PlayServicesConstants.versionCode) == 0;
        this.playServicesAvailable = playServicesAvailable;
        try {
            PackageManager packageManager = activity.getPackageManager();
            byte[] packageName = {};
            decodeBytes(packageName, new byte[]{});
            // A non-null result marks the package present. getPackageInfo reports an absent
            // package by throwing NameNotFoundException, which is caught below.
            if (packageManager.getPackageInfo(new String(packageName, charset).intern(), 128) != null) {
                packagePresent = true;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // package not installed
        }
        this.packagePresent = packagePresent;
        // Read straight from the platform build info; no decoding is involved.
        this.securityPatch = Build.VERSION.SECURITY_PATCH;
        byte[] encoded1 = {};
        decodeBytes(encoded1, new byte[]{});
        Charset lookupCharset = StandardCharsets.UTF_8;
        this.firstLookup = DeviceSecurityInfo.lookupValue(new String(encoded1, lookupCharset).intern());
        byte[] encoded2 = {};
        decodeBytes(encoded2, new byte[]{});
        this.secondLookup = DeviceSecurityInfo.lookupValue(new String(encoded2, lookupCharset).intern());
        byte[] encoded3 = {};
        decodeBytes(encoded3, new byte[]{});
        this.thirdLookup = DeviceSecurityInfo.lookupValue(new String(encoded3, lookupCharset).intern());
        byte[] encodedPath = {};
        decodeBytes(encodedPath, new byte[]{});
        File file = new File(new String(encodedPath, lookupCharset).intern());
        String lineKind;
        // Classifies the first line of the file by the markers it contains.
        try {
            // FileReader throws FileNotFoundException, a kind of IOException, when the file cannot
            // be opened, which leads to the fallback label below.
            FileReader fileReader = new FileReader(file);
            // try-with-resources closes the BufferedReader, and with it the wrapped FileReader,
            // whether classification finishes or throws.
            try (BufferedReader reader = new BufferedReader(fileReader)) {
                // Only the first line is read. readLine returns null for an empty file, and that
                // case gets its own label.
                String line = reader.readLine();
                String kind;
                if (line == null) {
                    byte[] encoded = {};
                    decodeBytes(encoded, new byte[]{});
                    kind = new String(encoded, lookupCharset);
                } else {
                    byte[] marker = {73};
                    decodeBytes(marker, new byte[]{});
                    // The markers are tested in order, so a line that contains both gets the label
                    // of the first marker.
                    if (line.contains(new String(marker, lookupCharset).intern())) {
                        byte[] encoded = {};
                        decodeBytes(encoded, new byte[]{});
                        kind = new String(encoded, lookupCharset);
                    } else {
                        byte[] otherMarker = {-124};
                        decodeBytes(otherMarker, new byte[]{});
                        if (line.contains(new String(otherMarker, lookupCharset).intern())) {
                            byte[] encoded = {};
                            decodeBytes(encoded, new byte[]{});
                            kind = new String(encoded, lookupCharset);
                        } else {
                            byte[] encoded = {};
                            decodeBytes(encoded, new byte[]{});
                            kind = new String(encoded, lookupCharset);
                        }
                    }
                }
                // Each branch builds its label without interning, so the chosen label is interned
                // once here.
                lineKind = kind.intern();
            }
        }
        catch (IOException e) {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            // Any I/O failure, whether on open, read or close, gives this label instead of one
            // based on the line.
            lineKind = new String(encoded, StandardCharsets.UTF_8).intern();
        }
        this.firstLineKind = lineKind;
        byte[] encoded4 = {};
        decodeBytes(encoded4, new byte[]{});
        Charset flagCharset = StandardCharsets.UTF_8;
        this.firstFlag = DeviceSecurityInfo.invokeFlagMethod(new String(encoded4, flagCharset).intern());
        byte[] encoded5 = {};
        decodeBytes(encoded5, new byte[]{});
        this.secondFlag = DeviceSecurityInfo.invokeFlagMethod(new String(encoded5, flagCharset).intern());
    }

    /**
     * Returns the result of ResourceCompat.execAndReadLine for name when it is non-null and
     * non-empty, and a decoded default otherwise. An exception from that call returns a separately
     * decoded string, so callers always get a non-null value.
     */
    public static String lookupValue(String name) {
        try {
            String result = ResourceCompat.execAndReadLine(name);
            if (result != null && !result.isEmpty()) {
                return result;
            }
        }
        catch (Exception e) {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            return new String(encoded, StandardCharsets.UTF_8).intern();
        }
        byte[] encoded = {};
        decodeBytes(encoded, new byte[]{});
        return new String(encoded, StandardCharsets.UTF_8).intern();
    }

    // Decodes src in place with key; the control flow is flattened into a state machine.
    public static void decodeBytes(byte[] src, byte[] key) {
        byte[] source = src;
        byte[] keyBytes = null;
        // Starting state. remaining, tail and offset start at 0, and keyBytes and dataBytes stay
        // null until the setup case assigns them.
        int state = -1003175592;
        int remaining = 0;
        int tail = 0;
        int offset = 0;
        byte[] dataBytes = null;
        while (true) {
            // (s & 0x1000000)*(s | 0x1000000) + (s & 0xfeffffff)*(~s & 0x1000000) equals s << 24
            // whatever bit 24 holds. Only one product is ever non-zero, and 0x1000000 * 0x1000000
            // overflows to 0.
            int mask = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xbeb383ec | mask) - (shifted & 0xbeb383ec | mask));
            int selector = -1171264002 - (mixed & 2 | -130029571 - mixed);
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                case -1922532006:
                    {
                        int length = dataBytes.length;
                        int negRemaining = 0 - remaining;
                        double value = keyBytes[IntMath.combine(length & 2 | BitOps.merge(negRemaining, length), negRemaining * 3)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = -1671996003;
                        } else {
                            state = 935800592;
                        }
                        tail = remaining;
                        continue;
                    }
                case -1486048729:
                    {
                        int length = src.length;
                        // 0 - (0 - n % 4) is just n % 4, the number of bytes after the last full
                        // 4-byte word.
                        int remainder = 0 - (0 - src.length % 4);
                        int hasWords;
                        // (L & ~r) - (~L & r) equals L - r, so hasWords is 1 only when at least
                        // one full 4-byte word exists. Length 3 gives 0; length 6 gives 6 - 2 = 4,
                        // so 1.
                        if ((length & ~remainder) - (~length & remainder) <= 0) {
                            hasWords = 0;
                        } else {
                            hasWords = 1;
                        }
                        state = hasWords != 0 ? -1515449616 : 935800592;
                        if (hasWords == 0) {
                            state = -10521562;
                        }
                        keyBytes = key;
                        dataBytes = source;
                        offset = 0;
                        continue;
                    }
                case -497756741:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - tail;
                        // (L | -t)*2 - (L ^ -t) equals L - t, so position counts back from the end
                        // of the data. With length 10 and tail 2, it is 8.
                        int position = (length | negTail) * 2 - (length ^ negTail);
                        byte keyByte = keyBytes[position];
                        int currentLength = dataBytes.length;
                        byte otherKeyByte = keyBytes[(negTail | currentLength) - (0x45569591 & ~negTail & currentLength) + ((negTail | 0x45569591) & currentLength)];
                        keyBytes[position] = (byte) ((byte) ((byte) (otherKeyByte ^ ~keyByte) + (byte) ((byte) 2 * (byte) (otherKeyByte | keyByte))) + (byte) 1);
                        break;
                    }
                case 256719606:
                    {
                        // offset is always a multiple of 4 here. offset - 1 - (offset | ~3) is
                        // offset + (~offset & 3), which gives offset + 3; the two later
                        // expressions give offset + 2 and offset + 1. For offset 4: 3 - (-4) = 7.
                        int byte3Index = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = keyBytes[byte3Index];
                        // Same identity as the state mask, so keyTerm3 is keyByte3 << 24. keyByte2
                        // and keyByte1 are at most 255, so their masks keep bits 16 and 8, giving
                        // keyByte2 << 16 and keyByte1 << 8. The four key bytes are assembled
                        // little-endian.
                        int keyTerm3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetPlusTwo = offset + 2;
                        int byte2Index = offsetPlusTwo - (offset & 2);
                        int keyByte2 = keyBytes[byte2Index] & 0xff;
                        int keyTerm2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ResourceCompat.blend(keyTerm2, keyTerm3, 1, -1 - keyTerm2 | -1 - keyTerm3);
                        int byte1Index = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = keyBytes[byte1Index] & 0xff;
                        int keyTerm1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyHigh = keyTerm1 - 1 - (~keyUpper | keyTerm1);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyHigh | 0xd2faa664)) - (keyHigh & 0xd2faa664 | keyByte0));
                        byte dataByte3 = dataBytes[byte3Index];
                        // The data bytes at the same four indices are assembled into a word in the
                        // same way, with the byte at offset lowest.
                        int dataTerm3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = dataBytes[byte2Index] & 0xff;
                        int dataTerm2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataByte1 = dataBytes[byte1Index] & 0xff;
                        int dataTerm1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = dataBytes[offset] & 0xff;
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataStep1 = -659933419 - (1983400305 - dataTerm3 | dataTerm3 & 2);
                        int dataStep2 = (dataStep1 ^ ~dataTerm2) + (dataStep1 | dataTerm2) * 2 + 1;
                        int dataStep3 = (dataStep2 ^ dataByte0) + (dataStep2 & dataByte0) * 2;
                        int dataWord = (dataStep3 | dataTerm1) - (0x8249843b & ~dataTerm1 & dataStep3) + ((dataTerm1 | 0x8249843b) & dataStep3);
                        int word = BitMixer.mix(shiftedKey | dataWord, shiftedKey, dataWord);
                        // The combined word is written back little-endian: the low byte goes to
                        // offset and the high byte to offset + 3.
                        dataBytes[offset] = (byte) word;
                        dataBytes[byte1Index] = (byte) (word >>> 8);
                        dataBytes[byte2Index] = (byte) (word >>> 16);
                        dataBytes[byte3Index] = (byte) (word >>> 24);
                        // (o ^ 4) + (o & 4)*2 equals o + 4, which moves to the next word.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = dataBytes.length;
                        int negRemainder = 0 - dataBytes.length % 4;
                        long position = offset;
                        // (L | -r)*2 - (L ^ -r) equals L - L % 4. For length 10 the limit is 8, so
                        // the words at 0 and 4 are processed, and bytes 8 and 9 belong to no word.
                        long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                        int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // below is 1 only when remaining < 1, meaning the length is a multiple of
                        // 4 and no leftover bytes exist.
                        remaining = dataBytes.length % 4;
                        long position = remaining;
                        long limit = 1;
                        int below = 1 & (position < limit ? -1 : position == limit ? 0 : 1) >>> 31;
                        if (below != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - tail;
                        int tailCount = 0 - negTail;
                        int combined = tailCount | length;
                        int lengthForData = dataBytes.length;
                        // All three index expressions here reduce to L - t. (t ^ L) - 2(~L & t) is
                        // L - t, (L | -t)*2 - (L ^ -t) is L - t, and (t | L) - 2t + (t & L) is
                        // also L - t. So one leftover byte is read, combined and written in place.
                        byte dataByte = dataBytes[(tailCount ^ lengthForData) - (~lengthForData & tailCount) * 2];
                        int lengthForKey = dataBytes.length;
                        byte keyByte = keyBytes[(negTail | lengthForKey) * 2 - (lengthForKey ^ negTail)];
                        // ~k + 2*(k | 1) equals k ^ 1 (for k = 4: -5 + 10 = 5), so the stored byte
                        // is (k ^ 1) ^ d ^ 1, which is k ^ d.
                        dataBytes[combined - tailCount * 2 + (length ^ tailCount ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                        // ~t + 2t equals t - 1, so each leftover byte lowers the count by one. For
                        // tail 3, remaining becomes 2; the loop test below uses the old tail.
                        remaining = ~tail + tail * 2;
                        long position = tail;
                        long limit = 2;
                        int below = 1 & (position < limit ? -1 : position == limit ? 0 : 1) >>> 31;
                        if (below != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                default:
                    break;
            }
            state = 935800592;
        }
    }

    // Invokes a static no-argument boolean method by name on a reflectively loaded class.
    public static String invokeFlagMethod(String name) {
        String fallback;
        try {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            // The class name is decoded on every call. If the class cannot be found,
            // ClassNotFoundException goes to the Exception handler.
            Class<?> clazz = Class.forName(new String(encoded, StandardCharsets.UTF_8).intern());
            String methodName = name;
            // getMethod finds only public methods, inherited ones included; the empty parameter
            // array limits it to a no-argument method.
            Method method = clazz.getMethod(methodName, new Class[0]);
            Object instance = null;
            // A null receiver works only for a static method. For an instance method, invoke
            // throws NullPointerException, which is caught below.
            Object result = method.invoke(instance, new Object[0]);
            // The cast and unboxing throw ClassCastException for a non-Boolean result and
            // NullPointerException for null, and both are caught. A successful call yields "true"
            // or "false".
            return String.valueOf((boolean)((Boolean)result));
        }
        catch (Exception e) {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            fallback = new String(encoded, StandardCharsets.UTF_8);
        }
        catch (Error error) {
            byte[] encoded = {};
            decodeBytes(encoded, new byte[]{});
            fallback = new String(encoded, StandardCharsets.UTF_8);
        }
        // Both failure paths are interned here; the success path returns its string without
        // interning.
        return fallback.intern();
    }
}
