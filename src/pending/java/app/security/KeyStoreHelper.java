/*
 * Keeps one secret-key entry in an Android KeyStore under an alias taken from a LoginSession. It
 * can create that entry from 16 random bytes, load it back, check that it can start a cipher, and
 * report whether its key material lies in secure hardware. Callers go through SecureKeyProvider:
 * isKeyAvailable only checks that the entry exists, while isHardwareBacked loads the key with
 * loadSecretKey, reads its KeyInfo and validates it before answering. storeKey must have run
 * first, or loading throws. Provider names, the cipher transformation and most error messages come
 * from byte arrays decoded in place by mixBytes or unmaskBytes, and failures surface as
 * ApiException with negative codes.
 */
package app.security;

import android.os.Build;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

import align.Aligner;
import arith.ArithOps;
import bitmix.BitMixer;
import bitops.BitOps;
import index.IndexMath;
import intmath.IntMath;

public class KeyStoreHelper implements SecureKeyProvider {
    /**
     * Holds the same LoginSession as config, since the constructor assigns the argument to both.
     * storeKey and validateKeyInfo read the key algorithm (session), block mode (ready) and
     * padding (executor) from it.
     */
    public final LoginSession cachedConfig;
    /**
     * Supplies the key-store alias through its value field for every lookup, read and write.
     */
    public final LoginSession config;
    /**
     * Android key store that held the expected provider name when constructed; every entry this
     * class touches is read from or written to it.
     */
    public final KeyStore keyStore;

    static {
        // Runs the decoder once when the class loads and interns the resulting string; the string
        // is not stored in any field.
        byte[] encoded = new byte[0];
        mixBytes(encoded, new byte[0]);
        new String(encoded, StandardCharsets.UTF_8).intern();
    }

    /**
     * Assigns config before the provider check, but keyStore and cachedConfig only after it
     * passes.
     */
    public KeyStoreHelper(LoginSession loginSession, KeyStore keyStore) {
        this.config = loginSession;
        byte[] encoded = new byte[0];
        mixBytes(encoded, new byte[0]);
        // Compares the key store's provider name with a string decoded by mixBytes. A mismatch
        // throws IllegalArgumentException with a separately decoded message, so no helper is built
        // around a key store from another provider.
        if (!new String(encoded, StandardCharsets.UTF_8).intern().equals(keyStore.getProvider().getName())) {
            byte[] message = new byte[0];
            mixBytes(message, new byte[0]);
            throw new IllegalArgumentException(new String(message, StandardCharsets.UTF_8).intern());
        }
        this.keyStore = keyStore;
        this.cachedConfig = loginSession;
    }

    /**
     * Builds an ApiException with code -7778 and a decoded message but does not throw it. Callers
     * use it for an invalid key spec and also, with a null cause, when no usable key entry exists.
     */
    public static ApiException wrapKeySpecError(InvalidKeySpecException invalidKeySpecException) {
        byte[] encoded = new byte[0];
        mixBytes(encoded, new byte[0]);
        return new ApiException(-7778, new String(encoded, StandardCharsets.UTF_8).intern(), invalidKeySpecException);
    }

    /**
     * Both lookups run even when the alias is missing, and the result is true only when the alias
     * exists and its entry is a SecretKeyEntry.
     */
    public boolean containsKeyEntry() throws KeyStoreException {
        LoginSession loginSession = this.config;
        boolean containsAlias = this.keyStore.containsAlias(loginSession.value);
        boolean entryInstanceOf = this.keyStore.entryInstanceOf(loginSession.value, KeyStore.SecretKeyEntry.class);
        return containsAlias && entryInstanceOf;
    }

    /**
     * Passes a null protection parameter to getEntry. A null result is turned into the -7778 error
     * rather than handed back.
     */
    public final KeyStore.Entry getKeyEntry() throws ApiException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        KeyStore.Entry entry = this.keyStore.getEntry(this.config.value, null);
        if (entry == null) {
            throw wrapKeySpecError(null);
        }
        return entry;
    }

    /**
     * Asks a SecretKeyFactory for the key's own algorithm, from a provider named by a decoded
     * string, to translate the key into a KeyInfo. Spec failures become -7778 through
     * wrapKeySpecError. A missing algorithm or provider, or a provider error, becomes -7773
     * through wrapError.
     */
    public static KeyInfo getKeyInfo(SecretKey secretKey) throws ApiException {
        try {
            String algorithm = secretKey.getAlgorithm();
            byte[] encoded = new byte[0];
            unmaskBytes(encoded, new byte[0]);
            return (KeyInfo) SecretKeyFactory.getInstance(algorithm, new String(encoded, StandardCharsets.UTF_8).intern()).getKeySpec(secretKey, KeyInfo.class);
        } catch (InvalidKeySpecException e) {
            throw wrapKeySpecError(e);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | ProviderException e) {
            throw wrapError(e);
        }
    }

    /**
     * Returns containsKeyEntry's answer unchanged and turns only a KeyStoreException into
     * ApiException -7772, so callers deal with a single exception type.
     */
    public final boolean isKeyReady() throws ApiException {
        try {
            return containsKeyEntry();
        } catch (KeyStoreException e) {
            byte[] encoded = new byte[0];
            mixBytes(encoded, new byte[0]);
            throw new ApiException(-7772, new String(encoded, StandardCharsets.UTF_8).intern(), e);
        }
    }

    /**
     * Fails fast with -7778 when the entry is absent or is not a secret key, before any entry is
     * fetched.
     */
    public final SecretKey loadSecretKey() throws ApiException {
        if (!isKeyReady()) {
            throw wrapKeySpecError(null);
        }
        KeyStore.Entry entry;
        try {
            // Any failure while fetching the entry, including UnsupportedOperationException from
            // the key store, becomes -7772.
            entry = getKeyEntry();
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | UnsupportedOperationException e) {
            byte[] encoded = new byte[0];
            mixBytes(encoded, new byte[0]);
            throw new ApiException(-7772, new String(encoded, StandardCharsets.UTF_8).intern(), e);
        }
        // The cast relies on isKeyReady having just confirmed that the entry is a SecretKeyEntry.
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        try {
            // Starting a throwaway cipher shows whether the stored key can still be used. The key
            // is returned only if this succeeds or fails for one of the tolerated reasons below.
            initCipher(secretKey);
            return secretKey;
        } catch (InvalidKeyException e) {
            // On API levels above 23, UserNotAuthenticatedException means the key exists but is
            // waiting for user authentication, so the key is still returned to the caller.
            if (Build.VERSION.SDK_INT > 23 && (e instanceof UserNotAuthenticatedException)) {
                return secretKey;
            }
            // A permanently invalidated key (API levels above 23) gives -7779 with no message, the
            // same code validateKeyInfo uses for a key that does not match the expected settings.
            if (Build.VERSION.SDK_INT > 23 && (e instanceof KeyPermanentlyInvalidatedException)) {
                throw new ApiException(-7779, null);
            }
            // Any other InvalidKeyException becomes -7772 with the original exception kept as the
            // cause.
            byte[] encoded = new byte[0];
            mixBytes(encoded, new byte[0]);
            throw new ApiException(-7772, new String(encoded, StandardCharsets.UTF_8).intern(), e);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // A transformation the platform cannot supply is reported as -7773 through wrapError.
            throw wrapError(e);
        }
    }

    /**
     * Builds a Cipher for a decoded transformation string and initializes it in mode 1, which is
     * Cipher.ENCRYPT_MODE. The cipher is then dropped, so the only effect is to raise key errors
     * to loadSecretKey.
     */
    public static void initCipher(SecretKey secretKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] encoded = new byte[0];
        unmaskBytes(encoded, new byte[0]);
        Cipher.getInstance(new String(encoded, StandardCharsets.UTF_8).intern()).init(1, secretKey);
    }

    /**
     * Builds an ApiException with code -7773 and a decoded message, keeping exc as the cause, and
     * leaves throwing to the caller.
     */
    public static ApiException wrapError(Exception exc) {
        byte[] encoded = new byte[0];
        mixBytes(encoded, new byte[0]);
        return new ApiException(-7773, new String(encoded, StandardCharsets.UTF_8).intern(), exc);
    }

    public final void storeKey() throws ApiException {
        new Date();
        // The key algorithm, block mode and padding all come from cachedConfig, and must match
        // what validateKeyInfo later expects.
        LoginSession loginSession = this.cachedConfig;
        // 16 random bytes give a 128-bit key, which matches the 16-byte size validateKeyInfo
        // accepts.
        byte[] keyBytes = new byte[16];
        new SecureRandom().nextBytes(keyBytes);
        KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(new SecretKeySpec(keyBytes, (String) loginSession.session));
        KeyProtection build;
        try {
            // Purpose 1 is KeyProperties.PURPOSE_ENCRYPT, the only purpose validateKeyInfo
            // accepts. User authentication is turned off, and the validity duration is set to
            // Integer.MAX_VALUE.
            build = new KeyProtection.Builder(1).setBlockModes((String) loginSession.ready).setEncryptionPaddings((String) loginSession.executor).setUserAuthenticationRequired(false).setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE).build();
        } catch (NoSuchMethodError e) {
            byte[] encoded = new byte[0];
            unmaskBytes(encoded, new byte[0]);
            throw new ApiException(-7780, new String(encoded, StandardCharsets.UTF_8).intern());
        }
        try {
            // KeyStore.setEntry replaces any entry already stored under the alias, so calling this
            // again swaps in a new random key.
            this.keyStore.setEntry(this.config.value, secretKeyEntry, build);
        } catch (KeyStoreException e) {
            byte[] encoded = new byte[0];
            mixBytes(encoded, new byte[0]);
            throw new ApiException(-7772, new String(encoded, StandardCharsets.UTF_8).intern(), e);
        }
    }

    /**
     * Accepts the key only if its purposes are exactly 1 (encrypt), its size is 16 bytes and its
     * algorithm equals cachedConfig's. getKeySize returns bits, so a 128-bit key gives 128 / 8 =
     * 16, while a 256-bit key gives 32 and is rejected with -7779.
     */
    public final void validateKeyInfo(SecretKey secretKey, KeyInfo keyInfo) throws ApiException {
        int purposes = keyInfo.getPurposes();
        int keySize = keyInfo.getKeySize() / 8;
        String algorithm = secretKey.getAlgorithm();
        LoginSession loginSession = this.cachedConfig;
        if (purposes != 1 || keySize != 16 || !((String) loginSession.session).equals(algorithm)) {
            throw new ApiException(-7779, null);
        }
    }

    /**
     * Reports only whether the entry exists. It neither loads the key nor validates it.
     */
    @Override // app.security.SecureKeyProvider
    public boolean isKeyAvailable() throws ApiException {
        return isKeyReady();
    }

    /**
     * Before answering, this loads, introspects and validates the key, so a key with the wrong
     * purpose, size or algorithm throws -7779 instead of returning false. A missing key throws
     * -7778.
     */
    @Override // app.security.SecureKeyProvider
    public boolean isHardwareBacked() throws ApiException {
        SecretKey loadSecretKey = loadSecretKey();
        KeyInfo keyInfo = getKeyInfo(loadSecretKey);
        validateKeyInfo(loadSecretKey, keyInfo);
        return keyInfo.isInsideSecureHardware();
    }

    /**
     * Decodes {@code array} in place, using {@code value} as the key.
     */
    public static void mixBytes(byte[] array, byte[] value) {
        // Every constant in this method is computed from the length of this class's fully
        // qualified name. Renaming the class or moving its package therefore changes every derived
        // index, bound and state value.
        int inverted = ~KeyStoreHelper.class.getName().length();
        int pos = (~((KeyStoreHelper.class.getName().length() | 0x42fdd19 | inverted) - (inverted | KeyStoreHelper.class.getName().length() & 0xfbd022e6))
                & 0x8a042208) + (KeyStoreHelper.class.getName().length() & 0x400c0008 | 0x41280820) ^ 0xcb2c2a28;
        int negated = -1 - KeyStoreHelper.class.getName().length();
        int end = (negated | 0x954fecc5) - ((0x14decc5 | negated) ^ 0x9402a001)
                + ((KeyStoreHelper.class.getName().length() | 0x6bfdfffd) - 1811808253 | 0x20081002) ^ 0xb40ab003;
        int v0 = ((~KeyStoreHelper.class.getName().length() | 0xdda24923) & 0x10824042)
                + (KeyStoreHelper.class.getName().length() & 0x9040 | 0x40019001) ^ 0x5083d043;
        int v1 = ((~KeyStoreHelper.class.getName().length() | 0xbafdfd77) & 0x68a830cc)
                + (KeyStoreHelper.class.getName().length() & 0x4003889a | 0x80138c12) ^ 0xe8bbbcde;
        int sumMask = (~KeyStoreHelper.class.getName().length() | 0xe06fe760) & 0x1b3d9201;
        int length = KeyStoreHelper.class.getName().length();
        int sum = 0x9b7d9791 ^ (0x1b101411 & length ^ 0x80400590) + (length & 0x410) + sumMask;
        int round = (~KeyStoreHelper.class.getName().length() | 0xffefbfff) + 689325073
                + (KeyStoreHelper.class.getName().length() & 0x82104800 | 0x824008a8) ^ 0xab564cb8;
        int stateMask = (~KeyStoreHelper.class.getName().length() | 0x5776618) & 0xc02c8254;
        int stateLength = KeyStoreHelper.class.getName().length();
        // state selects the next switch case. Cases that break set it at the bottom of the loop
        // from next ^ salt, while cases that continue assign it directly.
        int state = stateMask + (0x905020 | (stateLength | 0xc088c064) - (stateLength ^ 0xc088c064)) ^ 0x58fd1772;
        // Stays null until the case that allocates it runs, and the round case reads from it, so
        // the fill cases must come before any round.
        short[] keyWords = null;
        while (true) {
            int next;
            int salt;
            int part;
            int rest;
            int bias;
            int mixed;
            int xorKey;
            // Each case does one step and then hands over control, which is how the per-block
            // loop, the round loop, the key-word fill loop and the tail loop are chained together.
            switch (state) {
                case -2143294076:
                    {
                        int inv = ~KeyStoreHelper.class.getName().length();
                        // Loops over whole blocks while pos is below end, the block-aligned length
                        // set in the initializing case.
                        if (pos < end) {
                            int t1 = KeyStoreHelper.class.getName().length() & 0x10001102 | 0x11001200;
                            int t2 = -((inv | 0xa365f19a) - ((0xa365f098 | inv) ^ 0x20004192));
                            mixed = (~t2 & t1) * 2 - (t2 ^ t1);
                            xorKey = -1524017045;
                            state = xorKey ^ mixed;
                            continue;
                        }
                        next = ((inv | 0xd3761f18) & 0x91010410)
                                + (KeyStoreHelper.class.getName().length() & 0x40010002 | 0x42900022);
                        salt = -375509041;
                        break;
                    }
                case -2038999444:
                    {
                        int inv = ~KeyStoreHelper.class.getName().length();
                        int t1 = (0x9a04001 & (KeyStoreHelper.class.getName().length() & ~inv & 0x2f85c3d8) + 797295576 + inv
                                - ((KeyStoreHelper.class.getName().length() | inv) & 0x2f85c3d8))
                                + (KeyStoreHelper.class.getName().length() & 0x80200029 | 0x800000ac);
                        // One mixing round: v1 is adjusted from v0 shifted left and right, key
                        // words and sum, and then v0 is adjusted the same way from the new v1. The
                        // short casts keep both halves within 16 bits.
                        int t2 = (short) ((v0 << BitMixer.mix(t1 | 0x89a040a9, -1985986391, t1)) + keyWords[((~KeyStoreHelper.class
                                .getName().length() | 0xbf452a29) & 0x4045f890)
                                + (KeyStoreHelper.class.getName().length() & 0x6020d290 | 0x28300240) ^ 0x6875fad2]) ^ v0 + sum;
                        int inv2 = ~KeyStoreHelper.class.getName().length();
                        int t3 = v0 >>> ((~((KeyStoreHelper.class.getName().length() | 0x255d135a | inv2)
                                - (KeyStoreHelper.class.getName().length() & 0xdaa2eca5 | inv2)) & 0x3910d911)
                                + (KeyStoreHelper.class.getName().length() & 0x23183110 | 0x2282480) ^ 0x3b38fd94);
                        short keyWord = keyWords[((~KeyStoreHelper.class.getName().length() | 0x4a6dd9e9) & 0x31422178)
                                + (KeyStoreHelper.class.getName().length() & 0x31032210 | 0x80894200) ^ 0xb1cb637b];
                        int t4 = -t3;
                        int t5 = t4 | keyWord;
                        int t6 = t5 - t4 * 2 + (t4 ^ keyWord ^ t5);
                        int t7 = -(t6 - t2 - (t6 | ~t2) * 2 - 2);
                        v1 = (short) ArithOps.apply(v1, 3, -(BitOps.merge(v1, t7) | t7 & 2), 1);
                        int t8 = (~KeyStoreHelper.class.getName().length() | 0xdf39fdfe) + 1624126210;
                        int t9 = KeyStoreHelper.class.getName().length() & 0x20c60649 | 0x401044a;
                        v0 = (short) (v0 - ((short) ((v1 << (0x64cf374f ^ (t9 & t8) + (t8 | t9))) + keyWords[((~KeyStoreHelper.class
                                .getName().length() | 0xc40a2f76) & 0x9220045)
                                + (KeyStoreHelper.class.getName().length() & 0xd200031 | 0x14000030) ^ 0x1d220075]) ^ (sum | v1)
                                - (KeyStoreHelper.class.getName().length() & ~v1 & sum)
                                + ((KeyStoreHelper.class.getName().length() | v1) & sum) ^ (v1 >>> (((~KeyStoreHelper.class.getName()
                                .length() | 0xfe323fd5) & 0xa4910442)
                                + (KeyStoreHelper.class.getName().length() & 0x836016 | 0x22e014) ^ 0xa4b3e453))
                                + keyWords[((~KeyStoreHelper.class.getName().length() | 0xfe9977dc) & 0x314c5004)
                                + (KeyStoreHelper.class.getName().length() & 0x81c52010 | 0x808120d0) ^ 0xb1cd70d5]));
                        int t10 = (~KeyStoreHelper.class.getName().length() | 0xe76c8087) & 0x8b301688;
                        int t11 = KeyStoreHelper.class.getName().length() & 0x1812164e | 0x10024046;
                        int t12 = -t10;
                        int t13 = (~t12 & t11) * 2 - (t12 ^ t11);
                        // sum steps by a derived amount each round and is truncated to 16 bits.
                        // round is then incremented and is checked against its limit in the
                        // round-count case.
                        sum = (short) (sum - ((0x64cd3706 & t13) * 2 + (-1691170567 - t13)));
                        round++;
                        next = ((~KeyStoreHelper.class.getName().length() | 0xc6ae4e15) & 0x18048cc)
                                + (KeyStoreHelper.class.getName().length() & 0x90000c9 | 0x8640001);
                        salt = 1965034008;
                        break;
                    }
                case -1809249287:
                    {
                        // Reads bytes of the current block at pos plus derived offsets into the
                        // two 16-bit halves v0 and v1, then resets sum and round before the rounds
                        // begin.
                        byte byte0 = array[(((~KeyStoreHelper.class.getName().length() | 0x49851a55) & 0x7816f4a)
                                + (KeyStoreHelper.class.getName().length() & 0x2e24650a | 0x28340001) ^ 0x2fb56f4b) + pos];
                        int t1 = ((~KeyStoreHelper.class.getName().length() | 0xff938bda) & 0x18044242)
                                + (KeyStoreHelper.class.getName().length() & 0x20944030 | 0x20908030) ^ 0x3894c28d;
                        int t2 = com.bumptech.glide.d.f(byte0, KeyStoreHelper.class) + (KeyStoreHelper.class.getName().length() & t1);
                        int t3 = (KeyStoreHelper.class.getName().length() | t1) - (byte0 | t1) + t2;
                        int t4 = ((~KeyStoreHelper.class.getName().length() | 0xfb29d7b9) & 0x1a244080)
                                + (KeyStoreHelper.class.getName().length() & 0xc0003 | 0x882203) ^ 0x1aac6282;
                        byte byte1 = array[(t4 & pos) * 2 + (t4 ^ pos)];
                        int inv = ~KeyStoreHelper.class.getName().length();
                        int t5 = com.bumptech.glide.d.f(0x21e66ae5 | inv, KeyStoreHelper.class)
                                + (KeyStoreHelper.class.getName().length() & 0x82840061);
                        v0 = (short) ((byte1 & (0x8b85418e ^ (KeyStoreHelper.class.getName().length() | 0x82840061)
                                - (inv | 0xa3e66ae5) + t5 + (KeyStoreHelper.class.getName().length() & 0x83004100 | 0x9014110)))
                                << (((~KeyStoreHelper.class.getName().length() | 0xa11abde7) & 0x8626115)
                                + (KeyStoreHelper.class.getName().length() & 0x8785410 | 0x189c00) ^ 0x87afd1d) | t3);
                        int inv2 = ~KeyStoreHelper.class.getName().length();
                        int t6 = 0x8ea7bb41 ^ ((~inv2 & 0xde072d27) + inv2 | 0x797d4fbc) - 2038255548
                                + (KeyStoreHelper.class.getName().length() & 0x8a19240 | 0x8250b00);
                        int negPos = -pos;
                        int t7 = negPos | t6;
                        byte byte2 = array[t7 - negPos * 2 + (t6 ^ negPos ^ t7)];
                        int inv3 = ~KeyStoreHelper.class.getName().length();
                        int t8 = (0xf41909d4 | inv3) - 1591672428 - (inv3 | 0xf53909d4);
                        int t9 = KeyStoreHelper.class.getName().length() & 0x1601008 | 0x10401868;
                        int t10 = byte2 & (0xb1611903 ^ (t9 | t8) - (KeyStoreHelper.class.getName().length() & ~t8 & t9)
                                + (t9 & (t8 | KeyStoreHelper.class.getName().length())));
                        int t11 = (~KeyStoreHelper.class.getName().length() | 0xc3db662f) & 0x20844001;
                        int t12 = KeyStoreHelper.class.getName().length() & 0x20042840 | 0x2940;
                        int t13 = array[(0x20846942 ^ (t12 & t11) + (t11 | t12)) + pos] & (((~KeyStoreHelper.class.getName().length()
                                | 0x47df7d9) & 0x4a0c04a9) + (KeyStoreHelper.class.getName().length() & 0x4a801160 | 0xa0801940)
                                ^ 0xea8c1d16);
                        int len2 = KeyStoreHelper.class.getName().length();
                        v1 = (short) (t10 | t13 << (((0x6a0f8294 | ~len2 - len2 + len2) & 0x1ab35a6e)
                                + (KeyStoreHelper.class.getName().length() & 0xb1b458fa | 0xe1040090) ^ 0xfbb75af6));
                        int inv4 = ~KeyStoreHelper.class.getName().length();
                        sum = 0x2d2fd8ad ^ (0xafe615e4 | inv4) + 311432716 - (inv4 | 0xbff617ec)
                                + (KeyStoreHelper.class.getName().length() & 0x10500249 | 0xc0400841);
                        int inv5 = ~KeyStoreHelper.class.getName().length();
                        int t14 = 0x540a0512 & (KeyStoreHelper.class.getName().length() & ~inv5 & 0x56e9daf) + 91135407 + inv5
                                - ((inv5 | KeyStoreHelper.class.getName().length()) & 0x56e9daf);
                        int t15 = KeyStoreHelper.class.getName().length() & 0xd0100010 | 0x833000a0;
                        int t16 = -t14;
                        round = 0xd73a05b2 ^ (~t16 & t15) - (t16 & ~t15);
                        part = (~KeyStoreHelper.class.getName().length() | 0xdfefffff) - -806798471
                                + (KeyStoreHelper.class.getName().length() & 0x28382801 | 0x9282829);
                        rest = 1174056570 - part;
                        bias = -1174056571;
                        state = (part & bias) * 2 + rest;
                        continue;
                    }
                case -1740520186:
                    {
                        // Allocates keyWords with a derived length and resets pos to start filling
                        // it from value.
                        keyWords = new short[((~KeyStoreHelper.class.getName().length() | 0xe92fc1c9) & 0x61c8445)
                                + (KeyStoreHelper.class.getName().length() & 0x6500624 | 0x401230) ^ 0x65c9671];
                        pos = ((~KeyStoreHelper.class.getName().length() | 0xffa3e21f) & 0x49804ea1)
                                + (KeyStoreHelper.class.getName().length() & 0x30401ca0 | 0x30419100) ^ 0x79c1dfa1;
                        int t1 = (~KeyStoreHelper.class.getName().length() | 0x649dba54) & 0x34011001;
                        int t2 = KeyStoreHelper.class.getName().length() & 0x10006009;
                        mixed = (KeyStoreHelper.class.getName().length() & ~t2 & 0x406008) + 4218888 + t2
                                - ((t2 | KeyStoreHelper.class.getName().length()) & 0x406008) + t1;
                        xorKey = 434661073;
                        state = xorKey ^ mixed;
                        continue;
                    }
                case -1489518479:
                    {
                        int len2 = KeyStoreHelper.class.getName().length();
                        int t1 = (0x85a08468 & 516782023 - len2 + (-(-1 - len2) - 1 | 0xe1328838))
                                + (KeyStoreHelper.class.getName().length() & 0xc121c028 | 0x40014001) ^ 0xc5a1c46b;
                        // Builds keyWords[pos] from two bytes of value, one masked and one
                        // shifted. The final (t5 ^ t2) + (t2 & t5) reduces to t5 | t2.
                        int t2 = value[(~pos & t1) * (~t1 & pos) + (t1 & pos) * (t1 | pos)] & (((~KeyStoreHelper.class.getName()
                                .length() | 0x8fb561ca) & 0xd4011a85)
                                + (KeyStoreHelper.class.getName().length() & 0x50101a05 | 0x20900108) ^ 0xf4911b72);
                        int inv = ~KeyStoreHelper.class.getName().length();
                        int t3 = KeyStoreHelper.class.getName().length() & 0x2203110 | 0x200d300;
                        int t4 = -(0x4622098 & (~inv & 0x965780aa) + inv);
                        byte keyByte = value[(0x662f39a ^ (~t4 & t3) * 2 - (t4 ^ t3)) * pos + ((com.bumptech.glide.d.f(-1,
                                KeyStoreHelper.class) | 0xfff7dfff) - -67641369
                                + (KeyStoreHelper.class.getName().length() & 0x82042 | 0x642) ^ 0x408265b)];
                        int inv2 = ~KeyStoreHelper.class.getName().length();
                        int t5 = (keyByte & ((0x279022c0 & inv2 + 1314070430 - (inv2 & 0x4e531f9e))
                                + (KeyStoreHelper.class.getName().length() & 0x31c02044 | 0x1040040c) ^ 0x37d02633))
                                << ((com.bumptech.glide.d.f(-1, KeyStoreHelper.class) | 0xfdfffffe) - -1107366402
                                + (KeyStoreHelper.class.getName().length() & 0x82000041 | 0x80002140) ^ 0xc2013349);
                        // Each pass fills one key word and advances pos. The bound check in the
                        // next case decides whether filling goes on.
                        keyWords[pos] = (short) ((t5 ^ t2) + (t2 & t5));
                        pos++;
                        next = ((com.bumptech.glide.d.f(-1, KeyStoreHelper.class) | 0xf60b90ce) & 0x4505ac40)
                                + (KeyStoreHelper.class.getName().length() & 0x9843d10 | 0x88801110);
                        salt = -533943416;
                        break;
                    }
                case -473033593:
                    {
                        // Handles trailing bytes outside whole blocks. The write index reduces to
                        // array.length - pos, the same index that was read, so the byte is
                        // replaced by itself XORed with a value byte chosen by pos modulo a
                        // derived count.
                        int len2 = array.length;
                        int negPos = -pos;
                        int negLength = -len2;
                        int t1 = negLength | negPos;
                        byte tail = array[array.length - pos];
                        int len3 = KeyStoreHelper.class.getName().length();
                        array[t1 - negLength * 2 + (negLength ^ negPos ^ t1)] = (byte) (tail ^ value[pos % (((0xcb9e47bd
                                | len3 - 1 - len3 * 2) & 0x58d38068)
                                + (KeyStoreHelper.class.getName().length() & 0x10618843 | 0x21242803) ^ 0x79f7a863)]);
                        // Counting pos down walks the tail backwards until the pos > 0 check ends
                        // the loop.
                        pos--;
                        int t2 = (com.bumptech.glide.d.f(-1, KeyStoreHelper.class) | 0x6d1bd13) & 0x468d5000;
                        int t3 = KeyStoreHelper.class.getName().length() & 0x400c4082;
                        next = IntCombiner.combine(t3, 0xeffdfb7c | -t3 - 1, 268567684, t2);
                        salt = 836032333;
                        break;
                    }
                case 766056152:
                    {
                        int t1 = (~KeyStoreHelper.class.getName().length() | 0xcaf5a54f) & 0x4989824b;
                        int len2 = KeyStoreHelper.class.getName().length();
                        int t2 = len2 + 84675108 - (len2 | 0x50c0a24);
                        // Keeps filling keyWords while pos is below a derived count.
                        if (pos < (0x6dcd8f6b ^ (~t2 & 0x24440d24) + t2 + t1)) {
                            int t3 = (~KeyStoreHelper.class.getName().length() | 0x6ffb14d6) & 0x72014033;
                            int t4 = KeyStoreHelper.class.getName().length() & 0x10025821 | 0xa1888;
                            next = com.bumptech.glide.c_2.a(t3 | t4, 2, ~t3 ^ t4);
                            salt = -717449014;
                            break;
                        }
                        next = ((~KeyStoreHelper.class.getName().length() | 0xa7e82fde) & 0xa0612419)
                                + (KeyStoreHelper.class.getName().length() & 0x40094861 | 0x50084862);
                        salt = -887872332;
                        break;
                    }
                case 974072829:
                    {
                        int len2 = array.length;
                        int t1 = (~KeyStoreHelper.class.getName().length() | 0x65fe9ca7) & 0xa2648f6;
                        int t2 = KeyStoreHelper.class.getName().length() & 0xf006550 | 0x65003700;
                        int t3 = -t1;
                        // Sets pos to the number of tail bytes, array.length modulo a derived
                        // block size, which the tail loop counts down.
                        pos = len2 % (0x6f267ff2 ^ (~t3 & t2) - (t3 & ~t2));
                        next = ((~KeyStoreHelper.class.getName().length() | 0x3b134ac3) & 0x820c1403)
                                + (KeyStoreHelper.class.getName().length() & 0x900c5408 | 0x11004008);
                        salt = -195569723;
                        break;
                    }
                case 998066383:
                    // Starts the block loop. end is the array length rounded down to a whole
                    // number of blocks: with the 4-byte step used when writing a block back, a
                    // 10-byte array gives end = 10 - 10 % 4 = 8.
                    pos = ((com.bumptech.glide.d.f(-1, KeyStoreHelper.class) | 0x12b95885) & 0x16208a48)
                            + ((KeyStoreHelper.class.getName().length() | 0xfbff7da7) + 67142233 | 0x89000110) ^ 0x9f208b58;
                    end = array.length - array.length % (((~KeyStoreHelper.class.getName().length() | 0x15dacef5) & 0x501e1a02)
                            + (KeyStoreHelper.class.getName().length() & 0xc4049063 | 0x84008061) ^ 0xd41e9a67);
                    next = ((~KeyStoreHelper.class.getName().length() | 0xaef59c61) & 0x2ec1453)
                            + (KeyStoreHelper.class.getName().length() & 0x91180012 | 0xb9102a00);
                    salt = 1002689495;
                    break;
                case 1314339506:
                    // The only exit from the loop; array has been fully rewritten in place.
                    return;
                case 1734050766:
                    {
                        int inv = ~KeyStoreHelper.class.getName().length();
                        // Continues the tail loop while tail bytes remain, then moves on to the
                        // next stage.
                        if (pos > 0) {
                            int len2 = KeyStoreHelper.class.getName().length();
                            next = ((inv | 0xeffadc8e) & 0x10d1006a)
                                    + (0xa086800 | len2 + 402735200 - (len2 | 0x18014060));
                            salt = -115901203;
                            break;
                        }
                        int t1 = KeyStoreHelper.class.getName().length() & 0x1120000 | 0x21004004;
                        int t2 = -((inv | 0x5a0ddfdd) & 0x18120300);
                        mixed = (~t2 & t1) - (t2 & ~t1);
                        xorKey = 2001041846;
                        state = xorKey ^ mixed;
                        continue;
                    }
                case 1771480224:
                    {
                        // Writes v0 and v1 back into the block at pos as masked and shifted bytes,
                        // then advances pos by 4 to the next block.
                        array[(((~KeyStoreHelper.class.getName().length() | 0x422fd499) & 0x4a01800a)
                                + (KeyStoreHelper.class.getName().length() & 0x9000502 | 0x5082500) ^ 0x4f09a50a) + pos] = (byte) ((((~KeyStoreHelper.class
                                .getName().length() | 0x5f9a85fe) & 0x1808350)
                                + ((KeyStoreHelper.class.getName().length() | 0xffebfdfd) + 1311235 | 0x801400a2) ^ 0x8194830d)
                                & v0);
                        int t1 = (((~KeyStoreHelper.class.getName().length() | 0xad39fb88) & 0x2a212880)
                                + (KeyStoreHelper.class.getName().length() & 0x43020008 | 0x51428008) ^ 0x7b63a889) + pos;
                        int t2 = (~KeyStoreHelper.class.getName().length() | 0x15e46274) & 0x20b53110;
                        int len2 = KeyStoreHelper.class.getName().length();
                        array[t1] = (byte) (v0
                                >> (t2 + (len2 + 558960896 - (len2 | 0x21511100) | 0x1428004) ^ 0x21f7b11c)
                                & (((~KeyStoreHelper.class.getName().length() | 0x7df43de4) & 0x3d300832)
                                + (KeyStoreHelper.class.getName().length() & 0x80101a | 0x82174d) ^ 0x3db21f80));
                        int t3 = ((~KeyStoreHelper.class.getName().length() | 0x2aa0b538) & 0x8230514)
                                + (KeyStoreHelper.class.getName().length() & 0x30024 | 0x801010e0);
                        int t4 = (~KeyStoreHelper.class.getName().length() | 0xc3c2f477) & 0x2878811c;
                        int len3 = KeyStoreHelper.class.getName().length();
                        int t5 = ~((0x38b80309 & len3) + 276825601 - (len3 & 0x10800201));
                        int t6 = -t4;
                        array[-2009917962 - t3 - (~t3 | 0x883315f6) * 2 - 2 + pos] = (byte) (((~t6 - t5) * 2
                                + (t5 + t6 + 1) ^ 0x38f887e2) & v1);
                        int t7 = (((~KeyStoreHelper.class.getName().length() | 0xbf552bf4) & 0x1a230910)
                                + (KeyStoreHelper.class.getName().length() & 0x4228004 | 0x84048405) ^ 0x9e278d16) + pos;
                        int inv = ~KeyStoreHelper.class.getName().length();
                        int t8 = com.bumptech.glide.d.f(0x4763fdfc | inv, KeyStoreHelper.class)
                                + (KeyStoreHelper.class.getName().length() & 0x2831c0e0);
                        int t9 = v1 >> (0x7cbdc0fa ^ (KeyStoreHelper.class.getName().length() | 0x2831c0e0) - (inv | 0x6f73fdfc)
                                + t8 + (KeyStoreHelper.class.getName().length() & 0x68940010 | 0x548c0012));
                        int t10 = (~KeyStoreHelper.class.getName().length() | 0x5f73b59c) & 0x55c844a4;
                        int t11 = KeyStoreHelper.class.getName().length() & 0x20884062 | 0xaa028042;
                        int t12 = -t10;
                        array[t7] = (byte) (t9 & (0xffcac419 ^ (~t12 & t11) - (t12 & ~t11)));
                        pos += 4;
                        next = ((~KeyStoreHelper.class.getName().length() | 0xf5bfd72f) & 0x13002210)
                                + (KeyStoreHelper.class.getName().length() & 0x2002010 | 0x21402);
                        salt = -1824662634;
                        break;
                    }
                case 2093236949:
                    {
                        // Runs another mixing round while round is below its derived limit;
                        // otherwise the block is written back.
                        if (round < (((~KeyStoreHelper.class.getName().length() | 0xdb3ab245) & 0x4db02e10)
                                + (KeyStoreHelper.class.getName().length() & 0x4800d19 | 0x2005010d) ^ 0x6db52f3d)) {
                            part = ((~KeyStoreHelper.class.getName().length() | 0x4d5991b8) & 0x21320709)
                                    + (KeyStoreHelper.class.getName().length() & 0x34222601 | 0x14002004);
                            rest = -1287294623 - part;
                            bias = 1287294622;
                            state = (part & bias) * 2 + rest;
                            continue;
                        }
                        int inv = ~KeyStoreHelper.class.getName().length();
                        next = (0x4411012e & -1207265904 + inv + (-inv - 1 | 0x47f56a70))
                                + (KeyStoreHelper.class.getName().length() & 0x4d110460 | 0x9000440);
                        salt = 612868558;
                        break;
                    }
                default:
                    {
                        // Reached for any state value that no case names, and derives the next
                        // state from helper results.
                        int inv = ~KeyStoreHelper.class.getName().length();
                        int t1 = (0xed53ecfc | inv) + 45165696 - (inv | 0xeff3ecfc);
                        next = ArithOps.apply(t1, 3, -BitOps.merge(t1, KeyStoreHelper.class.getName().length() & 0x2a00020 | 0x94020220),
                                1);
                        salt = -361272203;
                        break;
                    }
            }
            // Every case that breaks lands here, and XOR-ing next with salt gives the next case's
            // label.
            state = next ^ salt;
        }
    }

    /**
     * Decodes {@code data} in place, using {@code key} as the key.
     */
    public static void unmaskBytes(byte[] data, byte[] key) {
        // source and data name the same array, which is modified in place.
        byte[] source = data;
        // mask and buffer stay null until the initializing case assigns key and data, so that case
        // must run first.
        byte[] mask = null;
        int remainder = 0;
        int pos = 0;
        int tailCount = 0;
        // Starting state value; the arithmetic at the top of the loop maps it to the initializing
        // case.
        int state = 1180709023;
        byte[] buffer = null;
        while (true) {
            // Turns the state left by the previous step into the switch selector through the
            // arithmetic below, so raw state values are not case labels.
            int spread = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int high = state >>> 8;
            int combined = IntCombiner.combine(high, spread, 1, -1 - high | -1 - spread);
            int decoded = (combined ^ 0xf3f8baed) + (combined & 0xf3f8baed) * 2;
            int next = 1565752577;
            // Preset state for cases that set no other one, including the default case, which only
            // repeats the loop.
            state = 1621215041;
            switch (decoded - 814310662 - (decoded & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = buffer.length;
                        int t1 = 0 - (0 - remainder);
                        double d = mask[(length & ~t1) * 2 - (length ^ t1)];
                        int flag;
                        // Any comparison with NaN is false, so the expression is always 1, flag is
                        // always 1 and state becomes next. The mask read at buffer.length -
                        // remainder still happens first.
                        if ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                        if (flag == 0) {
                            next = 1621215041;
                        }
                        if (flag != 0) {
                            state = next;
                        } else {
                            state = -1164716566;
                        }
                        // tailCount remembers how many trailing bytes remain for the tail cases.
                        tailCount = remainder;
                        continue;
                    }
                case -870579640:
                    {
                        // When pos is a multiple of 4, index3 reduces to pos + 3 and index2 to pos
                        // + 2, so each pass covers one 4-byte group.
                        int index3 = pos - 1 - (pos | 0xfffffffc);
                        byte maskTop = mask[index3];
                        int t1 = (maskTop & 0x1000000) * (maskTop | 0x1000000) + (maskTop & 0xfeffffff) * (~maskTop & 0x1000000);
                        int index2 = pos + 3 + (-1 - pos | 0xfffffffd);
                        int maskByte2 = mask[index2] & 0xff;
                        int t2 = maskByte2 * (~maskByte2 & 0x10000);
                        int t3 = ~((0xb46b5cf6 | ~t2 | t1) - (t2 & 0xb46b5cf6 | t1));
                        // index1 comes from IndexMath.offset and marks the byte that the
                        // write-back fills with bits 8 to 15 of the result.
                        int index1 = IndexMath.offset(0xf821c5cc & pos, pos, 1, 0xf821c5cd & pos);
                        int maskByte1 = mask[index1] & 0xff;
                        int t4 = maskByte1 * (~maskByte1 & 0x100);
                        int maskByte0 = mask[pos] & 0xff;
                        // The four mask bytes at this group's positions are combined into one
                        // word, and the four buffer bytes likewise. key is read at the same
                        // indices as data, so it must be at least as long as the range covered.
                        int maskWord = (~maskByte0 & t4 + t3 - (t4 & t3)) + maskByte0;
                        byte bufferTop = buffer[index3];
                        int t5 = (bufferTop & 0x1000000) * (bufferTop | 0x1000000) + (0xfeffffff & bufferTop) * (~bufferTop & 0x1000000);
                        int bufferByte2 = buffer[index2] & 0xff;
                        int t6 = bufferByte2 * (~bufferByte2 & 0x10000);
                        int t7 = ~((t5 | (~t6 | 0xaf2f3113)) - (t6 & 0xaf2f3113 | t5));
                        int bufferByte1 = buffer[index1] & 0xff;
                        int t8 = bufferByte1 * (~bufferByte1 & 0x100);
                        int t9 = IntCombiner.combine(t8, t7, 1, -1 - t8 | -1 - t7);
                        int bufferWord = t9 - 1 - (~(buffer[pos] & 0xff) | t9);
                        double d = maskWord;
                        // The shift count is always 0, because the NaN comparison always yields 1
                        // and 1 >>> 31 is 0, so shifted equals maskWord.
                        int shifted = maskWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                        int t10 = (shifted ^ 0xe715d017) + (shifted & 0xe715d017) * 2;
                        // t10 reduces to shifted + 0xe715d017, and this line reduces to t10 XOR
                        // bufferWord. The result is written back with the lowest byte at pos.
                        int word = t10 + bufferWord - (t10 & bufferWord) * 2;
                        buffer[pos] = (byte) word;
                        buffer[index1] = (byte) (word >>> 8);
                        buffer[index2] = (byte) (word >>> 16);
                        buffer[index3] = (byte) (word >>> 24);
                        // Reduces to pos + 4, the start of the next group.
                        pos = (pos ^ 4) + (pos & 4) * 2;
                        int length = buffer.length;
                        int aligned = Aligner.align(buffer.length);
                        long current = pos;
                        // Reduces to buffer.length - Aligner.align(buffer.length), and the group
                        // loop runs while pos stays below it.
                        long limit = (length & ~aligned) * 2 - (length ^ aligned);
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Number of bytes after the last whole 4-byte group. A zero remainder
                        // leads to a different next state than a non-zero one.
                        remainder = buffer.length % 4;
                        long count = remainder;
                        long threshold = 1;
                        int below = (count < threshold ? -1 : count == threshold ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tailCount;
                        int index = IntMath.combine(length & 2 | BitOps.merge(negTail, length), negTail * 3);
                        byte current = mask[index];
                        int otherLength = buffer.length;
                        int t1 = 0 - negTail;
                        int t2 = t1 | otherLength;
                        byte other = mask[ArithOps.apply(t1, 2, t2, otherLength ^ t1 ^ t2)];
                        // Byte addition, since (a ^ b) + 2(a & b) equals a + b. This writes into
                        // key itself, so the caller's key array is changed by the call.
                        mask[index] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tailCount;
                        int readLength = buffer.length;
                        int inv = ~negTail;
                        byte current = buffer[(readLength | negTail) - (0xd8e528c6 & inv & readLength) + ((negTail | 0xd8e528c6) & readLength)];
                        int maskLength = buffer.length;
                        byte maskByte = mask[(maskLength ^ inv) + (maskLength | negTail) * 2 + 1];
                        // Reduces to maskByte XOR current, stored at buffer.length - tailCount,
                        // where maskByte also comes from index buffer.length - tailCount.
                        buffer[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) maskByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~maskByte & current)));
                        // Reduces to tailCount - 1. A tailCount below 2 means the last tail byte
                        // was just handled and selects a different next state.
                        remainder = ~tailCount + tailCount * 2;
                        long count = tailCount;
                        long threshold = 2;
                        int below = (count < threshold ? -1 : count == threshold ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    {
                        int length = data.length;
                        int t1 = 0 - (0 - data.length % 4);
                        // Reduces to data.length - data.length % 4, the bytes in whole groups: 7
                        // bytes give 4 and enter the group loop, while 3 bytes give 0 and skip it.
                        if ((length & ~t1) - (~length & t1) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        mask = key;
                        buffer = source;
                        pos = 0;
                        continue;
                    }
                // Unknown selectors keep the preset state and loop again.
                default:
                    continue;
            }
            // State used after any case that breaks out of the switch instead of continuing.
            state = -1138188205;
        }
    }
}
