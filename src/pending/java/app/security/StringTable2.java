package app.security;

import java.nio.charset.StandardCharsets;

import indexing.IndexArithmetic;
import lengths.LengthArithmetic;
import offsets.OffsetArithmetic;

public abstract class StringTable2 {

    public static final String[] firstStrings3;
    public static final String[] secondStrings3;
    public static final String[] sixStrings;
    public static final String[] sixteenStrings;
    public static final String[] twelveStrings;
    public static final String[] fiftyTwoStrings;

    static {
        // The first six decoded entries are interned but not kept.
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});

        firstStrings3 = new String[]{
                decodeString(new byte[]{-15, 103}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{})
        };

        secondStrings3 = new String[]{
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{})
        };

        sixStrings = new String[]{
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{})
        };

        sixteenStrings = new String[]{
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{})
        };

        twelveStrings = new String[]{
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{-49}, new byte[]{})
        };

        fiftyTwoStrings = new String[]{
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{})
        };
    }

    // Decodes the bytes in place and returns them as an interned UTF-8 string.
    private static String decodeString(byte[] data, byte[] key) {
        decodeInPlace(data, key);
        return new String(data, StandardCharsets.UTF_8).intern();
    }

    public static void decodeInPlace(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] keyBytes = null;
        int tailIndex = 0;
        int wordOffset = 0;
        int nextTailIndex = 0;
        int state = -894652659;
        byte[] target = null;
        // Flattened state machine: the next branch is derived from the scrambled state value.
        while (true) {
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = shifted + highBit - (shifted & highBit);
            int scrambled = (mixed ^ 0x56e7650f) + (mixed & 0x56e7650f) * 2;
            int fallbackState = 145880015;
            state = 1298988808;
            int hasWords = 1;
            switch (scrambled - 1434379843 + (~scrambled & 0x557ee643) * 2) {
                case -1970406716: {
                    int length = target.length;
                    int negIndex = 0 - tailIndex;
                    int notNegIndex = ~negIndex;
                    int keyIndex = (length | negIndex) - (0x23ed3929 & notNegIndex & length) + ((negIndex | 0x23ed3929) & length);
                    byte current = keyBytes[keyIndex];
                    int length1 = target.length;
                    byte next = keyBytes[(length1 ^ notNegIndex) + (negIndex | length1) * 2 + 1];
                    int negCurrent = (byte) 0 - (byte) current;
                    keyBytes[keyIndex] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
                    state = -34715366;
                    continue;
                }
                case -1882653318: {
                    // Combines one four-byte word of the key with the matching word of the data.
                    int byte3Index = wordOffset - 1 - (wordOffset | 0xfffffffc);
                    byte keyByte3 = (byte) keyBytes[byte3Index];
                    int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                    int byte2Index = wordOffset + 3 + (-1 - wordOffset | 0xfffffffd);
                    int keyByte2 = keyBytes[byte2Index] & 0xff;
                    int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                    int keyUpper = ~((keyHigh | (~keyMid | 0x45bca602)) - (keyMid & 0x45bca602 | keyHigh));
                    int byte1Index = IndexArithmetic.combine(0x29123d34 & wordOffset, wordOffset, 1, 0x29123d35 & wordOffset);
                    int keyByte1 = keyBytes[byte1Index] & 0xff;
                    int keyPartial = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                    int keyWord = keyPartial - 1 - (~(keyBytes[wordOffset] & 0xff) | keyPartial);
                    byte dataByte3 = (byte) target[byte3Index];
                    int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                    int dataByte2 = target[byte2Index] & 0xff;
                    int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                    int dataUpper = ~((dataHigh | (~dataMid | 0xe56f6087)) - (dataMid & 0xe56f6087 | dataHigh));
                    int dataByte1 = target[byte1Index] & 0xff;
                    int dataLow = dataByte1 * (~dataByte1 & 0x100);
                    int dataByte0 = target[wordOffset] & 0xff;
                    int dataWord = (dataLow + dataUpper - (dataLow & dataUpper) & ~dataByte0) + dataByte0;
                    double keyValue = keyWord;
                    int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    int combined = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                    int result = 659933421 - (combined & 2 | -1983400303 - combined);
                    target[wordOffset] = (byte) result;
                    target[byte1Index] = (byte) (result >>> 8);
                    target[byte2Index] = (byte) (result >>> 16);
                    target[byte3Index] = (byte) (result >>> 24);
                    wordOffset = (wordOffset ^ 4) + (wordOffset & 4) * 2;
                    int length = target.length;
                    int negRemainder = 0 - target.length % 4;
                    long offset = wordOffset;
                    long wordLimit = (length ^ negRemainder) + (length & negRemainder) * 2;
                    int hasMore = (offset < wordLimit ? -1 : offset == wordLimit ? 0 : 1) >>> 31 & 1;
                    if (hasMore != 0) {
                        fallbackState = 196573321;
                    }
                    if (hasMore != 0) {
                        state = -826922365;
                        continue;
                    }
                    state = fallbackState;
                    continue;
                }
                case -625567707:
                    return;
                case 172635213: {
                    int length = target.length;
                    int negIndex = 0 - nextTailIndex;
                    double keyValue = (byte) keyBytes[(length ^ negIndex) + (length & negIndex) * 2];
                    if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                        state = 196573321;
                    } else {
                        state = -34715366;
                    }
                    tailIndex = nextTailIndex;
                    continue;
                }
                case 614184219: {
                    // Decodes one of the trailing bytes that do not fill a whole word.
                    int length = target.length;
                    int negIndex = 0 - tailIndex;
                    int adjustedLength = LengthArithmetic.adjust(negIndex, length);
                    int length1 = target.length;
                    byte dataByte = target[(length1 ^ negIndex) + (length1 & negIndex) * 2];
                    int length2 = target.length;
                    int position = 0 - negIndex;
                    byte keyByte = keyBytes[(~position & length2) * 2 - (length2 ^ position)];
                    target[OffsetArithmetic.resolve(length & 2 | adjustedLength, negIndex * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                            - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                    nextTailIndex = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
                    long current = tailIndex;
                    long limit = 2;
                    int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 196573321;
                    }
                    if (below != 0) {
                        break;
                    }
                    continue;
                }
                case 835516413: {
                    int length = data.length;
                    int remainder = 0 - (0 - data.length % 4);
                    if ((length ^ remainder) - (~length & remainder) * 2 <= 0) {
                        hasWords = 0;
                    }
                    if (hasWords != 0) {
                        fallbackState = 196573321;
                    }
                    if (hasWords != 0) {
                        state = -826922365;
                    } else {
                        state = fallbackState;
                    }
                    keyBytes = key;
                    target = source;
                    wordOffset = 0;
                    continue;
                }
                case 1888416065: {
                    nextTailIndex = target.length % 4;
                    long remaining = nextTailIndex;
                    long one = 1;
                    int noTail = (remaining < one ? -1 : remaining == one ? 0 : 1) >>> 31 & 1;
                    if (noTail != 0) {
                        state = 196573321;
                    }
                    if (noTail != 0) {
                        break;
                    }
                    continue;
                }
                default:
                    state = 196573321;
                    continue;
            }
            state = -518432968;
        }
    }
}
