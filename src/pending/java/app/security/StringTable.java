package app.security;

import alignment.Aligner;
import bitwise.BitOps;
import mixing.BitMixer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class StringTable {
    public static final String[] groupNames;
    public static final String[] labelNames;
    public static final String[] flagNames;
    public static final String[] modeNames;
    public static final String[] pairNames;
    public static final String[] nameParts;
    public static final String[] keyNames;
    public static final String[] tagNames;
    public static final String[] sizeNames;
    public static final Labels[] entries;
    public static final String[] extraNames;

    // Every string is decrypted in place before it is interned
    static {
        byte[] data = {};
        decrypt(data, new byte[]{});
        String[] extras = new String[2];
        String[] sizes = new String[4];
        String[] tags = new String[7];
        String[] keys = new String[7];
        String[] parts = new String[9];
        String[] pairs = new String[2];
        String[] modes = new String[3];
        String[] flags = new String[8];
        String[] labels = new String[5];
        String[] groups = new String[10];
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[4] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[5] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[6] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[7] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[8] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        groups[9] = new String(data, charset).intern();
        groupNames = groups;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        labels[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        labels[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        labels[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        labels[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        labels[4] = new String(data, charset).intern();
        labelNames = labels;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[4] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[5] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[6] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        flags[7] = new String(data, charset).intern();
        flagNames = flags;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        modes[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        modes[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        modes[2] = new String(data, charset).intern();
        modeNames = modes;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        pairs[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        pairs[1] = new String(data, charset).intern();
        pairNames = pairs;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[4] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[5] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[6] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[7] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        parts[8] = new String(data, charset).intern();
        nameParts = parts;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[4] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[5] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        keys[6] = new String(data, charset).intern();
        keyNames = keys;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[4] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[5] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        tags[6] = new String(data, charset).intern();
        tagNames = tags;
        data = new byte[]{};
        decrypt(data, new byte[]{});
        sizes[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        sizes[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        sizes[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        sizes[3] = new String(data, charset).intern();
        sizeNames = sizes;

        Labels[] entryList = new Labels[18];
        String label;
        String[] aliases;

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[0] = new Labels(label, aliases);

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[1] = new Labels(label, aliases);

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[2] = new Labels(label, aliases);

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[3] = new Labels(label, aliases);

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[4] = new Labels(label, aliases);

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[5] = new Labels(label, aliases);

        aliases = new String[3];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        data = new byte[]{-15};
        decrypt(data, new byte[]{});
        aliases[1] = new String(data, charset).intern();
        data = new byte[]{-34};
        decrypt(data, new byte[]{});
        aliases[2] = new String(data, charset).intern();
        entryList[6] = new Labels(label, aliases);

        aliases = new String[2];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[1] = new String(data, charset).intern();
        entryList[7] = new Labels(label, aliases);

        aliases = new String[4];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[3] = new String(data, charset).intern();
        entryList[8] = new Labels(label, aliases);

        aliases = new String[3];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[2] = new String(data, charset).intern();
        entryList[9] = new Labels(label, aliases);

        aliases = new String[1];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        entryList[10] = new Labels(label, aliases);

        aliases = new String[4];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[3] = new String(data, charset).intern();
        entryList[11] = new Labels(label, aliases);

        aliases = new String[6];
        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[1] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[2] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[3] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[4] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        aliases[5] = new String(data, charset).intern();
        entryList[12] = new Labels(label, aliases);

        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        entryList[13] = new Labels(label, null);

        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        entryList[14] = new Labels(label, null);

        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        entryList[15] = new Labels(label, null);

        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        entryList[16] = new Labels(label, null);

        data = new byte[]{};
        decrypt(data, new byte[]{});
        label = new String(data, charset).intern();
        entryList[17] = new Labels(label, null);
        entries = entryList;

        data = new byte[]{};
        decrypt(data, new byte[]{});
        extras[0] = new String(data, charset).intern();
        data = new byte[]{};
        decrypt(data, new byte[]{});
        extras[1] = new String(data, charset).intern();
        extraNames = extras;
    }

    // Decodes data in place, four bytes at a time, with the given key
    public static void decrypt(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] buffer = null;
        int tailIndex = 0;
        int offset = 0;
        int tail = 0;
        int state = -585497720;
        byte[] keyBuffer = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
            int seed = -1081514022 - (folded & 2 | -10362931 - folded);
            int next = BitMixer.mix(seed | 0xe67a7917, seed, -428181225);
            int fallback = 2100390411;
            state = -897645243;
            int flag = 1;
            switch (next) {
                case -1819084085:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int lengthForData = buffer.length;
                        int index = 0 - negIndex;
                        byte dataByte = buffer[(lengthForData & ~index) - (~lengthForData & index)];
                        int lengthForKey = buffer.length;
                        byte keyByte = keyBuffer[(lengthForKey | negIndex) - (0x9bfb9859 & ~negIndex & lengthForKey)
                                + ((negIndex | 0x9bfb9859) & lengthForKey)];
                        buffer[(length | negIndex) * 2 - (length ^ negIndex)] = (byte) ((byte) ((byte) ((byte) 2
                                * (byte) (keyByte | dataByte)) - (byte) keyByte) - (byte) dataByte);
                        tail = 4 - (5 - tailIndex | tailIndex & 2);
                        long current = tailIndex;
                        long limit = 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            fallback = -897645243;
                        }
                        if (below != 0) {
                            state = fallback;
                            continue;
                        }
                        break;
                    }
                case -1350640889:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length | negRemainder) - (0x3831aa16 & ~negRemainder & length)
                                + ((negRemainder | 0x3831aa16) & length) <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -897645243 : 1251644638;
                        if (flag != 0) {
                            state = -1469476344;
                        }
                        keyBuffer = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                case -477594107:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int keyIndex = (length | negIndex) - (0xe14783f0 & ~negIndex & length)
                                + ((negIndex | 0xe14783f0) & length);
                        byte first = keyBuffer[keyIndex];
                        int otherLength = buffer.length;
                        byte second = keyBuffer[(negIndex | otherLength) * 2 - (otherLength ^ negIndex)];
                        int negated = (byte) 0 - (byte) first;
                        int combined = negated | second;
                        keyBuffer[keyIndex] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                                + (byte) (second ^ negated ^ combined));
                        state = -1057239115;
                        continue;
                    }
                case 769572960:
                    return;
                case 783648904:
                    {
                        int byte3Index = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte keyTop = (byte) keyBuffer[byte3Index];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000)
                                + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetBits = offset & 2;
                        int byte2Index = offset + 2 - offsetBits;
                        int keyByte2 = keyBuffer[byte2Index] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyMid | 0x1bdaa809)) - (keyMid & 0x1bdaa809 | keyHigh));
                        int byte1Index = offset + 1 - (offset & 1);
                        int keyByte1 = keyBuffer[byte1Index] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpperThree = ~((keyUpper | (~keyLow | 0x4f34c9ef)) - (keyLow & 0x4f34c9ef | keyUpper));
                        int keyByte0 = keyBuffer[offset] & 0xff;
                        int keyWord = BitMath.combine(keyUpperThree, keyByte0, 1, -1 - keyUpperThree | -1 - keyByte0);
                        byte dataTop = (byte) buffer[byte3Index];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000)
                                + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataByte2 = buffer[byte2Index] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = BitOps.combine(~dataHigh & 0x622bed86 & dataMid, dataMid, dataHigh,
                                (dataHigh | 0x622bed86) & dataMid);
                        int dataByte1 = buffer[byte1Index] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpperThree = ~((dataUpper | (~dataLow | 0x853f6546)) - (dataLow & 0x853f6546 | dataUpper));
                        int dataByte0 = buffer[offset] & 0xff;
                        int dataWord = BitMath.combine(dataUpperThree, dataByte0, 1, -1 - dataUpperThree | -1 - dataByte0);
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int mixed = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        buffer[offset] = (byte) mixed;
                        buffer[byte1Index] = (byte) (mixed >>> 8);
                        buffer[byte2Index] = (byte) (mixed >>> 16);
                        buffer[byte3Index] = (byte) (mixed >>> 24);
                        offset = -11 - (-15 - offset | offsetBits);
                        int length = buffer.length;
                        int aligned = Aligner.align(buffer.length);
                        long current = offset;
                        long limit = (length & ~aligned) * 2 - (length ^ aligned);
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 1251644638;
                        }
                        if (below != 0) {
                            state = -1469476344;
                            continue;
                        }
                    }
                default:
                    continue;
                case 1758587480:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tail;
                        double keyValue = (byte) keyBuffer[(length | negTail) - (0x310b7971 & ~negTail & length)
                                + ((negTail | 0x310b7971) & length)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        tailIndex = tail;
                        continue;
                    }
                case 2013813686:
                    {
                        tail = buffer.length % 4;
                        long current = tail;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            fallback = -897645243;
                        }
                        if (below != 0) {
                            state = fallback;
                            continue;
                        }
                        break;
                    }
            }
            state = -2079636786;
        }
    }
}
