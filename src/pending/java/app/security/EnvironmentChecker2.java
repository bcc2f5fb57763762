/*
 * Runs a set of device-environment checks, each returning a boolean and, on a hit, recording a
 * key/detail pair through addPair or addAlternatePair from AbstractBatchQueue. The checks cover
 * starting shell commands, finding a binary under listed paths, files in listed directories,
 * command output compared with expected values, integer flags read via BitMath.reflectParseInt,
 * native payloads read by readBoolean, installed packages, running processes, usage stats and a
 * package-shape heuristic. onLoginEvent hands a RootCheckTask to timeTask, keeps the returned
 * CheckResult in result and passes it to handleResult. handleResult writes the flag to
 * preferences, stores the result, flushes details and broadcasts through sessionStore on
 * detection. Every string literal is held as bytes, decoded in place by unscrambleBytes or
 * unscrambleWords at the point of use, and interned.
 */
package app.security;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import align.Alignment;
import arith.ArithOps;
import blend.BlendMath;
import codec.ByteCodec;
import com.aheaditec.talsec_security.security.Natives;
import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;
import keys.KeyHolder;
import keys.KeyRegistry;
import masks.MaskMath;
import offsets.OffsetMath;
import strings.StringBuilders;
import text.Concat;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EnvironmentChecker2 extends AbstractBatchQueue {
   /**
    * Event sink used only at the end of handleResult, where it receives a decoded broadcast name
    * when the result reports a detection.
    */
   public final EventLogger sessionStore;
   /**
    * Receives the detection flag together with PrefKeys.DETECTED each time handleResult runs, so
    * the stored value reflects only the most recent result.
    */
   public final g1_2 preferences;
   public final ActivityContext reporter;
   /**
    * Set by onLoginEvent to the CheckResult returned from timeTask; it is reassigned on every
    * login event, so it holds only the latest run.
    */
   public CheckResult result;

   // Decodes and interns the word-encoded strings of this class up front.
   static {
      byte[] first = {};
      // The decode works in place on first, so the String must be built after this call; building
      // it earlier would intern the still-encoded bytes. The interned strings are not kept in
      // fields, only placed in the intern pool.
      unscrambleWords(first, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      new String(first, charset).intern();
      byte[] second = {};
      unscrambleWords(second, new byte[]{});
      new String(second, charset).intern();
   }

   /**
    * Besides storing the collaborators, the constructor passes con to AbstractBatchQueue, whose
    * addPair, flush and storeResult the checks below rely on.
    */
   public EnvironmentChecker2(HttpExchange con, g1_2 prefs, EventLogger sessionStore, ActivityContext reporter1) {
      super(con);
      this.preferences = prefs;
      this.sessionStore = sessionStore;
      int level = Flags.level;
      // con.parent must be an HttpExchange: the cast throws ClassCastException for any other type,
      // and a null parent throws NullPointerException on the field read.
      Object owner = ((HttpExchange) con.parent).owner;
      this.reporter = reporter1;
   }

   // Control-flow-flattened in-place decoder: combines each byte of data with the key byte at the same index.
   public static void unscrambleBytes(byte[] data, byte[] key) {
      // Each loop pass turns state into a case label, and a state set inside a case is read on the
      // next pass. index is the byte being processed and next the one after it.
      byte[] keyBytes = null;
      int index = 0;
      int next = 0;
      int state = -1850458006;
      byte[] target = null;
      while (true) {
         int high = state >>> 8;
         int flag = 1;
         // mixed is state rotated right by eight bits. Whichever value bit 24 has, the product
         // terms give (state & 0xff) << 24, and high - 1 - (~X | high) adds that to high because
         // the two share no bits. Example: state 0xACC7C697 gives 0x97ACC7C6.
         int mixed = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
         int step = -1700147435 - (mixed & 2 | 2028104049 - mixed);
         // Any pass that ends without setting state falls back to -1396193641. Traced: it rotates
         // to 0x97ACC7C6, step becomes 0xB9742D6A, and step ^ 1 ^ 0xAEBB822B is 0x17CFAF40 =
         // 399486784, the return case.
         state = -1396193641;
         // The label is step ^ 1 ^ 0xAEBB822B, because ~step + (step | 1) * 2 equals step + 1 for
         // even step and step - 1 for odd step, which is step ^ 1 in both cases.
         switch (0xaebb822b ^ ~step + (step | 1) * 2) {
            case -1940167324:
               {
                  // This branch replaces the key byte with current minus its negation, which is
                  // twice its value cut to a byte: 0x41 becomes 0x82 and 0x81 becomes 0x02. The
                  // caller's key array is changed.
                  byte current = keyBytes[index];
                  int negated = (byte) 0 - (byte) current;
                  keyBytes[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                  state = 614229416;
                  continue;
               }
            case -360299937:
               {
                  double value = (byte) keyBytes[next];
                  // Every comparison with NaN is false, so this expression is always 1, flag keeps
                  // its value of 1 and state becomes 614229416.
                  if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                     flag = 0;
                  }
                  if (flag == 0) {
                     state = 427928065;
                  }
                  if (flag != 0) {
                     state = 614229416;
                  }
                  index = next;
                  continue;
               }
            case 399486784:
               return;
            case 585276366:
               // An empty data array leaves state at -1396193641, which dispatches to the return
               // case, so neither array is read or written.
               if (data.length <= 0) {
                  state = -1396193641;
               } else {
                  state = 1985663266;
               }
               // target and keyBytes alias the caller's arrays, so every write below lands in
               // data, or in key for the doubling branch.
               target = data;
               keyBytes = key;
               next = 0;
               continue;
            case 1733787683:
               {
                  byte current = target[index];
                  byte keyValue = keyBytes[index];
                  // (k + c) - 2 * (k & c) equals k ^ c, so each data byte is XORed with the key
                  // byte at the same index. Example: 0x0F and 0x3C give 0x4B - 0x18 = 0x33. XOR is
                  // its own inverse, so a second run with an unchanged key restores the data. key
                  // must be at least as long as data, or the read throws
                  // ArrayIndexOutOfBoundsException.
                  target[index] = (byte) ((byte) ((byte) keyValue + (byte) current) - (byte) ((byte) 2 * (byte) (keyValue & current)));
                  // (index ^ 1) + (index & 1) * 2 equals index + 1: index 5 gives 4 + 2 = 6, and
                  // index 2 gives 3 + 0 = 3.
                  next = (index ^ 1) + (index & 1) * 2;
                  long position = next;
                  long limit = target.length;
                  // The ternary yields -1 only when next < length, and its sign bit makes the test
                  // true. At next == length the case breaks, state falls back to -1396193641 and
                  // the next pass returns.
                  if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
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

   /**
    * Returns null only for NameNotFoundException, so a missing package reads as not installed
    * while any other exception reaches the caller. checkInstalledApps treats a non-null result as
    * a hit.
    */
   public static ApplicationInfo getApplicationInfoOrNull(LoginActivity activity, String packageName) {
      try {
         PackageManager packageManager = activity.getPackageManager();
         // The getApplicationInfo overload that takes a flags object exists only from API 33, so
         // older levels use the int overload with no flags.
         if (Build.VERSION.SDK_INT >= 33) {
            return packageManager.getApplicationInfo(packageName, ApiCompat.applicationInfoFlags());
         }
         return packageManager.getApplicationInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         return null;
      }
   }

   // Control-flow-flattened in-place decoder working on 4-byte little-endian words, then on the remaining tail bytes.
   public static void unscrambleWords(byte[] data, byte[] key) {
      // Uses the same dispatch scheme as unscrambleBytes. Unset passes fall back to 1621215041, or
      // to -1138188205 after a break. offset walks the four-byte groups, while tail and tailIndex
      // count the bytes left after the last full group.
      byte[] source = data;
      byte[] keyBytes = null;
      int tail = 0;
      int offset = 0;
      int tailIndex = 0;
      int state = 1180709023;
      byte[] target = null;
      while (true) {
         // masked equals (state & 0xff) << 24 whichever value bit 24 has. Only one of the two
         // products is non-zero, and multiplying by 0x1000000 keeps just the low byte, moved to
         // the top.
         int masked = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
         int high = state >>> 8;
         int mixed = BitMath.mix(high, masked, 1, -1 - high | -1 - masked);
         int step = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
         int resume = 1565752577;
         state = 1621215041;
         switch (step - 814310662 - (step & 0xcf769afa) * 2) {
            case -2000520841:
               {
                  // (length & ~position) * 2 - (length ^ position) equals length - tail, the first
                  // index of the trailing partial group. For a 7-byte array with tail 3 it is 4,
                  // and the key must reach that index.
                  int length = target.length;
                  int position = 0 - (0 - tail);
                  double value = (byte) keyBytes[(length & ~position) * 2 - (length ^ position)];
                  int flag;
                  // As in unscrambleBytes, a NaN comparison is never true, so flag is 1, state
                  // takes resume (1565752577) and tailIndex starts at tail.
                  if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                     flag = 0;
                  } else {
                     flag = 1;
                  }
                  if (flag == 0) {
                     resume = 1621215041;
                  }
                  if (flag != 0) {
                     state = resume;
                  } else {
                     state = -1164716566;
                  }
                  tailIndex = tail;
                  continue;
               }
            case -870579640:
               {
                  // When offset is a multiple of four, offset - 1 - (offset | ~3) equals offset +
                  // 3, and the next index formula, offset + 3 + (~offset | ~2), equals offset + 2.
                  // secondIndex comes from ArithOps.combine.
                  int fourthIndex = offset - 1 - (offset | 0xfffffffc);
                  byte keyTop = (byte) keyBytes[fourthIndex];
                  // keyHigh is the top key byte moved to bits 24-31. keyThird is 0..255, so
                  // ~keyThird always has bit 16 set and keyThirdShifted is keyThird << 16. By the
                  // same reasoning keySecondShifted is keySecond << 8.
                  int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                  int thirdIndex = offset + 3 + (-1 - offset | 0xfffffffd);
                  int keyThird = keyBytes[thirdIndex] & 0xff;
                  int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                  // The right operand's bits all lie inside the left one, so the subtraction only
                  // clears bits. Working it through gives keyUpper = keyThirdShifted | keyHigh.
                  int keyUpper = ~((0xb46b5cf6 | ~keyThirdShifted | keyHigh) - (keyThirdShifted & 0xb46b5cf6 | keyHigh));
                  int secondIndex = ArithOps.combine(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                  int keySecond = keyBytes[secondIndex] & 0xff;
                  int keySecondShifted = keySecond * (~keySecond & 0x100);
                  int keyFirst = keyBytes[offset] & 0xff;
                  // (~a & b) + a equals a | b, and s + u - (s & u) equals s | u, so keyWord is the
                  // little-endian word of the four key bytes. Example: key bytes 01 02 03 04 give
                  // 0x04030201.
                  int keyWord = (~keyFirst & keySecondShifted + keyUpper - (keySecondShifted & keyUpper)) + keyFirst;
                  byte dataTop = (byte) target[fourthIndex];
                  int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                  int dataThird = target[thirdIndex] & 0xff;
                  int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                  // dataUpper uses the same bit-clearing form as keyUpper, giving dataThirdShifted
                  // | dataHigh. BitMath.mix then joins it with the second byte, and the last step
                  // adds the low data byte.
                  int dataUpper = ~((dataHigh | (~dataThirdShifted | 0xaf2f3113)) - (dataThirdShifted & 0xaf2f3113 | dataHigh));
                  int dataSecond = target[secondIndex] & 0xff;
                  int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                  int dataPartial = BitMath.mix(dataSecondShifted, dataUpper, 1, -1 - dataSecondShifted | -1 - dataUpper);
                  int dataWord = dataPartial - 1 - (~(target[offset] & 0xff) | dataPartial);
                  double keyValue = keyWord;
                  // The NaN comparison makes the shift count 1 >>> 31, which is 0, so shiftedKey
                  // equals keyWord.
                  int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                  // (s ^ C) + (s & C) * 2 equals s + C, so salted is keyWord + 0xE715D017 with
                  // 32-bit wraparound.
                  int salted = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
                  // a + b - 2 * (a & b) equals a ^ b, so the data word is XORed with the salted
                  // key word. Example: a key word of 1 gives salted 0xE715D018, and a data word of
                  // 0xE715D018 then becomes 0.
                  int word = salted + dataWord - (salted & dataWord) * 2;
                  // The word is written back low byte first, the same little-endian order in which
                  // it was read.
                  target[offset] = (byte) word;
                  target[secondIndex] = (byte) (word >>> 8);
                  target[thirdIndex] = (byte) (word >>> 16);
                  target[fourthIndex] = (byte) (word >>> 24);
                  // (offset ^ 4) + (offset & 4) * 2 equals offset + 4, the start of the next
                  // group.
                  offset = (offset ^ 4) + (offset & 4) * 2;
                  int length = target.length;
                  int tailLength = Alignment.tail(target.length);
                  long position = offset;
                  // limit is length minus Alignment.tail(length), in the same bit-clearing form as
                  // before, and the word loop continues only while offset < limit.
                  long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                  if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                     state = 1910359311;
                     continue;
                  }
                  state = 1621215041;
                  continue;
               }
            case -97532338:
               {
                  // tail counts the bytes past the last full group. A length that divides by four
                  // makes the test true and takes state 986083301; only a non-zero tail reaches
                  // the break and -1138188205.
                  tail = target.length % 4;
                  long position = tail;
                  long limit = 1;
                  int flag = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                  if (flag != 0) {
                     state = 986083301;
                  }
                  if (flag != 0) {
                     continue;
                  }
                  break;
               }
            case 298177592:
               {
                  int length = target.length;
                  int negIndex = 0 - tailIndex;
                  // One key byte, chosen through OffsetMath and MaskMath, is rewritten as the byte
                  // sum of itself and a second key byte picked by BlendMath, because (o ^ c) + 2 *
                  // (o & c) equals o + c. Example: 0x90 and 0x80 give 0x10. The caller's key array
                  // is changed.
                  int position = OffsetMath.offset(length & 2 | MaskMath.mask(negIndex, length), negIndex * 3);
                  byte current = keyBytes[position];
                  int sameLength = target.length;
                  int restored = 0 - negIndex;
                  int merged = restored | sameLength;
                  byte other = keyBytes[BlendMath.blend(restored, 2, merged, sameLength ^ restored ^ merged)];
                  keyBytes[position] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                  state = 1565752577;
                  continue;
               }
            case 373627814:
               return;
            case 975213712:
               {
                  int length = target.length;
                  int negIndex = 0 - tailIndex;
                  int readLength = target.length;
                  int inverted = ~negIndex;
                  // This read index and the key index below both reduce to length - tailIndex. For
                  // the key, (len ^ ~n) + (len | n) * 2 + 1 equals len + n, with n = -tailIndex.
                  byte current = target[(readLength | negIndex) - (0xd8e528c6 & inverted & readLength) + ((negIndex | 0xd8e528c6) & readLength)];
                  int keyLength = target.length;
                  byte keyValue = keyBytes[(keyLength ^ inverted) + (keyLength | negIndex) * 2 + 1];
                  // (k - c) + 2 * (~k & c) equals k ^ c, so each trailing byte is XORed with the
                  // key byte at the same index, with no salt added.
                  target[(length | negIndex) * 2 - (length ^ negIndex)] = (byte) ((byte) ((byte) keyValue - (byte) current)
                        + (byte) ((byte) 2 * (byte) (~keyValue & current)));
                  // ~tailIndex + tailIndex * 2 is tailIndex - 1. With length 7 and tail 3,
                  // tailIndex values 3, 2 and 1 address indexes 4, 5 and 6. At tailIndex 1 the
                  // check tailIndex < 2 picks state 986083301 instead of the break.
                  tail = ~tailIndex + tailIndex * 2;
                  long position = tailIndex;
                  long limit = 2;
                  int flag = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                  if (flag != 0) {
                     state = 986083301;
                  }
                  if (flag != 0) {
                     continue;
                  }
                  break;
               }
            case 1548321255:
               {
                  int length = data.length;
                  int remainder = 0 - (0 - data.length % 4);
                  // (length & ~rem) - (~length & rem) equals length - rem, the number of bytes in
                  // full four-byte groups. Arrays shorter than four bytes have none and take
                  // 1621215041; all others take 1910359311.
                  if ((length & ~remainder) - (~length & remainder) <= 0) {
                     state = 1621215041;
                  } else {
                     state = 1910359311;
                  }
                  // keyBytes and target alias the caller's arrays, so the decoded words and tail
                  // bytes replace the contents of data in place.
                  keyBytes = key;
                  target = source;
                  offset = 0;
                  continue;
               }
            default:
               continue;
         }
         state = -1138188205;
      }
   }

   /**
    * Success only means that Runtime.exec started a process and it has an input stream; the
    * command's exit code and output are not read. Any exception while starting, such as an
    * IOException for a missing program, gives false.
    */
   public final boolean canRunCommand(String cmd) {
      boolean available = false;
      try {
         Process process = Runtime.getRuntime().exec(cmd);
         if ((process == null ? null : process.getInputStream()) != null) {
            available = true;
         }
      } catch (Exception e) {
         // The command could not be started.
      }
      if (available) {
         byte[] keyBytes = {};
         unscrambleBytes(keyBytes, new byte[]{});
         Charset charset = StandardCharsets.UTF_8;
         // The command string itself becomes the detail, so the recorded pair tells which command
         // could be started.
         addPair(new String(keyBytes, charset).intern(), cmd);
      }
      return available;
   }

   /**
    * Stops at the first entry of StringTable2.secondStrings3 for which BitMath.execAndReadLine
    * returns non-null output. An exception from that call counts as not found for that entry, and
    * the loop moves on.
    */
   public final boolean findBinaryInPaths(String binaryName) {
      for (String path : StringTable2.secondStrings3) {
         StringBuilder builder = StringBuilders.startWith(path);
         byte[] separator = {73};
         unscrambleBytes(separator, new byte[]{});
         Charset charset = StandardCharsets.UTF_8;
         // The command is the path, a decoded separator and binaryName, joined in that order.
         String command = builder.append(new String(separator, charset).intern()).append(binaryName).toString();
         String output = null;
         try {
            output = BitMath.execAndReadLine(command);
         } catch (Exception e) {
            // Treated as not found.
         }
         if (output != null) {
            byte[] keyBytes = {};
            unscrambleBytes(keyBytes, new byte[]{});
            String key = new String(keyBytes, charset).intern();
            StringBuilder detail = StringBuilders.startWith(path);
            byte[] detailSeparator = {-120};
            unscrambleBytes(detailSeparator, new byte[]{});
            // The detail joins the same path and binaryName with a second separator that is
            // decoded separately from the one used in the command.
            addPair(key, detail.append(new String(detailSeparator, charset).intern()).append(binaryName).toString());
            return true;
         }
      }
      return false;
   }

   /**
    * Checks each directory of StringTable2.sixteenStrings in order and returns true at the first
    * where the file exists, so at most one pair is recorded per call.
    */
   public final boolean findFileInDirs(String fileName) {
      for (String dir : StringTable2.sixteenStrings) {
         String path = Concat.join(dir, fileName);
         // Existence is tested on the path from Concat.join, while the recorded detail is the
         // plain concatenation dir + fileName.
         if (new File(path).exists()) {
            byte[] keyBytes = {};
            unscrambleBytes(keyBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            addPair(new String(keyBytes, charset).intern(), dir + fileName);
            return true;
         }
      }
      return false;
   }

   /**
    * The command is a decoded prefix followed by propertyName. A match needs the line from
    * BitMath.execAndReadLine to equal suspiciousValue exactly, so a null line, a thrown exception,
    * extra whitespace or a case difference all give false.
    */
   public final boolean checkStoredValue(String propertyName, String suspiciousValue) {
      byte[] prefixBytes = {};
      unscrambleBytes(prefixBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      String command = new String(prefixBytes, charset).intern() + propertyName;
      String output = null;
      try {
         output = BitMath.execAndReadLine(command);
      } catch (Exception e) {
         // Treated as no value.
      }
      boolean matches;
      if (output != null && output.equals(suspiciousValue)) {
         matches = true;
      } else {
         matches = false;
      }
      if (matches) {
         byte[] keyBytes = {};
         unscrambleBytes(keyBytes, new byte[]{});
         String key = new String(keyBytes, charset).intern();
         StringBuilder builder = StringBuilders.startWith(propertyName);
         byte[] separator = {};
         unscrambleBytes(separator, new byte[]{});
         // The detail is propertyName, a decoded separator and suspiciousValue.
         addPair(key, builder.append(new String(separator, charset).intern()).append(suspiciousValue).toString());
      }
      return matches;
   }

   /**
    * Tries four decoded name/value pairs in a fixed order and stops at the first one
    * checkStoredValue confirms. At most one pair is recorded per call, and true means one of the
    * four matched.
    */
   public final boolean checkAllMarkers() {
      byte[] firstKeyBytes = {};
      unscrambleBytes(firstKeyBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      String firstKey = new String(firstKeyBytes, charset).intern();
      byte[] firstValueBytes = {};
      unscrambleBytes(firstValueBytes, new byte[]{});
      if (!checkStoredValue(firstKey, new String(firstValueBytes, charset).intern())) {
         byte[] secondKeyBytes = {};
         unscrambleBytes(secondKeyBytes, new byte[]{});
         String secondKey = new String(secondKeyBytes, charset).intern();
         byte[] secondValueBytes = {};
         unscrambleBytes(secondValueBytes, new byte[]{});
         if (!checkStoredValue(secondKey, new String(secondValueBytes, charset).intern())) {
            byte[] thirdKeyBytes = {};
            unscrambleBytes(thirdKeyBytes, new byte[]{});
            String thirdKey = new String(thirdKeyBytes, charset).intern();
            byte[] thirdValueBytes = {};
            unscrambleBytes(thirdValueBytes, new byte[]{});
            if (!checkStoredValue(thirdKey, new String(thirdValueBytes, charset).intern())) {
               byte[] fourthKeyBytes = {};
               unscrambleBytes(fourthKeyBytes, new byte[]{});
               String fourthKey = new String(fourthKeyBytes, charset).intern();
               byte[] fourthValueBytes = {18};
               unscrambleBytes(fourthValueBytes, new byte[]{});
               if (!checkStoredValue(fourthKey, new String(fourthValueBytes, charset).intern())) {
                  return false;
               }
            }
         }
      }
      return true;
   }

   /**
    * The decoded name goes to BitMath.reflectParseInt, whose result must be non-null because
    * equals is called on it. The literal 1 is boxed to Integer for the comparison, so only exactly
    * 1 counts; 2 or -1 give false.
    */
   public final boolean checkFlagSet() {
      byte[] nameBytes = {};
      unscrambleBytes(nameBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      String name = new String(nameBytes, charset).intern();
      Integer value = BitMath.reflectParseInt(name);
      if (value.equals(1)) {
         byte[] keyBytes = {};
         unscrambleBytes(keyBytes, new byte[]{});
         String key = new String(keyBytes, charset).intern();
         StringBuilder builder = StringBuilders.startWith(name);
         byte[] separator = {};
         unscrambleBytes(separator, new byte[]{});
         // The detail is the name, a decoded separator and the value, which on this path is always
         // 1.
         addPair(key, builder.append(new String(separator, charset).intern()).append(value).toString());
         return true;
      }
      return false;
   }

   /**
    * Applies the same exactly-1 test as checkFlagSet to another decoded name, but records a fixed
    * decoded detail instead of name and value.
    */
   public final boolean checkDefaultFlag() {
      byte[] nameBytes = {};
      unscrambleBytes(nameBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      if (BitMath.reflectParseInt(new String(nameBytes, charset).intern()).equals(1)) {
         byte[] keyBytes = {};
         unscrambleBytes(keyBytes, new byte[]{});
         String key = new String(keyBytes, charset).intern();
         byte[] detailBytes = {};
         unscrambleBytes(detailBytes, new byte[]{});
         addPair(key, new String(detailBytes, charset).intern());
         return true;
      }
      return false;
   }

   /**
    * Takes two successive values from KeyRegistry.shared and converts each with ByteCodec.toByte.
    * The same pair, in the same order, goes to the native call and to readBoolean along with the
    * payload. The shared holder advances by two on every call.
    */
   public final boolean checkNativeSignature() {
      KeyHolder holder = KeyRegistry.shared;
      byte first = ByteCodec.toByte(holder.next());
      byte second = ByteCodec.toByte(holder.next());
      byte[] payload = Natives.a.a(first, second);
      byte[] nameBytes = {};
      unscrambleBytes(nameBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      Boolean detected = readBoolean(payload, first, second, new String(nameBytes, charset).intern());
      // readBoolean may return null; null and false both count as not detected.
      if (detected != null && detected) {
         byte[] keyBytes = {};
         unscrambleBytes(keyBytes, new byte[]{});
         String key = new String(keyBytes, charset).intern();
         byte[] detailBytes = {};
         unscrambleBytes(detailBytes, new byte[]{});
         addPair(key, new String(detailBytes, charset).intern());
         return true;
      }
      return false;
   }

   /**
    * Follows checkNativeSignature step for step, with a different native call and decoded name,
    * and also takes two values from the shared holder on each call.
    */
   public final boolean checkNativeMarker() {
      KeyHolder holder = KeyRegistry.shared;
      byte first = ByteCodec.toByte(holder.next());
      byte second = ByteCodec.toByte(holder.next());
      byte[] payload = Natives.a.m(first, second);
      byte[] nameBytes = {};
      unscrambleBytes(nameBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      Boolean detected = readBoolean(payload, first, second, new String(nameBytes, charset).intern());
      if (detected != null && detected) {
         byte[] keyBytes = {};
         unscrambleBytes(keyBytes, new byte[]{});
         String key = new String(keyBytes, charset).intern();
         byte[] detailBytes = {};
         unscrambleBytes(detailBytes, new byte[]{});
         addPair(key, new String(detailBytes, charset).intern());
         return true;
      }
      return false;
   }

   @Override
   public final void onLoginEvent(LoginActivity activity) {
      activity.getPackageManager();
      // timeTask receives a new RootCheckTask built from this checker, the activity and 0. The
      // CheckResult it returns is kept in result and must be non-null, because handleResult calls
      // methods on it.
      result = AbstractBatchQueue.timeTask(new RootCheckTask(this, activity, 0));
      handleResult(result);
   }

   @Override
   public final void onCancel() {
      int level = Flags.level;
   }

   /**
    * Returns true only for a package whose component counts, requested permissions and APK size
    * all fit one of two layouts. The first layout is recorded with addPair; the second, which also
    * needs two decoded strings to be equal, with addAlternatePair. Any Exception, including
    * NameNotFoundException, yields false.
    */
   public final boolean isSuspiciousPackage(PackageManager pm, String pkgName) {
      try {
         // 4111 is GET_ACTIVITIES | GET_RECEIVERS | GET_SERVICES | GET_PROVIDERS | GET_PERMISSIONS
         // (1 + 2 + 4 + 8 + 4096), which fills exactly the arrays read below.
         PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 4111);
         if (pkgInfo != null) {
            ApplicationInfo applicationInfo = pkgInfo.applicationInfo;
            // Only non-system packages with a small, fixed component layout are inspected further.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 0) {
               ActivityInfo[] activities = pkgInfo.activities;
               if (activities != null) {
                  ServiceInfo[] services = pkgInfo.services;
                  if (services != null) {
                     ActivityInfo[] receivers = pkgInfo.receivers;
                     if (receivers != null) {
                        ProviderInfo[] providers = pkgInfo.providers;
                        if (providers != null) {
                           // Exactly two activities, two services, one receiver and one provider
                           // select the first layout. Any other counts fall to the second test,
                           // which asks for one service instead of two.
                           if (activities.length == 2 && services.length == 2 && receivers.length == 1
                                 && providers.length == 1) {
                              String[] requestedPermissions = pkgInfo.requestedPermissions;
                              // At least eight requested permissions must be present before the
                              // sets are built, matching the smallest set below, which has eight
                              // entries.
                              if (requestedPermissions != null && requestedPermissions.length >= 8) {
                                 String[] firstPermissions = new String[9];
                                 byte[] encoded = {};
                                 unscrambleBytes(encoded, new byte[]{});
                                 Charset charset = StandardCharsets.UTF_8;
                                 firstPermissions[0] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[1] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[2] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[3] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[4] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[5] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[6] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[7] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 firstPermissions[8] = new String(encoded, charset).intern();
                                 List<String> firstList = Arrays.asList(firstPermissions);
                                 // The set drops duplicate entries, and containsAll only needs
                                 // each entry to appear somewhere among the requested permissions,
                                 // so extra permissions do not stop a match.
                                 HashSet<String> firstSet = new HashSet<>(firstList);
                                 String[] secondPermissions = new String[9];
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[0] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[1] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[2] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[3] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[4] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[5] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[6] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[7] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 secondPermissions[8] = new String(encoded, charset).intern();
                                 List<String> secondList = Arrays.asList(secondPermissions);
                                 HashSet<String> secondSet = new HashSet<>(secondList);
                                 String[] thirdPermissions = new String[8];
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[0] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[1] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[2] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[3] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[4] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[5] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[6] = new String(encoded, charset).intern();
                                 encoded = new byte[]{};
                                 unscrambleBytes(encoded, new byte[]{});
                                 thirdPermissions[7] = new String(encoded, charset).intern();
                                 List<String> thirdList = Arrays.asList(thirdPermissions);
                                 HashSet<String> thirdSet = new HashSet<>(thirdList);
                                 List<String> requestedList = Arrays.asList(pkgInfo.requestedPermissions);
                                 Set<String> requested = new HashSet<>(requestedList);
                                 // Any one of the three sets being fully requested is enough to go
                                 // on to the size test.
                                 if (requested.containsAll(firstSet) || requested.containsAll(secondSet)
                                       || requested.containsAll(thirdSet)) {
                                    String sourceDir = applicationInfo.sourceDir;
                                    // Integer division floors the size: a 41,000-byte APK gives 40
                                    // KB and passes, while 41,984 bytes gives 41 and fails. The
                                    // second range, 9216 to 20480 KB, is 9 to 20 MiB inclusive. A
                                    // missing file has length 0 and fails both ranges.
                                    long sizeKb = new File(sourceDir).length() / 1024L;
                                    if (sizeKb >= 20L && sizeKb <= 40L || sizeKb >= 9216L && sizeKb <= 20480L) {
                                       encoded = new byte[]{};
                                       unscrambleBytes(encoded, new byte[]{});
                                       String key = new String(encoded, charset).intern();
                                       byte[] detailBytes = {};
                                       unscrambleBytes(detailBytes, new byte[]{});
                                       addPair(key, new String(detailBytes, charset).intern());
                                       return true;
                                    }
                                 }
                              }
                           } else {
                              byte[] encoded = {};
                              unscrambleBytes(encoded, new byte[]{});
                              Charset charset = StandardCharsets.UTF_8;
                              String expected = new String(encoded, charset).intern();
                              byte[] actualBytes = {};
                              unscrambleBytes(actualBytes, new byte[]{});
                              // The second layout requires the two decoded strings to be equal and
                              // the counts to be 2, 1, 1 and 1, then repeats the permission and
                              // size tests of the first layout.
                              if (expected.equals(new String(actualBytes, charset).intern())
                                    && pkgInfo.activities.length == 2
                                    && pkgInfo.services.length == 1 && pkgInfo.receivers.length == 1
                                    && pkgInfo.providers.length == 1) {
                                 String[] requestedPermissions = pkgInfo.requestedPermissions;
                                 if (requestedPermissions != null && requestedPermissions.length >= 8) {
                                    String[] firstPermissions = new String[9];
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[0] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[1] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[2] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[3] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[4] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[5] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[6] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[7] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    firstPermissions[8] = new String(encoded, charset).intern();
                                    List<String> firstList = Arrays.asList(firstPermissions);
                                    HashSet<String> firstSet = new HashSet<>(firstList);
                                    String[] secondPermissions = new String[9];
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[0] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[1] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[2] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[3] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[4] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[5] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[6] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[7] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    secondPermissions[8] = new String(encoded, charset).intern();
                                    List<String> secondList = Arrays.asList(secondPermissions);
                                    HashSet<String> secondSet = new HashSet<>(secondList);
                                    String[] thirdPermissions = new String[8];
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[0] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[1] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[2] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[3] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[4] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[5] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[6] = new String(encoded, charset).intern();
                                    encoded = new byte[]{};
                                    unscrambleBytes(encoded, new byte[]{});
                                    thirdPermissions[7] = new String(encoded, charset).intern();
                                    List<String> thirdList = Arrays.asList(thirdPermissions);
                                    HashSet<String> thirdSet = new HashSet<>(thirdList);
                                    List<String> requestedList = Arrays.asList(pkgInfo.requestedPermissions);
                                    Set<String> requested = new HashSet<>(requestedList);
                                    if (requested.containsAll(firstSet) || requested.containsAll(secondSet)
                                          || requested.containsAll(thirdSet)) {
                                       String sourceDir = applicationInfo.sourceDir;
                                       long sizeKb = new File(sourceDir).length() / 1024L;
                                       if (sizeKb >= 20L && sizeKb <= 40L || sizeKb >= 9216L && sizeKb <= 20480L) {
                                          encoded = new byte[]{};
                                          unscrambleBytes(encoded, new byte[]{});
                                          String key = new String(encoded, charset).intern();
                                          byte[] detailBytes = {};
                                          unscrambleBytes(detailBytes, new byte[]{});
                                          // A hit for this layout is reported through
                                          // addAlternatePair instead of addPair.
                                          addAlternatePair(key, new String(detailBytes, charset).intern());
                                          return true;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         // Missing or unreadable packages are not suspicious.
      }
      return false;
   }

   /**
    * Probes each package name in StringTable2.fiftyTwoStrings through getApplicationInfoOrNull and
    * stops at the first installed one. The detail is a fixed decoded string, the same whichever
    * package matched.
    */
   public final boolean checkInstalledApps(LoginActivity activity) {
      byte[] keyBytes = {};
      unscrambleBytes(keyBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      // The key is decoded once before the loop and used for any hit.
      String key = new String(keyBytes, charset).intern();
      String[] packageNames = StringTable2.fiftyTwoStrings;
      for (String packageName : packageNames) {
         if (getApplicationInfoOrNull(activity, packageName) != null) {
            byte[] detailBytes = {};
            unscrambleBytes(detailBytes, new byte[]{});
            Charset utf8 = StandardCharsets.UTF_8;
            addPair(key, new String(detailBytes, utf8).intern());
            return true;
         }
      }
      return false;
   }

   /**
    * Runs in a fixed order: the detection flag goes to preferences, the result is stored under a
    * decoded key, details are flushed if present, and the broadcast is sent last. result must be
    * non-null.
    */
   public final void handleResult(CheckResult result) {
      EventLogger sessionStore = this.sessionStore;
      int level = Flags.level;
      boolean isExecuted = result.isDetected();
      // The flag is written whether or not a detection happened, so a clean run replaces an
      // earlier true.
      preferences.g(PrefKeys.DETECTED, isExecuted);
      byte[] resultKeyBytes = {};
      unscrambleWords(resultKeyBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      storeResult(new String(resultKeyBytes, charset).intern(), result);
      if (result.hasDetails()) {
         byte[] flushKeyBytes = {};
         unscrambleWords(flushKeyBytes, new byte[]{});
         String flushKey = new String(flushKeyBytes, charset).intern();
         // Flushing only happens when the result reports details; otherwise nothing is flushed for
         // this run.
         flush(flushKey);
      }
      if (result.isDetected()) {
         byte[] broadcastBytes = {};
         unscrambleWords(broadcastBytes, new byte[]{});
         sessionStore.sendBroadcast(new String(broadcastBytes, charset).intern());
      }
   }

   /**
    * Walks the running processes reported by ActivityManager and stops at the first whose name
    * contains any entry of StringTable2.fiftyTwoStrings, or failing those, a decoded marker. A
    * null manager, a null list or no match gives false.
    */
   public final boolean checkRunningProcesses(LoginActivity activity) {
      byte[] keyBytes = {};
      unscrambleBytes(keyBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      String key = new String(keyBytes, charset).intern();
      byte[] serviceBytes = {};
      unscrambleBytes(serviceBytes, new byte[]{});
      // The service name is decoded at run time, and the cast throws ClassCastException if it
      // names a service other than ActivityManager.
      ActivityManager am = (ActivityManager) activity.getSystemService(new String(serviceBytes, charset).intern());
      if (am != null) {
         List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
         if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
               String processName = process.processName;
               if (processName != null) {
                  String[] names = StringTable2.fiftyTwoStrings;
                  int length = names.length;
                  int index = 0;
                  while (true) {
                     String detail;
                     if (index < length) {
                        // The match is a substring test, so an entry also matches any longer
                        // process name that contains it.
                        if (!processName.contains(names[index])) {
                           index++;
                           continue;
                        }
                        byte[] detailBytes = {};
                        unscrambleBytes(detailBytes, new byte[]{});
                        Charset utf8 = StandardCharsets.UTF_8;
                        detail = new String(detailBytes, utf8);
                     } else {
                        byte[] markerBytes = {};
                        unscrambleBytes(markerBytes, new byte[]{});
                        Charset utf8 = StandardCharsets.UTF_8;
                        // The decoded marker is tried only after every table entry has missed; if
                        // it also misses, the break moves on to the next process.
                        if (!processName.contains(new String(markerBytes, utf8).intern())) {
                           break;
                        }
                        byte[] detailBytes = {};
                        unscrambleBytes(detailBytes, new byte[]{});
                        detail = new String(detailBytes, utf8);
                     }
                     // Both matching paths record under the same key and differ only in the detail
                     // string.
                     addPair(key, detail.intern());
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   /**
    * Uses the same matching as checkRunningProcesses, applied to the package names of usage
    * entries from UsageStatsManager instead of process names.
    */
   public final boolean checkUsageStats(LoginActivity activity) {
      byte[] keyBytes = {};
      unscrambleBytes(keyBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      String key = new String(keyBytes, charset).intern();
      byte[] serviceBytes = {};
      unscrambleBytes(serviceBytes, new byte[]{});
      UsageStatsManager statsManager = (UsageStatsManager) activity.getSystemService(new String(serviceBytes, charset)
            .intern());
      if (statsManager != null) {
         long currentTimeMillis = System.currentTimeMillis();
         // Daily usage entries from roughly the last 28 hours.
         List<UsageStats> usageStats = statsManager.queryUsageStats(0, currentTimeMillis - 100000000L, currentTimeMillis);
         if (usageStats != null) {
            // A package can appear in several entries, but the method returns at the first match,
            // so duplicates never add more than one pair.
            for (UsageStats stats : usageStats) {
               String packageName = stats.getPackageName();
               if (packageName != null) {
                  String[] names = StringTable2.fiftyTwoStrings;
                  int length = names.length;
                  int index = 0;
                  while (true) {
                     String detail;
                     if (index < length) {
                        if (!packageName.contains(names[index])) {
                           index++;
                           continue;
                        }
                        byte[] detailBytes = {};
                        unscrambleBytes(detailBytes, new byte[]{});
                        Charset utf8 = StandardCharsets.UTF_8;
                        detail = new String(detailBytes, utf8);
                     } else {
                        byte[] markerBytes = {};
                        unscrambleBytes(markerBytes, new byte[]{});
                        Charset utf8 = StandardCharsets.UTF_8;
                        // As in the process check, the decoded marker is tried only after all
                        // table entries miss, and a miss there moves on to the next entry.
                        if (!packageName.contains(new String(markerBytes, utf8).intern())) {
                           break;
                        }
                        byte[] detailBytes = {};
                        unscrambleBytes(detailBytes, new byte[]{});
                        detail = new String(detailBytes, utf8);
                     }
                     addPair(key, detail.intern());
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }
}
