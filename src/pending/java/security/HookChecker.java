/*
 * Runs device checks and records each hit as a key/value pair through addPair or addPendingPair,
 * and on a login event passes the collected result to the login flow. Every check first rebuilds
 * its own string constants by running decodeBytes over byte arrays with a key. A check then takes
 * one of three paths: run a command and compare its first output line with expected values, scan a
 * file's lines for a substring, or read telephony identifiers. decodeBytes and prepareKey each
 * drive a single loop through a switch on an int state, so the order of their steps lives in the
 * state values, not in the layout of the code.
 */
package security;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import arith.ArithOps;
import bitmix.BitMixer;
import bitops.BitOps;
import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class HookChecker extends AbstractBatchQueue {

    /**
     * Receives the block decision under PrefKeys.loginKey once per login event; it is set once in
     * the constructor and never replaced.
     */
    public final g1_2 logger;

    /**
     * Its callback supplies the result code that is handed back to dispatch when the task asks for
     * the login to be blocked.
     */
    public final LoginBroadcaster loginBroadcaster;

    static {
        byte[] firstBytes = {};
        prepareKey(firstBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(firstBytes, charset).intern();
        byte[] secondBytes = {};
        prepareKey(secondBytes, new byte[]{});
        new String(secondBytes, charset).intern();
    }

    /**
     * The superclass gets httpExchange before anything else runs, and the two fields are assigned
     * only after the prepareKey calls. Those calls touch only local arrays, so this order does not
     * depend on field state.
     */
    public HookChecker(HttpExchange httpExchange, g1_2 logger, LoginBroadcaster loginBroadcaster) {
        super(httpExchange);
        byte[] firstBytes = {};
        prepareKey(firstBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(firstBytes, charset).intern();
        byte[] secondBytes = {};
        prepareKey(secondBytes, new byte[]{});
        new String(secondBytes, charset).intern();
        byte[] thirdBytes = {};
        prepareKey(thirdBytes, new byte[]{});
        new String(thirdBytes, charset).intern();
        this.logger = logger;
        this.loginBroadcaster = loginBroadcaster;
    }

    // Decodes inputData in place with key; the control flow is flattened into a state machine.
    public static void decodeBytes(byte[] inputData, byte[] key) {
        // Works in place: each data byte is combined with the key byte at the same index, and the
        // result is written back into the caller's inputData array. Nothing is copied, so the key
        // must be at least as long as the data, or the key lookup throws
        // ArrayIndexOutOfBoundsException. The loop leaves only through the returning case, and the
        // state sequence decides which cases run.
        byte[] keyBytes = null;
        int index = 0;
        int nextIndex = 0;
        // The starting state is folded into a switch selector at the top of each pass. Changing
        // this value, or any constant in the folding below, sends control to a different case.
        int state = -1850458006;
        byte[] dataBytes = null;
        while (true) {
            int high = state >>> 8;
            int nonNegative = 1;
            // The selector is computed only from the state left by the previous pass. A case that
            // wants a particular next step has to set state before it continues.
            int mixed = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int folded = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            // The state is set to the fallback value before the switch, so a case that does not
            // assign state moves on to the fallback path.
            state = -1396193641;
            switch (0xaebb822b ^ ~folded + (folded | 1) * 2) {
                case -1940167324:
                    {
                        // When this case runs, it rewrites the key byte at index from the byte and
                        // its negation. The caller's key array is then changed as well as the
                        // data.
                        byte current = keyBytes[index];
                        int negated = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        // Every ordered comparison with NaN is false and so is every equality
                        // test, so this expression yields 1. nonNegative stays 1, and the state
                        // below becomes 614229416.
                        double value = (byte) keyBytes[nextIndex];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            nonNegative = 0;
                        }
                        if (nonNegative == 0) {
                            state = 427928065;
                        }
                        if (nonNegative != 0) {
                            state = 614229416;
                        }
                        // index catches up with nextIndex, so the next byte step works on the
                        // position that the previous step advanced to.
                        index = nextIndex;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // An empty inputData takes the fallback state and never reaches the per-byte
                    // step. dataBytes and keyBytes refer to the caller's arrays, not copies, so
                    // writes made through them land in inputData and key.
                    if (inputData.length <= 0) {
                        state = -1396193641;
                    } else {
                        state = 1985663266;
                    }
                    dataBytes = inputData;
                    keyBytes = key;
                    nextIndex = 0;
                    continue;
                case 1733787683:
                    {
                        byte current = dataBytes[index];
                        byte keyByte = keyBytes[index];
                        // a + b - 2*(a & b) equals a ^ b, so this XORs the data byte with the key
                        // byte. With 0x0F and 0x05: 15 + 5 - 2*5 = 10 = 0x0A, which is 0x0F ^
                        // 0x05.
                        dataBytes[index] = (byte) ((byte) ((byte) keyByte + (byte) current) - (byte) ((byte) 2 * (byte) (keyByte & current)));
                        // (i ^ 1) + (i & 1) * 2 equals i + 1 for any non-negative i. For i = 4
                        // that is 5 + 0 = 5; for i = 5 it is 4 + 2 = 6.
                        nextIndex = (index ^ 1) + (index & 1) * 2;
                        long position = nextIndex;
                        long length = dataBytes.length;
                        // The comparison gives -1 only when position < length, and its sign bit is
                        // then 1. The loop therefore goes back to the byte step while bytes remain
                        // and falls to the fallback state once every byte is done.
                        if (((position < length ? -1 : position == length ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1985663266;
                            continue;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached after any case that breaks out of the switch, so every such path resumes
            // from the same fallback state.
            state = -1396193641;
        }
    }

    // Transforms data in place with key; the control flow is flattened into a state machine.
    public static void prepareKey(byte[] data, byte[] key) {
        // Every constant in this method, including the starting state, the bounds, the loop
        // counts, the array sizes and the byte offsets, is computed from the length of
        // HookChecker.class.getName(), and that name includes the package. Renaming the class or
        // moving it to another package therefore changes every derived value, the route through
        // the states and the bytes written into data.
        int nameNot = ~HookChecker.class.getName().length();
        // position and limit start from length-only expressions, and case 998066383 overwrites
        // both before the block loop compares them.
        int position = (~((HookChecker.class.getName().length() | 0x42fdd19 | nameNot) - (nameNot | HookChecker.class.getName().length() & 0xfbd022e6))
                & 0x8a042208) + (HookChecker.class.getName().length() & 0x400c0008 | 0x41280820) ^ 0xcb2c2a28;
        int nameNeg = -1 - HookChecker.class.getName().length();
        int limit = (nameNeg | 0x954fecc5) - ((0x14decc5 | nameNeg) ^ 0x9402a001)
                + ((HookChecker.class.getName().length() | 0x6bfdfffd) - 1811808253 | 0x20081002) ^ 0xb40ab003;
        // high and low are the 16-bit halves of the block being transformed. Each update casts to
        // short, so they stay within the short range.
        int high = ((~HookChecker.class.getName().length() | 0xdda24923) & 0x10824042)
                + (HookChecker.class.getName().length() & 0x9040 | 0x40019001) ^ 0x5083d043;
        int low = ((~HookChecker.class.getName().length() | 0xbafdfd77) & 0x68a830cc)
                + (HookChecker.class.getName().length() & 0x4003889a | 0x80138c12) ^ 0xe8bbbcde;
        int deltaMask = (~HookChecker.class.getName().length() | 0xe06fe760) & 0x1b3d9201;
        int deltaLength = HookChecker.class.getName().length();
        // delta is the per-round additive term and round is the round counter. Both are reset for
        // every block in case -1809249287.
        int delta = 0x9b7d9791 ^ (0x1b101411 & deltaLength ^ 0x80400590) + (deltaLength & 0x410) + deltaMask;
        int round = (~HookChecker.class.getName().length() | 0xffefbfff) + 689325073
                + (HookChecker.class.getName().length() & 0x82104800 | 0x824008a8) ^ 0xab564cb8;
        int stateMask = (~HookChecker.class.getName().length() | 0x5776618) & 0xc02c8254;
        int stateLength = HookChecker.class.getName().length();
        // The starting state leads first to the case that allocates words, so words is non-null
        // before any case that reads it.
        int state = stateMask + (0x905020 | (stateLength | 0xc088c064) - (stateLength ^ 0xc088c064)) ^ 0x58fd1772;
        short[] words = null;
        while (true) {
            int nextValue;
            int nextMask;
            int stepValue;
            int stepOffset;
            int stepMask;
            int jumpValue;
            int jumpMask;
            // Most cases compute nextValue and nextMask and break, and the line at the bottom XORs
            // the two into the next state. Cases that assign state themselves and continue skip
            // that line.
            switch (state) {
                case -2143294076:
                    {
                        int notLen = ~HookChecker.class.getName().length();
                        // Whole blocks are handled while position is below limit. Once it reaches
                        // limit, control goes to the tail handling instead of the block step.
                        if (position < limit) {
                            int lenBits = HookChecker.class.getName().length() & 0x10001102 | 0x11001200;
                            int negTerm = -((notLen | 0xa365f19a) - ((0xa365f098 | notLen) ^ 0x20004192));
                            jumpValue = (~negTerm & lenBits) * 2 - (negTerm ^ lenBits);
                            jumpMask = -1524017045;
                            state = jumpMask ^ jumpValue;
                            continue;
                        }
                        nextValue = ((notLen | 0xd3761f18) & 0x91010410)
                                + (HookChecker.class.getName().length() & 0x40010002 | 0x42900022);
                        nextMask = -375509041;
                        break;
                    }
                case -2038999444:
                    {
                        int notLen = ~HookChecker.class.getName().length();
                        int shiftBase = (0x9a04001 & (HookChecker.class.getName().length() & ~notLen & 0x2f85c3d8) + 797295576 + notLen
                                - ((HookChecker.class.getName().length() | notLen) & 0x2f85c3d8))
                                + (HookChecker.class.getName().length() & 0x80200029 | 0x800000ac);
                        // One round first rebuilds low from high shifted both ways, two words
                        // entries and high + delta. It then rebuilds high from the new low in the
                        // same way with two other words entries. High depends on the updated low,
                        // so swapping the two updates changes the output.
                        int mixedHigh = (short) ((high << BitMixer.mix(shiftBase | 0x89a040a9, -1985986391, shiftBase)) + words[((~HookChecker.class
                                .getName().length() | 0xbf452a29) & 0x4045f890)
                                + (HookChecker.class.getName().length() & 0x6020d290 | 0x28300240) ^ 0x6875fad2]) ^ high + delta;
                        int notLen2 = ~HookChecker.class.getName().length();
                        int shiftedHigh = high >>> ((~((HookChecker.class.getName().length() | 0x255d135a | notLen2)
                                - (HookChecker.class.getName().length() & 0xdaa2eca5 | notLen2)) & 0x3910d911)
                                + (HookChecker.class.getName().length() & 0x23183110 | 0x2282480) ^ 0x3b38fd94);
                        short word = words[((~HookChecker.class.getName().length() | 0x4a6dd9e9) & 0x31422178)
                                + (HookChecker.class.getName().length() & 0x31032210 | 0x80894200) ^ 0xb1cb637b];
                        int negShifted = -shiftedHigh;
                        int combined = negShifted | word;
                        int sum = combined - negShifted * 2 + (negShifted ^ word ^ combined);
                        int mix = -(sum - mixedHigh - (sum | ~mixedHigh) * 2 - 2);
                        // ArithOps.blend and BitOps.combine are given low and mix, and the result
                        // is cut to short. Their exact arithmetic is not visible here, so any
                        // change to their operands changes every round.
                        low = (short) ArithOps.blend(low, 3, -(BitOps.combine(low, mix) | mix & 2), 1);
                        int shiftTerm = (~HookChecker.class.getName().length() | 0xdf39fdfe) + 1624126210;
                        int shiftBits = HookChecker.class.getName().length() & 0x20c60649 | 0x401044a;
                        high = (short) (high - ((short) ((low << (0x64cf374f ^ (shiftBits & shiftTerm) + (shiftTerm | shiftBits))) + words[((~HookChecker.class
                                .getName().length() | 0xc40a2f76) & 0x9220045)
                                + (HookChecker.class.getName().length() & 0xd200031 | 0x14000030) ^ 0x1d220075]) ^ (delta | low)
                                - (HookChecker.class.getName().length() & ~low & delta)
                                + ((HookChecker.class.getName().length() | low) & delta) ^ (low >>> (((~HookChecker.class.getName()
                                .length() | 0xfe323fd5) & 0xa4910442)
                                + (HookChecker.class.getName().length() & 0x836016 | 0x22e014) ^ 0xa4b3e453))
                                + words[((~HookChecker.class.getName().length() | 0xfe9977dc) & 0x314c5004)
                                + (HookChecker.class.getName().length() & 0x81c52010 | 0x808120d0) ^ 0xb1cd70d5]));
                        int deltaBits = (~HookChecker.class.getName().length() | 0xe76c8087) & 0x8b301688;
                        int deltaLenBits = HookChecker.class.getName().length() & 0x1812164e | 0x10024046;
                        int negDeltaBits = -deltaBits;
                        int step = (~negDeltaBits & deltaLenBits) * 2 - (negDeltaBits ^ deltaLenBits);
                        // delta moves by a length-derived step after every round and is cut to
                        // short. round++ feeds the limit check in case 2093236949, which decides
                        // whether another round runs.
                        delta = (short) (delta - ((0x64cd3706 & step) * 2 + (-1691170567 - step)));
                        round++;
                        nextValue = ((~HookChecker.class.getName().length() | 0xc6ae4e15) & 0x18048cc)
                                + (HookChecker.class.getName().length() & 0x90000c9 | 0x8640001);
                        nextMask = 1965034008;
                        break;
                    }
                case -1809249287:
                    {
                        // Four data bytes near position are read here. Two are packed into high,
                        // one of them shifted up by a derived amount, and two more are packed into
                        // low. The block step therefore needs data.length to reach the largest
                        // derived offset past position, which limit ensures for whole blocks.
                        byte firstByte = data[(((~HookChecker.class.getName().length() | 0x49851a55) & 0x7816f4a)
                                + (HookChecker.class.getName().length() & 0x2e24650a | 0x28340001) ^ 0x2fb56f4b) + position];
                        int firstMask = ((~HookChecker.class.getName().length() | 0xff938bda) & 0x18044242)
                                + (HookChecker.class.getName().length() & 0x20944030 | 0x20908030) ^ 0x3894c28d;
                        int firstTerm = com.bumptech.glide.d.f(firstByte, HookChecker.class) + (HookChecker.class.getName().length() & firstMask);
                        int firstBits = (HookChecker.class.getName().length() | firstMask) - (firstByte | firstMask) + firstTerm;
                        int secondOffset = ((~HookChecker.class.getName().length() | 0xfb29d7b9) & 0x1a244080)
                                + (HookChecker.class.getName().length() & 0xc0003 | 0x882203) ^ 0x1aac6282;
                        byte secondByte = data[(secondOffset & position) * 2 + (secondOffset ^ position)];
                        int notLen = ~HookChecker.class.getName().length();
                        int secondTerm = com.bumptech.glide.d.f(0x21e66ae5 | notLen, HookChecker.class)
                                + (HookChecker.class.getName().length() & 0x82840061);
                        high = (short) ((secondByte & (0x8b85418e ^ (HookChecker.class.getName().length() | 0x82840061)
                                - (notLen | 0xa3e66ae5) + secondTerm + (HookChecker.class.getName().length() & 0x83004100 | 0x9014110)))
                                << (((~HookChecker.class.getName().length() | 0xa11abde7) & 0x8626115)
                                + (HookChecker.class.getName().length() & 0x8785410 | 0x189c00) ^ 0x87afd1d) | firstBits);
                        int notLen2 = ~HookChecker.class.getName().length();
                        int thirdOffset = 0x8ea7bb41 ^ ((~notLen2 & 0xde072d27) + notLen2 | 0x797d4fbc) - 2038255548
                                + (HookChecker.class.getName().length() & 0x8a19240 | 0x8250b00);
                        int negPosition = -position;
                        int thirdCombined = negPosition | thirdOffset;
                        byte thirdByte = data[thirdCombined - negPosition * 2 + (thirdOffset ^ negPosition ^ thirdCombined)];
                        int notLen3 = ~HookChecker.class.getName().length();
                        int thirdMaskBase = (0xf41909d4 | notLen3) - 1591672428 - (notLen3 | 0xf53909d4);
                        int thirdLenBits = HookChecker.class.getName().length() & 0x1601008 | 0x10401868;
                        int thirdBits = thirdByte & (0xb1611903 ^ (thirdLenBits | thirdMaskBase) - (HookChecker.class.getName().length() & ~thirdMaskBase & thirdLenBits)
                                + (thirdLenBits & (thirdMaskBase | HookChecker.class.getName().length())));
                        int fourthMask = (~HookChecker.class.getName().length() | 0xc3db662f) & 0x20844001;
                        int fourthLenBits = HookChecker.class.getName().length() & 0x20042840 | 0x2940;
                        int fourthBits = data[(0x20846942 ^ (fourthLenBits & fourthMask) + (fourthMask | fourthLenBits)) + position] & (((~HookChecker.class.getName().length()
                                | 0x47df7d9) & 0x4a0c04a9) + (HookChecker.class.getName().length() & 0x4a801160 | 0xa0801940)
                                ^ 0xea8c1d16);
                        int nameLength = HookChecker.class.getName().length();
                        low = (short) (thirdBits | fourthBits << (((0x6a0f8294 | ~nameLength - nameLength + nameLength) & 0x1ab35a6e)
                                + (HookChecker.class.getName().length() & 0xb1b458fa | 0xe1040090) ^ 0xfbb75af6));
                        int notLen4 = ~HookChecker.class.getName().length();
                        // delta and round are reset at the start of every block, so each block is
                        // transformed independently of the blocks before it.
                        delta = 0x2d2fd8ad ^ (0xafe615e4 | notLen4) + 311432716 - (notLen4 | 0xbff617ec)
                                + (HookChecker.class.getName().length() & 0x10500249 | 0xc0400841);
                        int notLen5 = ~HookChecker.class.getName().length();
                        int roundMask = 0x540a0512 & (HookChecker.class.getName().length() & ~notLen5 & 0x56e9daf) + 91135407 + notLen5
                                - ((notLen5 | HookChecker.class.getName().length()) & 0x56e9daf);
                        int roundBits = HookChecker.class.getName().length() & 0xd0100010 | 0x833000a0;
                        int negRoundMask = -roundMask;
                        // The state assignment below leads into the round check rather than
                        // straight into a round, so a block can run zero or more rounds depending
                        // on the derived round bound.
                        round = 0xd73a05b2 ^ (~negRoundMask & roundBits) - (negRoundMask & ~roundBits);
                        stepValue = (~HookChecker.class.getName().length() | 0xdfefffff) - -806798471
                                + (HookChecker.class.getName().length() & 0x28382801 | 0x9282829);
                        stepOffset = 1174056570 - stepValue;
                        stepMask = -1174056571;
                        state = (stepValue & stepMask) * 2 + stepOffset;
                        continue;
                    }
                case -1740520186:
                    {
                        // The words array size and the starting position of the key packing are
                        // derived constants. position is reused here as the packing index before
                        // it is reset for the data blocks.
                        words = new short[((~HookChecker.class.getName().length() | 0xe92fc1c9) & 0x61c8445)
                                + (HookChecker.class.getName().length() & 0x6500624 | 0x401230) ^ 0x65c9671];
                        position = ((~HookChecker.class.getName().length() | 0xffa3e21f) & 0x49804ea1)
                                + (HookChecker.class.getName().length() & 0x30401ca0 | 0x30419100) ^ 0x79c1dfa1;
                        int lenMask = (~HookChecker.class.getName().length() | 0x649dba54) & 0x34011001;
                        int lenBits = HookChecker.class.getName().length() & 0x10006009;
                        jumpValue = (HookChecker.class.getName().length() & ~lenBits & 0x406008) + 4218888 + lenBits
                                - ((lenBits | HookChecker.class.getName().length()) & 0x406008) + lenMask;
                        jumpMask = 434661073;
                        state = jumpMask ^ jumpValue;
                        continue;
                    }
                case -1489518479:
                    {
                        int nameLength = HookChecker.class.getName().length();
                        int indexMask = (0x85a08468 & 516782023 - nameLength + (-(-1 - nameLength) - 1 | 0xe1328838))
                                + (HookChecker.class.getName().length() & 0xc121c028 | 0x40014001) ^ 0xc5a1c46b;
                        // Each words entry joins a masked key byte with a shifted key byte at
                        // indices derived from position. The key must be long enough for the
                        // largest derived index, or this throws ArrayIndexOutOfBoundsException.
                        int lowBits = key[(~position & indexMask) * (~indexMask & position) + (indexMask & position) * (indexMask | position)] & (((~HookChecker.class.getName()
                                .length() | 0x8fb561ca) & 0xd4011a85)
                                + (HookChecker.class.getName().length() & 0x50101a05 | 0x20900108) ^ 0xf4911b72);
                        int notLen = ~HookChecker.class.getName().length();
                        int lenBits = HookChecker.class.getName().length() & 0x2203110 | 0x200d300;
                        int negTerm = -(0x4622098 & (~notLen & 0x965780aa) + notLen);
                        byte keyByte = key[(0x662f39a ^ (~negTerm & lenBits) * 2 - (negTerm ^ lenBits)) * position + ((com.bumptech.glide.d.f(-1,
                                HookChecker.class) | 0xfff7dfff) - -67641369
                                + (HookChecker.class.getName().length() & 0x82042 | 0x642) ^ 0x408265b)];
                        int notLen2 = ~HookChecker.class.getName().length();
                        int highBits = (keyByte & ((0x279022c0 & notLen2 + 1314070430 - (notLen2 & 0x4e531f9e))
                                + (HookChecker.class.getName().length() & 0x31c02044 | 0x1040040c) ^ 0x37d02633))
                                << ((com.bumptech.glide.d.f(-1, HookChecker.class) | 0xfdfffffe) - -1107366402
                                + (HookChecker.class.getName().length() & 0x82000041 | 0x80002140) ^ 0xc2013349);
                        // (h ^ l) + (l & h) equals h | l. For h = 0x1200 and l = 0x0034 that gives
                        // 0x1234, which packs the two key bytes into one short.
                        words[position] = (short) ((highBits ^ lowBits) + (lowBits & highBits));
                        // Packing continues until position reaches the bound tested in case
                        // 766056152.
                        position++;
                        nextValue = ((com.bumptech.glide.d.f(-1, HookChecker.class) | 0xf60b90ce) & 0x4505ac40)
                                + (HookChecker.class.getName().length() & 0x9843d10 | 0x88801110);
                        nextMask = -533943416;
                        break;
                    }
                case -473033593:
                    {
                        // Tail bytes are handled from the end backwards. The index expression (a |
                        // b) - 2a + (a ^ b ^ (a | b)), with a = -length and b = -position,
                        // simplifies to length - position, which is the same slot that was read.
                        // Each byte is XORed in place with key[position % N] for a derived N.
                        int dataLength = data.length;
                        int negPosition = -position;
                        int negLength = -dataLength;
                        int combined = negLength | negPosition;
                        byte value = data[data.length - position];
                        int nameLength = HookChecker.class.getName().length();
                        data[combined - negLength * 2 + (negLength ^ negPosition ^ combined)] = (byte) (value ^ key[position % (((0xcb9e47bd
                                | nameLength - 1 - nameLength * 2) & 0x58d38068)
                                + (HookChecker.class.getName().length() & 0x10618843 | 0x21242803) ^ 0x79f7a863)]);
                        // position counts down the remaining tail bytes. Case 1734050766 stops the
                        // tail loop when it reaches 0.
                        position--;
                        int lenMask = (com.bumptech.glide.d.f(-1, HookChecker.class) | 0x6d1bd13) & 0x468d5000;
                        int lenBits = HookChecker.class.getName().length() & 0x400c4082;
                        nextValue = ResourceCompat.combineBits(lenBits, 0xeffdfb7c | -lenBits - 1, 268567684, lenMask);
                        nextMask = 836032333;
                        break;
                    }
                case 766056152:
                    {
                        int lenMask = (~HookChecker.class.getName().length() | 0xcaf5a54f) & 0x4989824b;
                        int nameLength = HookChecker.class.getName().length();
                        int lenTerm = nameLength + 84675108 - (nameLength | 0x50c0a24);
                        if (position < (0x6dcd8f6b ^ (~lenTerm & 0x24440d24) + lenTerm + lenMask)) {
                            int highMask = (~HookChecker.class.getName().length() | 0x6ffb14d6) & 0x72014033;
                            int lenBits = HookChecker.class.getName().length() & 0x10025821 | 0xa1888;
                            nextValue = com.bumptech.glide.c_2.a(highMask | lenBits, 2, ~highMask ^ lenBits);
                            nextMask = -717449014;
                            break;
                        }
                        nextValue = ((~HookChecker.class.getName().length() | 0xa7e82fde) & 0xa0612419)
                                + (HookChecker.class.getName().length() & 0x40094861 | 0x50084862);
                        nextMask = -887872332;
                        break;
                    }
                case 974072829:
                    {
                        int dataLength = data.length;
                        int lenMask = (~HookChecker.class.getName().length() | 0x65fe9ca7) & 0xa2648f6;
                        int lenBits = HookChecker.class.getName().length() & 0xf006550 | 0x65003700;
                        int negMask = -lenMask;
                        // position becomes data.length modulo a derived block size, which is the
                        // number of trailing bytes that do not fill a whole block. If the length
                        // divides evenly, it is 0 and no tail byte is touched.
                        position = dataLength % (0x6f267ff2 ^ (~negMask & lenBits) - (negMask & ~lenBits));
                        nextValue = ((~HookChecker.class.getName().length() | 0x3b134ac3) & 0x820c1403)
                                + (HookChecker.class.getName().length() & 0x900c5408 | 0x11004008);
                        nextMask = -195569723;
                        break;
                    }
                case 998066383:
                    position = ((com.bumptech.glide.d.f(-1, HookChecker.class) | 0x12b95885) & 0x16208a48)
                            + ((HookChecker.class.getName().length() | 0xfbff7da7) + 67142233 | 0x89000110) ^ 0x9f208b58;
                    // limit is data.length rounded down to a multiple of a derived size, so the
                    // block loop never reads past the last whole block. For empty data, limit is 0
                    // and no block runs.
                    limit = data.length - data.length % (((~HookChecker.class.getName().length() | 0x15dacef5) & 0x501e1a02)
                            + (HookChecker.class.getName().length() & 0xc4049063 | 0x84008061) ^ 0xd41e9a67);
                    nextValue = ((~HookChecker.class.getName().length() | 0xaef59c61) & 0x2ec1453)
                            + (HookChecker.class.getName().length() & 0x91180012 | 0xb9102a00);
                    nextMask = 1002689495;
                    break;
                case 1314339506:
                    return;
                case 1734050766:
                    {
                        int notLen = ~HookChecker.class.getName().length();
                        // The tail loop runs while position is positive. At 0, control moves to
                        // the finishing path.
                        if (position > 0) {
                            int nameLength = HookChecker.class.getName().length();
                            nextValue = ((notLen | 0xeffadc8e) & 0x10d1006a)
                                    + (0xa086800 | nameLength + 402735200 - (nameLength | 0x18014060));
                            nextMask = -115901203;
                            break;
                        }
                        int lenBits = HookChecker.class.getName().length() & 0x1120000 | 0x21004004;
                        int negTerm = -((notLen | 0x5a0ddfdd) & 0x18120300);
                        jumpValue = (~negTerm & lenBits) - (negTerm & ~lenBits);
                        jumpMask = 2001041846;
                        state = jumpMask ^ jumpValue;
                        continue;
                    }
                case 1771480224:
                    {
                        // The four output bytes are written from high and low, each masked or
                        // shifted down, at the same derived offsets past position that case
                        // -1809249287 read. Then position += 4 moves to the next block.
                        data[(((~HookChecker.class.getName().length() | 0x422fd499) & 0x4a01800a)
                                + (HookChecker.class.getName().length() & 0x9000502 | 0x5082500) ^ 0x4f09a50a) + position] = (byte) ((((~HookChecker.class
                                .getName().length() | 0x5f9a85fe) & 0x1808350)
                                + ((HookChecker.class.getName().length() | 0xffebfdfd) + 1311235 | 0x801400a2) ^ 0x8194830d)
                                & high);
                        int secondIndex = (((~HookChecker.class.getName().length() | 0xad39fb88) & 0x2a212880)
                                + (HookChecker.class.getName().length() & 0x43020008 | 0x51428008) ^ 0x7b63a889) + position;
                        int shiftMask = (~HookChecker.class.getName().length() | 0x15e46274) & 0x20b53110;
                        int nameLength = HookChecker.class.getName().length();
                        data[secondIndex] = (byte) (high
                                >> (shiftMask + (nameLength + 558960896 - (nameLength | 0x21511100) | 0x1428004) ^ 0x21f7b11c)
                                & (((~HookChecker.class.getName().length() | 0x7df43de4) & 0x3d300832)
                                + (HookChecker.class.getName().length() & 0x80101a | 0x82174d) ^ 0x3db21f80));
                        int thirdTerm = ((~HookChecker.class.getName().length() | 0x2aa0b538) & 0x8230514)
                                + (HookChecker.class.getName().length() & 0x30024 | 0x801010e0);
                        int lowMask = (~HookChecker.class.getName().length() | 0xc3c2f477) & 0x2878811c;
                        int nameLength2 = HookChecker.class.getName().length();
                        int notTerm = ~((0x38b80309 & nameLength2) + 276825601 - (nameLength2 & 0x10800201));
                        int negLowMask = -lowMask;
                        data[-2009917962 - thirdTerm - (~thirdTerm | 0x883315f6) * 2 - 2 + position] = (byte) (((~negLowMask - notTerm) * 2
                                + (notTerm + negLowMask + 1) ^ 0x38f887e2) & low);
                        int fourthIndex = (((~HookChecker.class.getName().length() | 0xbf552bf4) & 0x1a230910)
                                + (HookChecker.class.getName().length() & 0x4228004 | 0x84048405) ^ 0x9e278d16) + position;
                        int notLen = ~HookChecker.class.getName().length();
                        int shiftTerm = com.bumptech.glide.d.f(0x4763fdfc | notLen, HookChecker.class)
                                + (HookChecker.class.getName().length() & 0x2831c0e0);
                        int shiftedLow = low >> (0x7cbdc0fa ^ (HookChecker.class.getName().length() | 0x2831c0e0) - (notLen | 0x6f73fdfc)
                                + shiftTerm + (HookChecker.class.getName().length() & 0x68940010 | 0x548c0012));
                        int byteMask = (~HookChecker.class.getName().length() | 0x5f73b59c) & 0x55c844a4;
                        int byteLenBits = HookChecker.class.getName().length() & 0x20884062 | 0xaa028042;
                        int negByteMask = -byteMask;
                        data[fourthIndex] = (byte) (shiftedLow & (0xffcac419 ^ (~negByteMask & byteLenBits) - (negByteMask & ~byteLenBits)));
                        position += 4;
                        nextValue = ((~HookChecker.class.getName().length() | 0xf5bfd72f) & 0x13002210)
                                + (HookChecker.class.getName().length() & 0x2002010 | 0x21402);
                        nextMask = -1824662634;
                        break;
                    }
                case 2093236949:
                    {
                        // More rounds run while round is below the derived bound. Otherwise the
                        // finished block is written back.
                        if (round < (((~HookChecker.class.getName().length() | 0xdb3ab245) & 0x4db02e10)
                                + (HookChecker.class.getName().length() & 0x4800d19 | 0x2005010d) ^ 0x6db52f3d)) {
                            stepValue = ((~HookChecker.class.getName().length() | 0x4d5991b8) & 0x21320709)
                                    + (HookChecker.class.getName().length() & 0x34222601 | 0x14002004);
                            stepOffset = -1287294623 - stepValue;
                            stepMask = 1287294622;
                            state = (stepValue & stepMask) * 2 + stepOffset;
                            continue;
                        }
                        int notLen = ~HookChecker.class.getName().length();
                        nextValue = (0x4411012e & -1207265904 + notLen + (-notLen - 1 | 0x47f56a70))
                                + (HookChecker.class.getName().length() & 0x4d110460 | 0x9000440);
                        nextMask = 612868558;
                        break;
                    }
                default:
                    {
                        int notLen = ~HookChecker.class.getName().length();
                        int lenTerm = (0xed53ecfc | notLen) + 45165696 - (notLen | 0xeff3ecfc);
                        // The default case handles any state that no case matches, and it feeds
                        // back into the next-state computation at the bottom of the loop.
                        nextValue = ArithOps.blend(lenTerm, 3, -BitOps.combine(lenTerm, HookChecker.class.getName().length() & 0x2a00020 | 0x94020220),
                                1);
                        nextMask = -361272203;
                        break;
                    }
            }
            // The next state is the XOR of the two values chosen by the case. Changing either
            // constant in a case sends control to a different step.
            state = nextValue ^ nextMask;
        }
    }

    public final boolean checkSuBinary() {
        // Decodes a path, a single expected value and a result key, then delegates to
        // matchFileSignature with pending set to true. A match is therefore recorded with
        // addPendingPair, not addPair.
        byte[] pathBytes = {};
        decodeBytes(pathBytes, new byte[]{});
        String[] signatures = new String[1];
        Charset charset = StandardCharsets.UTF_8;
        String path = new String(pathBytes, charset).intern();
        byte[] signatureBytes = {};
        decodeBytes(signatureBytes, new byte[]{});
        signatures[0] = new String(signatureBytes, charset).intern();
        byte[] keyBytes = {};
        decodeBytes(keyBytes, new byte[]{});
        return matchFileSignature(path, signatures, new String(keyBytes, charset).intern(), true);
    }

    /**
     * Same sequence as checkSuBinary, but over its own decoded path, expected value and key, and a
     * match is also recorded as a pending pair.
     */
    public final boolean checkBusyboxBinary() {
        byte[] pathBytes = {};
        decodeBytes(pathBytes, new byte[]{});
        String[] signatures = new String[1];
        Charset charset = StandardCharsets.UTF_8;
        String path = new String(pathBytes, charset).intern();
        byte[] signatureBytes = {};
        decodeBytes(signatureBytes, new byte[]{});
        signatures[0] = new String(signatureBytes, charset).intern();
        byte[] keyBytes = {};
        decodeBytes(keyBytes, new byte[]{});
        return matchFileSignature(path, signatures, new String(keyBytes, charset).intern(), true);
    }

    public final boolean checkInstalledPackages() {
        // Every entry in StringTable.entries is checked, even after a hit, so all matching entries
        // are recorded. The result is true if any of them matched.
        PackageEntry[] entries = StringTable.entries;
        boolean detected = false;
        for (PackageEntry entry : entries) {
            byte[] prefixBytes = {};
            decodeBytes(prefixBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            String prefix = new String(prefixBytes, charset).intern();
            String path = prefix + entry.label;
            String output = null;
            try {
                // execAndReadLine is given a decoded prefix joined with the entry's label. Any
                // exception leaves output null, and the entry then counts as no match instead of
                // aborting the scan.
                output = ResourceCompat.execAndReadLine(path);
            } catch (Exception e) {
            }
            if (output != null) {
                String[] signatures = entry.values;
                // An entry without a values list counts as found when the command prints any
                // non-empty line. The recorded pair holds the entry label, not the output.
                if (signatures == null) {
                    boolean nonEmptyOutput;
                    if (!output.isEmpty()) {
                        byte[] keyBytes = {};
                        decodeBytes(keyBytes, new byte[]{});
                        addPair(new String(keyBytes, charset).intern(), entry.label);
                        nonEmptyOutput = true;
                    } else {
                        nonEmptyOutput = false;
                    }
                    detected |= nonEmptyOutput;
                } else {
                    boolean matched;
                    if (signatures == null) {
                        matched = false;
                    } else {
                        matched = false;
                        // The comparison is exact and case-sensitive. The loop does not stop at
                        // the first equal value, so duplicate values in one entry record the same
                        // pair more than once.
                        for (String signature : signatures) {
                            if (output.equals(signature)) {
                                byte[] keyBytes = {};
                                decodeBytes(keyBytes, new byte[]{});
                                String pairKey = new String(keyBytes, charset).intern();
                                byte[] separatorBytes = {};
                                decodeBytes(separatorBytes, new byte[]{});
                                // The recorded value joins the label, a decoded separator and the
                                // matching output line.
                                addPair(pairKey, entry.label + new String(separatorBytes, charset).intern() + output);
                                matched = true;
                            }
                        }
                    }
                    detected |= matched;
                }
            }
        }
        return detected;
    }

    public final boolean checkRadioVersion() {
        // Build.getRadioVersion() is read again after the null test. The match is
        // case-insensitive, and a hit is stored as a pending pair with a decoded key and a decoded
        // value.
        if (Build.getRadioVersion() != null) {
            String radioVersion = Build.getRadioVersion();
            byte[] versionBytes = {};
            decodeBytes(versionBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            if (radioVersion.equalsIgnoreCase(new String(versionBytes, charset).intern())) {
                byte[] keyBytes = {};
                decodeBytes(keyBytes, new byte[]{});
                String pendingKey = new String(keyBytes, charset).intern();
                byte[] valueBytes = {};
                decodeBytes(valueBytes, new byte[]{});
                addPendingPair(pendingKey, new String(valueBytes, charset).intern());
                return true;
            }
        }
        return false;
    }

    public final boolean checkBuildTagFile() {
        // Decodes a file path, a key and a substring, then lets scanFileLines record the first
        // line that contains the substring.
        byte[] pathBytes = {};
        decodeBytes(pathBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String path = new String(pathBytes, charset).intern();
        byte[] keyBytes = {};
        decodeBytes(keyBytes, new byte[]{});
        String pendingKey = new String(keyBytes, charset).intern();
        byte[] matchBytes = {};
        decodeBytes(matchBytes, new byte[]{});
        return scanFileLines(path, pendingKey, new String(matchBytes, charset).intern());
    }

    @Override
    public final void onLoginEvent(LoginActivity activity) {
        // timeTask runs an IntegrityCheckTask built with 4, this checker and the activity, and
        // returns a TaskQueue. Its shouldBlock and shouldEnd answers then drive what follows.
        TaskQueue task = timeTask(new IntegrityCheckTask(4, this, activity));
        byte[] tagBytes = {};
        prepareKey(tagBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(tagBytes, charset).intern();
        LoginBroadcaster broadcaster = this.loginBroadcaster;
        LoginCallback callback = broadcaster.callback;
        callback.getResultCode();
        boolean blocked = task.shouldBlock();
        // The block decision is written to the logger under PrefKeys.loginKey before the task is
        // stored, so it is logged even when nothing is dispatched later.
        logger.g(PrefKeys.loginKey, blocked);
        byte[] resultBytes = {};
        prepareKey(resultBytes, new byte[]{});
        storeResult(new String(resultBytes, charset).intern(), task);
        // shouldEnd and shouldBlock are tested separately, so one event can trigger both
        // dispatchNow and broadcaster.dispatch.
        if (task.shouldEnd()) {
            byte[] endBytes = {};
            prepareKey(endBytes, new byte[]{});
            String endKey = new String(endBytes, charset).intern();
            callback.getResultCode();
            dispatchNow(endKey);
        }
        if (task.shouldBlock()) {
            Integer code = callback.getResultCode();
            byte[] blockBytes = {};
            prepareKey(blockBytes, new byte[]{});
            // The result code comes from the broadcaster's callback just before dispatch and is
            // sent together with a decoded tag.
            broadcaster.dispatch(code, new String(blockBytes, charset).intern());
        }
    }

    @Override
    public final void onCancel() {
        loginBroadcaster.callback.getResultCode();
    }

    /**
     * Only the line is lowercased with Locale.ENGLISH, not matchStr, so matchStr must be given in
     * lowercase to ever match. Reading stops at the first line that contains it, and a file that
     * cannot be opened or read returns false.
     */
    public final boolean scanFileLines(String filePath, String outKey, String matchStr) {
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
                String line;
                do {
                    line = reader.readLine();
                    if (line == null) {
                        return false;
                    }
                } while (!line.toLowerCase(Locale.ENGLISH).contains(matchStr));
                // Stored with addPair under outKey, and the value is matchStr itself, not the file
                // line. This runs only when a matching line was found.
                addPair(outKey, matchStr);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A decoded command prefix is joined to path and executed. Only the first output line is
     * compared, case-insensitively, and the first match in signatures order is recorded and
     * returns true. pending chooses addPendingPair over addPair. A failed command or no output
     * returns false.
     */
    public final boolean matchFileSignature(String path, String[] signatures, String outKey, boolean pending) {
        byte[] prefixBytes = {};
        decodeBytes(prefixBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String str = new String(prefixBytes, charset).intern() + path;
        String output = null;
        try {
            output = ResourceCompat.execAndReadLine(str);
        } catch (Exception e) {
        }
        if (output != null) {
            for (String signature : signatures) {
                if (output.equalsIgnoreCase(signature)) {
                    if (pending) {
                        addPendingPair(outKey, signature);
                    } else {
                        addPair(outKey, signature);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean checkSimIdentifiers(Context context) {
        TelephonyManager manager;
        // Identifiers are read only below API level 29, and only when checkSelfPermission returns
        // 0, which is PackageManager.PERMISSION_GRANTED. Otherwise manager stays null and the
        // method returns false.
        if (Build.VERSION.SDK_INT < 29) {
            byte[] permissionBytes = {};
            decodeBytes(permissionBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            if (context.checkSelfPermission(new String(permissionBytes, charset).intern()) == 0) {
                byte[] serviceBytes = {};
                decodeBytes(serviceBytes, new byte[]{});
                manager = (TelephonyManager) context.getSystemService(new String(serviceBytes, charset).intern());
            } else {
                manager = null;
            }
        } else {
            manager = null;
        }
        if (manager != null) {
            // Four identifiers are tried in a fixed order: line number, subscriber ID, SIM serial
            // and voicemail number. The first one that contains its decoded marker is recorded and
            // the method returns true, so later ones are not read.
            String line1Number = manager.getLine1Number();
            byte[] lineBytes = {};
            decodeBytes(lineBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            String lineMarker = new String(lineBytes, charset).intern();
            boolean lineMatched;
            if (line1Number == null ? false : line1Number.contains(lineMarker)) {
                byte[] lineKeyBytes = {};
                decodeBytes(lineKeyBytes, new byte[]{});
                // The getter is called a second time to supply the recorded value, so the pair
                // holds what the manager reports at this moment.
                addPair(new String(lineKeyBytes, charset).intern(), manager.getLine1Number());
                lineMatched = true;
            } else {
                lineMatched = false;
            }
            if (!lineMatched) {
                String subscriberId = manager.getSubscriberId();
                byte[] subscriberBytes = {};
                decodeBytes(subscriberBytes, new byte[]{});
                String subscriberMarker = new String(subscriberBytes, charset).intern();
                boolean subscriberMatched;
                if (subscriberId == null ? false : subscriberId.contains(subscriberMarker)) {
                    byte[] subscriberKeyBytes = {};
                    decodeBytes(subscriberKeyBytes, new byte[]{});
                    addPair(new String(subscriberKeyBytes, charset).intern(), manager.getSubscriberId());
                    subscriberMatched = true;
                } else {
                    subscriberMatched = false;
                }
                if (!subscriberMatched) {
                    String simSerialNumber = manager.getSimSerialNumber();
                    byte[] serialBytes = {};
                    decodeBytes(serialBytes, new byte[]{});
                    String serialMarker = new String(serialBytes, charset).intern();
                    boolean serialMatched;
                    if (simSerialNumber == null ? false : simSerialNumber.contains(serialMarker)) {
                        byte[] serialKeyBytes = {};
                        decodeBytes(serialKeyBytes, new byte[]{});
                        addPair(new String(serialKeyBytes, charset).intern(), manager.getSimSerialNumber());
                        serialMatched = true;
                    } else {
                        serialMatched = false;
                    }
                    if (!serialMatched) {
                        String voiceMailNumber = manager.getVoiceMailNumber();
                        byte[] voiceMailBytes = {};
                        decodeBytes(voiceMailBytes, new byte[]{});
                        String voiceMailMarker = new String(voiceMailBytes, charset).intern();
                        boolean voiceMailMatched;
                        if (voiceMailNumber == null ? false : voiceMailNumber.contains(voiceMailMarker)) {
                            byte[] voiceMailKeyBytes = {};
                            decodeBytes(voiceMailKeyBytes, new byte[]{});
                            addPair(new String(voiceMailKeyBytes, charset).intern(), manager.getVoiceMailNumber());
                            voiceMailMatched = true;
                        } else {
                            voiceMailMatched = false;
                        }
                        if (!voiceMailMatched) {
                            // Only reached when none of the four identifiers contains its marker.
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final boolean checkFirstLineMarker() {
        // Reads just the first line of a decoded file path. It returns true and records a decoded
        // pending pair only when that line contains a decoded marker. An empty file, a missing
        // file or a read error returns false.
        byte[] pathBytes = {};
        decodeBytes(pathBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String str = new String(pathBytes, charset).intern();
        try {
            FileReader reader = new FileReader(str);
            try (BufferedReader bufferedReader = new BufferedReader(reader)) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    return false;
                }
                byte[] markerBytes = {};
                decodeBytes(markerBytes, new byte[]{});
                if (!line.contains(new String(markerBytes, charset).intern())) {
                    return false;
                }
                byte[] keyBytes = {};
                decodeBytes(keyBytes, new byte[]{});
                String pendingKey = new String(keyBytes, charset).intern();
                byte[] valueBytes = {};
                decodeBytes(valueBytes, new byte[]{});
                addPendingPair(pendingKey, new String(valueBytes, charset).intern());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean checkBuildPropFile() {
        // Same shape as checkBuildTagFile: a decoded path, key and substring, with the scan done
        // by scanFileLines.
        byte[] pathBytes = {};
        decodeBytes(pathBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String str = new String(pathBytes, charset).intern();
        byte[] keyBytes = {};
        decodeBytes(keyBytes, new byte[]{});
        String pendingKey = new String(keyBytes, charset).intern();
        byte[] matchBytes = {};
        decodeBytes(matchBytes, new byte[]{});
        return scanFileLines(str, pendingKey, new String(matchBytes, charset).intern());
    }

    /**
     * Uses StringTable.pairNames as the accepted outputs, so any of those names seen on the
     * command's first line counts as a hit. The hit is recorded as a pending pair.
     */
    public final boolean checkKnownPaths() {
        byte[] pathBytes = {};
        decodeBytes(pathBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String path = new String(pathBytes, charset).intern();
        String[] signatures = StringTable.pairNames;
        byte[] keyBytes = {};
        decodeBytes(keyBytes, new byte[]{});
        return matchFileSignature(path, signatures, new String(keyBytes, charset).intern(), true);
    }
}
