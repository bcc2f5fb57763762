/*
 * Pairs a label with an optional array of values and gives them value equality, hashing and a text
 * form whose fixed parts come from byte arrays decoded by decodeString and interned. decodeString
 * works like the one in Envelope: a loop derives a selector from an int state on each pass. A
 * setup case aliases data and key and checks for whole four-byte words, a word case XORs each
 * assembled data word with the assembled key word at the same offset, and trailing-byte cases work
 * back from the end. All decoding writes into the arrays passed in.
 */
package app.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import alignment.Aligner;
import bitops.BitOps;
import mixing.BitMixer;

public final class Labels {

    public final String label;

    public final String[] values;

    public Labels(String label, String[] values) {
        byte[] bArr = {};
        byte[] bArr2 = {};
        decodeString(bArr, bArr2);
        String intern = new String(bArr, 0, bArr.length, StandardCharsets.UTF_8).intern();
        // The label is passed with a decoded string to u5.i_2.f before either field is assigned.
        u5.i_2.f(label, intern);
        this.label = label;
        this.values = values;
    }

    // Decodes data in place: whole 4-byte words first, then the trailing bytes, driven by a flattened state machine.
    public static void decodeString(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] output = null;
        int current = 0;
        int offset = 0;
        int remaining = 0;
        int state = -585497720;
        byte[] mask = null;
        while (true) {
            int spread = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xf1cb17fb | spread) - (shifted & 0xf1cb17fb | spread));
            int mixed = -1081514022 - (folded & 2 | -10362931 - folded);
            int selector = BitMixer.combine(mixed | 0xe67a7917, mixed, -428181225);
            // These are reset on every pass before the switch: a case that reaches default without
            // writing state continues with -897645243, while a case that breaks reaches the
            // assignment after the switch, which sets -2079636786.
            int nextState = 2100390411;
            state = -897645243;
            int hasWords = 1;
            switch (selector) {
                case -1819084085:
                    {
                        int length = output.length;
                        int negCurrent = 0 - current;
                        int sameLength = output.length;
                        int back = 0 - negCurrent;
                        // Both reads and the write use index length - current, since (a & ~b) -
                        // (~a & b) reduces to a - b and (a | b) * 2 - (a ^ b) reduces to a + b,
                        // with b = -current.
                        byte targetByte = output[(sameLength & ~back) - (~sameLength & back)];
                        int keyLength = output.length;
                        byte keyByte = mask[(keyLength | negCurrent) - (0x9bfb9859 & ~negCurrent & keyLength) + ((negCurrent | 0x9bfb9859) & keyLength)];
                        // 2(k | t) - k - t equals k ^ t, so the trailing byte becomes the key byte
                        // XOR the data byte.
                        output[(length | negCurrent) * 2 - (length ^ negCurrent)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | targetByte))
                                - (byte) keyByte) - (byte) targetByte);
                        remaining = 4 - (5 - current | current & 2);
                        long pos = current;
                        long limit = 2;
                        // more is 1 while current is below 2, which sends state to 2100390411;
                        // otherwise the case breaks to the shared assignment after the switch.
                        int more = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (more == 0) {
                            nextState = -897645243;
                        }
                        if (more != 0) {
                            state = nextState;
                            continue;
                        }
                        break;
                    }
                case -1350640889:
                    {
                        int length = data.length;
                        int negRem = 0 - data.length % 4;
                        // The masked sum reduces to length - length % 4, so hasWords stays 1 only
                        // when at least one whole word exists; length 6 gives 4.
                        if ((length | negRem) - (0x3831aa16 & ~negRem & length) + ((negRem | 0x3831aa16) & length) <= 0) {
                            hasWords = 0;
                        }
                        // The next check overrides this pick when words exist, so the result is
                        // -1469476344 with words and 1251644638 without.
                        state = hasWords != 0 ? -897645243 : 1251644638;
                        if (hasWords != 0) {
                            state = -1469476344;
                        }
                        mask = key;
                        output = input;
                        offset = 0;
                        continue;
                    }
                case -477594107:
                    {
                        int length = output.length;
                        int negCurrent = 0 - current;
                        // Both reads resolve to length - current, and merged - 2 * negKey +
                        // (otherByte ^ negKey ^ merged) simplifies to otherByte + keyByte, so that
                        // key byte is doubled modulo 256 in the caller's key array.
                        int index = (length | negCurrent) - (0xe14783f0 & ~negCurrent & length) + ((negCurrent | 0xe14783f0) & length);
                        byte keyByte = mask[index];
                        int sameLength = output.length;
                        byte otherByte = mask[(negCurrent | sameLength) * 2 - (sameLength ^ negCurrent)];
                        int negKey = (byte) 0 - (byte) keyByte;
                        int merged = negKey | otherByte;
                        mask[index] = (byte) ((byte) ((byte) merged - (byte) ((byte) 2 * (byte) negKey))
                                + (byte) (otherByte ^ negKey ^ merged));
                        state = -1057239115;
                        continue;
                    }
                case 769572960:
                    return;
                case 783648904:
                    {
                        // With an offset that is a multiple of 4, (-1 - offset | 0xfffffffc) is
                        // -1, so pos3 is offset + 3; pos2 and pos1 come out as offset + 2 and
                        // offset + 1.
                        int pos3 = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte keyByte3 = (byte) mask[pos3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int twoBit = offset & 2;
                        int pos2 = offset + 2 - twoBit;
                        int keyByte2 = mask[pos2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyMid | 0x1bdaa809)) - (keyMid & 0x1bdaa809 | keyHigh));
                        int pos1 = offset + 1 - (offset & 1);
                        int keyByte1 = mask[pos1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyTop = ~((keyUpper | (~keyLow | 0x4f34c9ef)) - (keyLow & 0x4f34c9ef | keyUpper));
                        int keyByte0 = mask[offset] & 0xff;
                        int keyWord = WordMath.add(keyTop, keyByte0, 1, -1 - keyTop | -1 - keyByte0);
                        byte dataByte3 = (byte) output[pos3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = output[pos2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = BitOps.merge(~dataHigh & 0x622bed86 & dataMid, dataMid, dataHigh, (dataHigh | 0x622bed86) & dataMid);
                        int dataByte1 = output[pos1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataTop = ~((dataUpper | (~dataLow | 0x853f6546)) - (dataLow & 0x853f6546 | dataUpper));
                        int dataByte0 = output[offset] & 0xff;
                        int dataWord = WordMath.add(dataTop, dataByte0, 1, -1 - dataTop | -1 - dataByte0);
                        double d = keyWord;
                        // No comparison with NaN is true, so the expression is 1, 1 >>> 31 is 0,
                        // and keyWord stays unshifted.
                        int shiftedKey = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2(a & b) equals a ^ b, so the word is the key word XOR the data
                        // word, stored low byte first in the four positions.
                        int word = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        output[offset] = (byte) word;
                        output[pos1] = (byte) (word >>> 8);
                        output[pos2] = (byte) (word >>> 16);
                        output[pos3] = (byte) (word >>> 24);
                        // twoBit is 0 for an offset that is a multiple of 4, and -11 - (-15 -
                        // offset) is offset + 4.
                        offset = -11 - (-15 - offset | twoBit);
                        int length = output.length;
                        int negRem = Aligner.align(output.length);
                        long pos = offset;
                        long limit = (length & ~negRem) * 2 - (length ^ negRem);
                        int more = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        // When no further word fits, state becomes 1251644638 and control falls
                        // into default, which continues without the shared assignment.
                        if (more == 0) {
                            state = 1251644638;
                        }
                        if (more != 0) {
                            state = -1469476344;
                            continue;
                        }
                    }
                default:
                    continue;
                case 1758587480:
                    {
                        int length = output.length;
                        int negRemaining = 0 - remaining;
                        double d = (byte) mask[(length | negRemaining) - (0x310b7971 & ~negRemaining & length)
                                + ((negRemaining | 0x310b7971) & length)];
                        // Comparisons with NaN are false, so state is set to -1057239115; current
                        // then takes remaining.
                        if ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        current = remaining;
                        continue;
                    }
                case 2013813686:
                    {
                        // done is 1 only when length % 4 is 0, and then state becomes 2100390411;
                        // otherwise the case breaks to the shared assignment.
                        remaining = output.length % 4;
                        long pos = remaining;
                        long limit = 1;
                        int done = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (done == 0) {
                            nextState = -897645243;
                        }
                        if (done != 0) {
                            state = nextState;
                            continue;
                        }
                        break;
                    }
            }
            state = -2079636786;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (Labels.class.equals(cls)) {
            // obj is passed with a decoded string to u5.i_2.d before the cast. Labels are compared
            // through u5.i_2.a and values with Arrays.equals, so two null arrays count as equal
            // and a single null array as unequal.
            byte[] initialA = {};
            byte[] initialB = {};
            decodeString(initialA, initialB);
            u5.i_2.d(obj, new String(initialA, 0, initialA.length, StandardCharsets.UTF_8).intern());
            Labels labels = (Labels) obj;
            String[] strArr = labels.values;
            if (!u5.i_2.a(this.label, labels.label)) {
                return false;
            }
            String[] strArr2 = this.values;
            if (strArr2 != null) {
                if (strArr == null) {
                    return false;
                }
                return Arrays.equals(strArr2, strArr);
            }
            if (strArr != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The label hash times 31, plus the array hash or 0 for a null array; label "a" (hash 97)
        // with null values gives 3007.
        int hashCode = this.label.hashCode() * 31;
        String[] strArr = this.values;
        return hashCode + (strArr != null ? Arrays.hashCode(strArr) : 0);
    }

    @Override
    public final String toString() {
        // The text joins a decoded prefix, the label, a decoded separator, Arrays.toString(values)
        // and a suffix decoded from a one-byte array; all three are decoded again on every call.
        String arrays = Arrays.toString(this.values);
        byte[] one = {};
        byte[] two = {};
        decodeString(one, two);
        String intern = new String(one, 0, one.length, StandardCharsets.UTF_8).intern();
        byte[] three = {};
        byte[] four = {};
        decodeString(three, four);
        String intern2 = new String(three, 0, three.length, StandardCharsets.UTF_8).intern();
        byte[] five = {(byte) 250};
        byte[] six = {};
        decodeString(five, six);
        return intern + this.label + intern2 + arrays + new String(five, 0, five.length, StandardCharsets.UTF_8).intern();
    }
}
