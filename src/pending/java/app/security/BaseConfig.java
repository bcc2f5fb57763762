/*
 * Holds a configuration source and an enabled flag for subclasses, and provides a byte decoder
 * that rewrites an array in place using a key array. When the class loads, the static initializer
 * runs that decoder over nine arrays and interns each result. The constructor only stores its two
 * arguments, which subclasses read through the public final fields. decodeBytes loops: each pass
 * turns the current integer state into a switch selector, and the chosen case does one step and
 * sets the next state, until the return case is reached.
 */
package app.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class BaseConfig
{
    /**
     * Set once by the constructor and never checked, so it holds whatever the caller passed, null
     * included.
     */
    public final ConfigSource config;
    public final boolean enabled;

    // Decoded values are interned and otherwise unused.
    static 
    {
        // Each array is decoded in place before it becomes a UTF-8 string, so the string is built
        // from the decoded bytes rather than the literal ones.
        byte[] encoded = {};
        byte[] key = {};
        decodeBytes(encoded, key);
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset).intern();
        byte[] encoded0 = {};
        byte[] key0 = {};
        decodeBytes(encoded0, key0);
        new String(encoded0, charset).intern();
        byte[] encoded1 = {};
        byte[] key1 = {};
        decodeBytes(encoded1, key1);
        new String(encoded1, charset).intern();
        byte[] encoded2 = {};
        byte[] key2 = {};
        decodeBytes(encoded2, key2);
        new String(encoded2, charset).intern();
        byte[] encoded3 = {};
        byte[] key3 = {};
        decodeBytes(encoded3, key3);
        new String(encoded3, charset).intern();
        byte[] encoded4 = {};
        byte[] key4 = {};
        decodeBytes(encoded4, key4);
        new String(encoded4, charset).intern();
        byte[] encoded5 = {};
        byte[] key5 = {};
        decodeBytes(encoded5, key5);
        new String(encoded5, charset).intern();
        byte[] encoded6 = {};
        byte[] key6 = {};
        decodeBytes(encoded6, key6);
        new String(encoded6, charset).intern();
        byte[] encoded7 = {};
        byte[] key7 = {};
        decodeBytes(encoded7, key7);
        new String(encoded7, charset).intern();
        byte[] encoded8 = {};
        byte[] key8 = {};
        decodeBytes(encoded8, key8);
        new String(encoded8, charset).intern();
    }

    /**
     * No validation is done; both values are stored exactly as given.
     */
    public BaseConfig(ConfigSource configSource, boolean enabled)
    {
        this.config = configSource;
        this.enabled = enabled;
    }

    // Decodes src in place with key; the control flow is flattened into a state machine.
    public static void decodeBytes(byte[] src, byte[] key)
    {
        // keyBytes and dataBytes stay null until the setup case assigns them from key and src, so
        // the cases that index them depend on that case having run first.
        byte[] keyBytes = null;
        int index = 0;
        int nextIndex = 0;
        // Starting state; each pass derives a selector from the current state, and the switch on
        // that selector picks the step to run.
        int state = -1850458006;
        byte[] dataBytes = null;
        while (true) {
            int high = state >>> 8;
            int nonNegative = 1;
            int mixed = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int selector = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            // Set before dispatch: a case that continues overwrites it, and a case that breaks
            // gets the same value again at the bottom of the loop.
            state = -1396193641;
            switch (0xaebb822b ^ ~selector + (selector | 1) * 2) {
                case -1940167324:
                    {
                        byte keyByte = keyBytes[index];
                        int negated = 0 - keyByte;
                        // (k & ~(-k)) - (~k & -k) equals k - (-k), so this doubles the key byte in
                        // place, wrapped to a byte. For k = 3: 2 - (-4) = 6.
                        keyBytes[index] = (byte) ((byte) (keyByte & ~negated) - (byte) (~keyByte & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double value = keyBytes[nextIndex];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            nonNegative = 0;
                        }
                        if (nonNegative == 0) {
                            state = 427928065;
                        }
                        if (nonNegative != 0) {
                            state = 614229416;
                        }
                        // The position found in the previous step becomes the current index for
                        // the next step.
                        index = nextIndex;
                        continue;
                    }
                case 399486784:
                    // The only normal way out of the loop.
                    return;
                case 585276366:
                    // An empty source picks a different next state than a non-empty one. The data
                    // and key references and the start position are set up in both cases.
                    if (src.length <= 0) {
                        state = -1396193641;
                    } else {
                        state = 1985663266;
                    }
                    dataBytes = src;
                    keyBytes = key;
                    nextIndex = 0;
                    continue;
                case 1733787683:
                    {
                        byte dataByte = dataBytes[index];
                        byte keyByte = keyBytes[index];
                        // (k + d) - 2*(k & d) equals k ^ d, so each data byte is XORed with the
                        // key byte at the same index. For d = 0x0F and k = 0x05: 20 - 10 = 10 =
                        // 0x0A. The key must be at least as long as src, or this index runs past
                        // its end.
                        dataBytes[index] = (byte) ((byte) (keyByte + dataByte) - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // (i ^ 1) + (i & 1)*2 equals i + 1. For i = 3: 2 + 2 = 4.
                        nextIndex = (index ^ 1) + (index & 1) * 2;
                        long position = nextIndex;
                        long length = dataBytes.length;
                        // The sign bit of the -1/0/1 comparison is set only when position <
                        // length, so this step repeats until every byte has been handled.
                        if (((position < length ? -1 : position == length ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1985663266;
                            continue;
                        }
                        break;
                    }
                default:
                    break;
            }
            state = -1396193641;
        }
    }
}
