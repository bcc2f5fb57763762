/*
 * Reports whether the configured key store alias holds a secret-key entry, and turns missing setup
 * or a failed entry lookup into a KeyStoreException. The message of that exception is produced by
 * transform, a static in-place byte routine driven by a switch-based state loop. Each case of the
 * loop does one step and sets the next state. The steps set up the buffers, combine data with the
 * key four bytes at a time, and then handle the one to three trailing bytes.
 */
package app.security;

import blend.Blend;
import bound.Bounds;
import fold.Fold;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import mask.Masks;

public class SecretKeyEntryChecker extends KeyStoreHelper {

    /**
     * Holds the same config and key store passed to the superclass; containsKeyEntry reads only
     * these copies and treats a null in either as an error.
     */
    public final KeyStoreConfig config3;
    public final KeyStore keyStore2;

    public SecretKeyEntryChecker(KeyStoreConfig config, KeyStore keyStore) {
        super(config, keyStore);
        config3 = config;
        keyStore2 = keyStore;
    }

    /**
     * Transforms {@code data} in place using {@code key}; the steps are dispatched
     * through a flattened state machine.
     */
    public static void transform(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] keyBytes = null;
        // The switch selector is computed from this state through Blend.mix on each pass, so the
        // case that runs next depends on every assignment to state.
        int state = 1516727821;
        int tail = 0;
        int offset = 0;
        int remainder = 0;
        byte[] target = null;

        while (true) {
            // Writing to state right after the selector is computed means any case that neither
            // sets state nor continues falls back to this default value.
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateShifted = state >>> 8;
            int blended = Blend.mix(0x26cc2060 & ~stateHigh & stateShifted, stateShifted, stateHigh, (stateHigh | 0x26cc2060) & stateShifted);
            int selector = (blended ^ 0x264c5215) + (blended & 0x264c5215) * 2;
            state = -365117735;
            int flag = 1;
            // Every case of the form "(lhs < rhs ? -1 : ...) >>> 31 & 1" yields 1 exactly when lhs
            // is less than rhs, since only -1 has the sign bit set.
            switch (~selector + (selector | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        // The expression equals length + negTail, which is length - tail, so this
                        // step changes the key byte that lines up with the tail byte handled next.
                        int index = (length ^ negTail) + (length & negTail) * 2;
                        byte current = keyBytes[index];
                        int lengthAgain = target.length;
                        int posTail = 0 - negTail;
                        int combined = posTail | lengthAgain;
                        byte other = keyBytes[Fold.apply(posTail, 2, combined, lengthAgain ^ posTail ^ combined)];
                        // The result is 2*(a|b) - (a^b), which equals other + current in byte
                        // arithmetic, so the key byte is increased by another key byte.
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // This takes the count of trailing bytes after the last full 4-byte word.
                        // For example, a length of 10 leaves 2.
                        remainder = target.length % 4;
                        long lhs = remainder;
                        long rhs = 1;
                        if (((lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        // index2 and index1 below simplify to offset+2 and offset+1 when offset is
                        // a multiple of 4, because bits 0 and 1 of offset are then clear.
                        int index3 = Blend.mix(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetMinusOne = offset - 1;
                        int index2 = offsetMinusOne - (offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        // The four key bytes are assembled little-endian, with the byte at offset
                        // as the lowest byte. The data bytes are assembled the same way below.
                        int keyHigh = Merge.merge(keyPart2, keyPart3, 1, -1 - keyPart2 | -1 - keyPart3);
                        int index1 = offsetMinusOne - (offset | 0xfffffffe);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpper = keyPart1 - 1 - (~keyHigh | keyPart1);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = Merge.merge(keyUpper, keyByte0, 1, -1 - keyUpper | -1 - keyByte0);
                        byte dataByte3 = (byte) target[index3];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataHigh = (dataByte2 * (~dataByte2 & 0x10000) & ~dataPart3) + dataPart3;
                        int dataByte1 = target[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpper = ~((~dataPart1 | 0x3652d953 | dataHigh) - (dataPart1 & 0x3652d953 | dataHigh));
                        int dataByte0 = target[offset] & 0xff;
                        int dataWord = ~((~dataUpper | 0x557285b4 | dataByte0) - (dataUpper & 0x557285b4 | dataByte0));
                        double keyWordValue = keyWord;
                        // Every comparison with NaN is false, so this shift amount is 0 and
                        // shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        int adjustedKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // This is a + b - 2*(a&b), which equals adjustedKey XOR dataWord.
                        int word = adjustedKey + dataWord - (adjustedKey & dataWord) * 2;
                        // The word is written back little-endian at the same four positions, which
                        // changes the input array in place.
                        target[offset] = (byte) word;
                        target[index1] = (byte) (word >>> 8);
                        target[index2] = (byte) (word >>> 16);
                        target[index3] = (byte) (word >>> 24);
                        // Equal to offset + 4. The loop continues while offset is below the limit
                        // from Bounds.limit.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long lhs = offset;
                        long limit = Bounds.limit(length & 2 | Masks.mask(negRemainder, length), negRemainder * 3);
                        int more = (lhs < limit ? -1 : lhs == limit ? 0 : 1) >>> 31 & 1;
                        state = more != 0 ? -1605440657 : -365117735;
                        if (more != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        // The test simplifies to length - length % 4 <= 0, which is true when
                        // there is no full 4-byte word. In that case the word loop is skipped, so
                        // a length of 3 goes straight to the tail handling.
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        // The key is indexed at the same positions as the data, so it must be at
                        // least as long as the data, or an ArrayIndexOutOfBoundsException is
                        // thrown.
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        int posTail = 0 - negTail;
                        int lengthAgain = target.length;
                        // Both this index and the key index simplify to length - tail, so the data
                        // byte is combined with the key byte at its own position.
                        byte current = target[(lengthAgain | negTail) * 2 - (lengthAgain ^ negTail)];
                        int lengthOnceMore = target.length;
                        byte keyByte = keyBytes[(negTail ^ lengthOnceMore) + (lengthOnceMore & negTail) * 2];
                        // keyByte - current + 2*(~keyByte & current) equals keyByte XOR current.
                        target[(length ^ posTail) - (~length & posTail) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        remainder = com.bumptech.glide.c_2.a(tail, 3, ~tail * 2);
                        long lhs = tail;
                        long rhs = 2;
                        // Processing continues while tail is at least 2. A tail below 2 sets a
                        // different next state.
                        if (((lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negRemainder = 0 - remainder;
                        double keyValue = (byte) keyBytes[(length | negRemainder) - (0x9dab291 & ~negRemainder & length) + ((negRemainder | 0x9dab291) & length)];
                        // Because the comparison with NaN is never less than zero, flag stays 1
                        // here and the next state is -746753280.
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        tail = remainder;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    /**
     * Returns false when the alias is absent. Otherwise it compares the exact runtime class of the
     * stored entry with KeyStore.SecretKeyEntry.
     */
    @Override
    public final boolean containsKeyEntry()
            throws KeyStoreException {
        KeyStoreConfig config = config3;
        if (config != null) {
            KeyStore keyStore = keyStore2;
            if (keyStore != null) {
                if (!keyStore.containsAlias(config.alias)) {
                    return false;
                }
                Class<?> entryClass;
                try {
                    // A null protection parameter is passed. A null entry makes getClass throw
                    // NullPointerException, which is wrapped below with the cause kept.
                    entryClass = keyStore.getEntry(config.alias, null).getClass();
                } catch (NoSuchAlgorithmException | UnrecoverableEntryException | UnsupportedOperationException e) {
                    byte[] message = new byte[0];
                    transform(message, new byte[0]);
                    throw new KeyStoreException((new String(message, StandardCharsets.UTF_8)).intern());
                } catch (NullPointerException e) {
                    byte[] message = new byte[0];
                    transform(message, new byte[0]);
                    throw new KeyStoreException((new String(message, StandardCharsets.UTF_8)).intern(), e);
                }
                return entryClass == KeyStore.SecretKeyEntry.class;
            }
        }

        // Reached when config3 or keyStore2 is null. Setup that is missing counts as an error, not
        // as an absent key.
        byte[] message = new byte[0];
        transform(message, new byte[0]);
        throw new KeyStoreException((new String(message, StandardCharsets.UTF_8)).intern());
    }
}
