/*
 * Runs a set of device-environment probes chosen by mode and reports the outcome as a TaskQueue of
 * three booleans, where false marks a group that detected something. Mode 0 goes through
 * runChecks, which ORs build-tag, native, file, directory, command and checker probes into three
 * separate groups. Any other mode first re-checks a package name kept in secure preferences and
 * then, if that gives nothing, scans the activities that answer one intent action. Details of each
 * finding are written to the shared EnvironmentChecker2 as they occur, so the checker holds the
 * evidence while the TaskQueue carries only pass or fail per group.
 */
package app.security;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.aheaditec.talsec_security.security.Natives;
import com.nornetia.qram.feature.login.LoginActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance is bound to one checker, one activity and one mode, so a second kind of check
 * needs a second task object.
 */
public final class RootCheckTask implements Task {
    /**
     * Zero selects runChecks; every other value, negative ones included, selects the
     * installed-package path in run.
     */
    public final int mode;
    /**
     * Shared collector that receives addPair, addPendingPair and addIndexes records and supplies
     * the marker arrays used to classify the native result.
     */
    public final EnvironmentChecker2 checker;
    /**
     * Supplies the PackageManager and is handed to the checker's activity, context and application
     * probes and to the application-info lookup.
     */
    public final LoginActivity activity;

    public RootCheckTask(EnvironmentChecker2 checker, LoginActivity activity, int mode) {
        this.mode = mode;
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public final TaskQueue run() {
        // Only the value 0 is matched explicitly; the default branch handles everything else.
        switch (this.mode) {
            case 0:
                return runChecks();
            default: {
                EnvironmentChecker2 checker2 = this.checker;
                // Dereferences the checker up front, so a null checker fails here with
                // NullPointerException before any preference or package work.
                checker2.getClass();
                PackageManager packageManager = this.activity.getPackageManager();
                // When reporter is null the stored-package step is skipped and a package found
                // later is not saved, though it still counts as detected.
                LoginGuard reportPreferences = checker2.reporter;
                // Becomes true once a flagged package is known; it alone decides the first flag of
                // the returned TaskQueue.
                boolean edit = false;
                // A stored package that is still flagged is reported again; otherwise the stored entry is dropped
                if(reportPreferences != null) {
                    SecurePrefsStore walletReportPreferences = reportPreferences.helper;

                    String key;
                    {
                        Charset utf82 = StandardCharsets.UTF_8;
                        byte[] keyBytes = {};
                        byte[] keyEncoded = {};
                        LoginGuard.decodeInPlace(keyBytes, keyEncoded);
                        key = new String(keyBytes, utf82).intern();
                    }

                    String lastSelectedWalletPackageName;
                    // A null value means nothing was stored before, so control falls straight
                    // through to the intent-activity query.
                    lastSelectedWalletPackageName = walletReportPreferences.getValue(key);

                    if(lastSelectedWalletPackageName != null) {
                        // The stored name is re-tested against the current PackageManager, so a
                        // package that no longer qualifies stops being reported.
                        boolean isAppInstalled = checker2.isPackageFlagged(packageManager, lastSelectedWalletPackageName);
                        if(isAppInstalled) {
                            edit = true;
                        }
                        else {
                            SecurePrefsStore store1 = walletReportPreferences;
                            String removedKey;
                            {
                                Charset utf8 = StandardCharsets.UTF_8;
                                byte[] removedKeyBytes = {};
                                byte[] removedKeyEncoded = {};
                                LoginGuard.decodeInPlace(removedKeyBytes, removedKeyEncoded);
                                removedKey = new String(removedKeyBytes, utf8).intern();
                            }
                            // Removes only the one key and uses apply, which commits
                            // asynchronously, so the stale name is not re-tested on the next run.
                            SharedPreferences.Editor editor = store1.sharedPreferences.edit();
                            editor.remove(removedKey);
                            editor.apply();
                        }
                    }
                }
                // The activity query runs only when the stored package did not already settle the
                // result, which avoids a package scan on repeat runs.
                if(!edit) {
                    try {
                        String action;
                        {
                            Charset utf9 = StandardCharsets.UTF_8;
                            byte[] actionBytes = {};
                            byte[] actionEncoded = {};
                            EnvironmentChecker2.decodeBytes(actionBytes, actionEncoded);
                            action = new String(actionBytes, utf9).intern();
                        }
                        // MATCH_ALL asks PackageManager not to filter the resolved activities, so
                        // disabled or non-default matches are included in the scan.
                        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(new Intent(action), PackageManager.MATCH_ALL);
                        if(resolveInfoList != null) {
                            Iterator<ResolveInfo> it = resolveInfoList.iterator();
                            while(it.hasNext()) {
                                ResolveInfo resolveInfo = it.next();
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                // Resolve entries without activityInfo carry no package name and
                                // are skipped rather than treated as a failure.
                                if(activityInfo == null) {
                                    continue;
                                }
                                String packageName = activityInfo.packageName;
                                // Null names and packages the checker does not flag are both
                                // passed over; only a flagged package ends the search.
                                if(packageName == null || !checker2.isPackageFlagged(packageManager, packageName)) {
                                    continue;
                                }
                                // Re-derived from reporter, so with no reporter the name is simply
                                // not persisted while edit is still set.
                                SecurePrefsStore store2 = reportPreferences != null ? reportPreferences.helper : null;
                                String storedKey;
                                {
                                    Charset utf8 = StandardCharsets.UTF_8;
                                    byte[] storedKeyBytes = {};
                                    byte[] storedKeyEncoded = {};
                                    LoginGuard.decodeInPlace(storedKeyBytes, storedKeyEncoded);
                                    storedKey = new String(storedKeyBytes, utf8).intern();
                                }
                                if (store2 != null) store2.putValue(storedKey, packageName);
                                edit = true;
                                // Stops at the first flagged package, so only one name is ever
                                // stored per run and later matches are not examined.
                                break;
                            }
                        }
                    }
                    catch(Exception unused) {
                    }
                }
                boolean call1 = !edit;
                // The second and third flags are fixed true on this path; for example a flagged
                // package yields TaskQueue(false, true, true).
                return new TaskQueue(call1, true, true);
            }
        }
    }

    /**
     * Runs every probe in a fixed order, recording details as it goes, and folds results into
     * three independent flags: postCheck7 chains the tag, native package, file, path, command and
     * checker probes; postCheck8 covers device, token and platform checks; postCheck9 covers two
     * gated blocks. Non-short-circuit | is used throughout, so every probe in a chain runs even
     * after an earlier one has already detected something.
     */
    private final TaskQueue runChecks() {
        EnvironmentChecker2 checker = this.checker;

        String buildTags;
        {
            // Build.TAGS can be null on some builds, so the substring test below is guarded and a
            // null simply counts as no match.
            buildTags = Build.TAGS;
        }

        boolean strSeq;
        {
            strSeq = false;
            if(buildTags != null) {
                byte[] tagBytes = {};
                byte[] encodedTag = {};
                EnvironmentChecker2.decodeBytes(tagBytes, encodedTag);
                Charset utf8 = StandardCharsets.UTF_8;

                String decodedTag = (new String(tagBytes, utf8)).intern();
                // A substring match records the whole tag string, not just the matched part, under
                // the decoded key.
                strSeq = buildTags.contains(decodedTag);
            }
        }
        // Kept separately because rootFound is overwritten by the package-path result and is only
        // combined with this tag result afterwards.
        boolean tagMatched = strSeq;

        if(strSeq) {
            byte[] keyBytes = {};
            byte[] encodedKey = {};
            EnvironmentChecker2.decodeBytes(keyBytes, encodedKey);
            Charset utf8 = StandardCharsets.UTF_8;

            String decodedKey = (new String(keyBytes, utf8)).intern();
            checker.addPair(decodedKey, buildTags);
        }

        x5.c_2 holder;
        {
            holder = x5.d.j;
        }

        byte key1;
        {
            // Two bytes are drawn from successive calls on the same holder; both act as keys for
            // the native request and for decoding and verifying its answer.
            key1 = i5.g.F(holder.c());
        }

        byte key2;
        {
            key2 = i5.g.F(holder.c());
        }

        byte[] encryptedData;
        {
            Natives natives = Natives.a;
            // The native result may be null; that case is recorded as a pending status and yields
            // no package list below.
            encryptedData = natives.b(key1, key2);
        }

        String statusKey;
        {
            byte[] keyBytes = {};
            byte[] keyEncrypted = {};
            EnvironmentChecker2.decodeBytes(keyBytes, keyEncrypted);
            Charset utf8 = StandardCharsets.UTF_8;

            String keyName = (new String(keyBytes, utf8)).intern();
            byte[] checkBytes = {};
            byte[] checkEncrypted = {};
            AbstractBatchQueue.decodeBytes(checkBytes, checkEncrypted);
            // statusKey is the key under which every pending status from this native exchange is
            // recorded.
            u5.i_2.f(keyName, (new String(checkBytes, utf8)).intern());
            statusKey = keyName;
        }

        byte[] encryptedBytes = encryptedData;

        byte[] parsedBytes;
        {
            if(encryptedData == null) {
                byte[] statusBytes = {};
                byte[] encodedStatus = {};
                AbstractBatchQueue.decodeBytes(statusBytes, encodedStatus);
                String status = new String(statusBytes, StandardCharsets.UTF_8).intern();
                checker.addPendingPair(statusKey, status);
                parsedBytes = null;
            }
            else {

                java.util.ArrayList<java.lang.Byte> decryptedList = new java.util.ArrayList<>(encryptedBytes.length);
                // Each byte is XOR-ed with key2 to undo the transport encoding; for example byte
                // 0x35 with key2 0x0F becomes 0x3A.
                for(byte b : encryptedBytes) {
                    byte decryptedByte = b;
                    decryptedByte = (byte)(decryptedByte ^ key2);

                    decryptedList.add(decryptedByte);
                }
                byte[] payload = i5.i_2.J(i5.i_2.A(decryptedList));

                byte finalB = ((Number)i5.i_2.E(decryptedList)).byteValue();
                // The last decrypted byte must equal key1 XOR-ed with the payload bytes
                byte checksum;
                // Both branches start from key1; with a single byte the loop is skipped and the
                // last byte must equal key1 itself.
                if(encryptedBytes.length == 1) {
                    checksum = key1;
                }
                else {
                    checksum = key1;
                    // Example: key1 0x10 and payload {0x01, 0x02} give 0x10 ^ 0x01 ^ 0x02 = 0x13,
                    // so the last decrypted byte must be 0x13.
                    for(int i = 0; i < payload.length; i++) {
                        checksum ^= payload[i];
                    }
                }
                // A checksum mismatch records a pending status and discards the payload, so a
                // corrupted reply is never parsed as package names.
                if(finalB != checksum) {
                    byte[] statusBytes = {};
                    byte[] encodedStatus = {};
                    AbstractBatchQueue.decodeBytes(statusBytes, encodedStatus);
                    String status = new String(statusBytes, StandardCharsets.UTF_8).intern();
                    checker.addPendingPair(statusKey, status);
                    parsedBytes = null;
                }
                else if(Arrays.equals(payload, checker.trueMarker)) {
                    byte[] statusBytes = {};
                    byte[] encodedStatus = {};
                    AbstractBatchQueue.decodeBytes(statusBytes, encodedStatus);
                    String status = new String(statusBytes, StandardCharsets.UTF_8).intern();
                    checker.addPendingPair(statusKey, status);
                    parsedBytes = null;
                }
                else if(Arrays.equals(payload, checker.errorMarker)) {
                    byte[] statusBytes = {};
                    byte[] encodedStatus = {};
                    AbstractBatchQueue.decodeBytes(statusBytes, encodedStatus);
                    String status = new String(statusBytes, StandardCharsets.UTF_8).intern();
                    checker.addPendingPair(statusKey, status);
                    parsedBytes = null;
                }
                else if(Arrays.equals(payload, checker.falseMarker)) {
                    parsedBytes = null;
                }
                else {
                    parsedBytes = payload;
                }
            }
        }

        String[] packageNames;
        {
            if(parsedBytes == null) {
                packageNames = null;
            }
            else {
                // An empty payload becomes an empty array rather than a one-element split, so the
                // native path check below still runs with no paths.
                String joined = new String(parsedBytes, B5.a_2.a);

                if(joined.length() == 0) {
                    packageNames = new String[0];
                }
                else {
                    // Splits on a single comma; each piece is taken as a package name exactly as
                    // written, with no trimming.
                    List<String> splitList = i5.i_2.A(B5.e_2.N(joined, String.valueOf((new char[]{','})[0]), 0));
                    packageNames = (String[])splitList.toArray(new String[0]);
                }
            }
        }

        LoginActivity walletActivity = this.activity;
        // Stays false when the native step produced no list, so only the tag match can set the
        // first stage of the chain.
        boolean rootFound = false;
        if(packageNames != null) {

            java.util.ArrayList paths = new java.util.ArrayList();

            {
                int len = packageNames.length;
                int i = 0;
                while(i < len) {
                    String packageName = packageNames[i];
                    // Packages that are not installed return null info and are skipped, so only
                    // the install paths of present packages are collected.
                    ApplicationInfo appInfo = EnvironmentChecker2.getApplicationInfoOrNull(walletActivity, packageName);
                    String sourceDir = appInfo != null ? appInfo.sourceDir:null;
                    if(sourceDir != null) {
                        paths.add(sourceDir);
                    }
                    i++;
                }
            }

            // Passing a sized String[] makes the returned array a String[], which lets the cast on
            // the next line succeed.
            Object[] pathArray = paths.toArray(new String[paths.size()]);
            String[] asRefArray = (String[])pathArray;

            byte[] encryptedPaths;
            {
                // The collected paths are encoded with the same two key bytes and sent to the
                // native layer; its reply is read back as a Boolean.
                byte[] encoded = AbstractBatchQueue.encodeJoined(asRefArray, key1, key2);
                Natives natives = Natives.a;
                encryptedPaths = natives.c(encoded, key1, key2);
            }

            byte[] encryptedValue = encryptedPaths;

            String detectedKey;
            {
                byte[] keyBytes = {};
                byte[] encryptedKey = {};
                EnvironmentChecker2.decodeBytes(keyBytes, encryptedKey);
                Charset utf8 = StandardCharsets.UTF_8;
                detectedKey = (new String(keyBytes, utf8)).intern();
            }

            Boolean detected = checker.readBoolean(encryptedValue, key1, key2, detectedKey);

            boolean pathsResult;
            {
                // A null reply from readBoolean, whether from a failed read or a bad reply, is
                // treated as nothing detected.
                boolean detectedValue = detected != null ? detected:false;

                if(detectedValue) {
                    byte[] keyBytes = {};
                    byte[] encryptedKey = {};
                    EnvironmentChecker2.decodeBytes(keyBytes, encryptedKey);
                    Charset utf8 = StandardCharsets.UTF_8;

                    String decodedKey = (new String(keyBytes, utf8)).intern();

                    byte[] valueBytes = {};
                    byte[] encryptedValueBytes = {};
                    EnvironmentChecker2.decodeBytes(valueBytes, encryptedValueBytes);
                    String decodedValue = (new String(valueBytes, utf8)).intern();
                    checker.addPair(decodedKey, decodedValue);

                    pathsResult = true;
                }
                else {
                    pathsResult = false;
                }
            }

            rootFound = pathsResult;
        }

        // Combines the native package result with the earlier tag result before the file and
        // command probes extend the chain.
        rootFound = rootFound | tagMatched;

        boolean postCheck1;
        {
            byte[] firstBytes = {};
            byte[] encoded = {};
            EnvironmentChecker2.decodeBytes(firstBytes, encoded);
            Charset charset = StandardCharsets.UTF_8;
            String firstValue = new String(firstBytes, charset).intern();

            byte[] keyBytes = {-67};
            byte[] encryptedKey = {};
            EnvironmentChecker2.decodeBytes(keyBytes, encryptedKey);
            String keyName = new String(keyBytes, charset).intern();

            boolean detected = false;
            // The checker decides from the decoded value and key whether this probe counts as a
            // detection.
            if(checker.checkKeyValue(firstValue, keyName)) detected = true;
            postCheck1 = rootFound | detected;
        }

        boolean postCheck2;
        {
            boolean anyFound = false;
            // Records only the first existing path from the table; later entries are not tested
            // once one is found.
            String[] filePaths = StringTable2.sixStrings;
            for(String path : filePaths) {
                if(!new File(path).exists()) {
                    continue;
                }
                byte[] keyBytes = {};
                byte[] encryptedKey = {};
                EnvironmentChecker2.decodeBytes(keyBytes, encryptedKey);
                String keyName = new String(keyBytes, StandardCharsets.UTF_8).intern();
                checker.addPair(keyName, path);
                anyFound = true;
                break;
            }
            postCheck2 = postCheck1 | anyFound;
        }

        boolean postCheck3;
        {
            boolean searchResult = false;
            // Stops at the first path the checker reports; nothing is recorded here beyond what
            // checkPath itself may record.
            for(String path : StringTable2.firstStrings3) {
                if(checker.checkPath(path)) {
                    searchResult = true;
                    break;
                }
            }
            postCheck3 = postCheck2 | searchResult;
        }

        boolean postCheck4;
        {
            boolean anyFound = false;
            String envValue;
            {
                byte[] nameBytes = {};
                byte[] encryptedName = {};
                EnvironmentChecker2.decodeBytes(nameBytes, encryptedName);
                envValue = System.getenv(new String(nameBytes, StandardCharsets.UTF_8).intern());
            }

            String separator;
            {
                byte[] separatorBytes = {-30};
                byte[] encryptedSeparator = {};
                EnvironmentChecker2.decodeBytes(separatorBytes, encryptedSeparator);
                separator = new String(separatorBytes, StandardCharsets.UTF_8).intern();
            }

            // split takes the separator as a regular expression; each part is treated as a
            // directory and searched for one decoded file name.
            for(String dir : envValue.split(separator)) {

                String fileName;
                {
                    byte[] fileNameBytes = {-8, 44};
                    byte[] encodedFileName = {};
                    EnvironmentChecker2.decodeBytes(fileNameBytes, encodedFileName);
                    fileName = (new String(fileNameBytes, StandardCharsets.UTF_8)).intern();
                }

                // The first directory holding that file is recorded and ends the search, so at
                // most one directory is reported.
                if(new File(dir, fileName).exists()) {
                    byte[] envKeyBytes = {};
                    byte[] encryptedEnvKey = {};
                    EnvironmentChecker2.decodeBytes(envKeyBytes, encryptedEnvKey);
                    String keyName = new String(envKeyBytes, StandardCharsets.UTF_8).intern();
                    checker.addPair(keyName, dir);
                    anyFound = true;
                    break;
                }
            }
            postCheck4 = postCheck3 | anyFound;
        }

        boolean postCheck5;
        {
            String checkedPath;
            {
                byte[] pathBytes = {};
                byte[] encryptedPath = {};
                EnvironmentChecker2.decodeBytes(pathBytes, encryptedPath);
                checkedPath = (new String(pathBytes, StandardCharsets.UTF_8)).intern();
            }

            boolean exists = new File(checkedPath).exists();
            // Inverted test: here the absence of the decoded path is what counts as a detection
            // and gets recorded.
            boolean detected = !exists;
            if(!exists) {
                byte[] keyBytes = {};
                byte[] encryptedKey = {};
                EnvironmentChecker2.decodeBytes(keyBytes, encryptedKey);
                String keyName = new String(keyBytes, StandardCharsets.UTF_8).intern();

                byte[] valueBytes = {};
                byte[] encryptedValue = {};
                EnvironmentChecker2.decodeBytes(valueBytes, encryptedValue);
                String valueName = new String(valueBytes, StandardCharsets.UTF_8).intern();
                checker.addPair(keyName, valueName);
            }
            postCheck5 = postCheck4 | detected;
        }

        boolean postCheck6;
        {
            boolean found = false;
            String[] dirs = StringTable2.twelveStrings;
            for(String dir : dirs) {
                // Records the first directory in the table that the process can write to;
                // read-only directories are passed over.
                if(!new File(dir).canWrite()) {
                    continue;
                }
                byte[] valueBytes = {};
                byte[] encryptedValue = {};
                EnvironmentChecker2.decodeBytes(valueBytes, encryptedValue);
                String valueName = new String(valueBytes, StandardCharsets.UTF_8).intern();
                checker.addPair(valueName, dir);
                found = true;
                break;
            }
            // checkActivity runs even when a writable directory was already found, because its
            // call is an operand of the non-short-circuit OR.
            postCheck6 = (postCheck5 | found) | checker.checkActivity(walletActivity);
        }

        boolean postCheck7;
        {
            boolean found = false;
            String keyName;
            {
                byte[] keyBytes = {};
                byte[] encryptedKey = {};
                EnvironmentChecker2.decodeBytes(keyBytes, encryptedKey);
                keyName = new String(keyBytes, StandardCharsets.UTF_8).intern();
            }

            // Three decoded commands are tried in order; the first whose output line contains a
            // marker is recorded and ends the loop.
            String[] commands = new String[3];
            {
                byte[] commandBytes = {2, -31};
                byte[] encodedCommand = {};
                EnvironmentChecker2.decodeBytes(commandBytes, encodedCommand);
                commands[0] = new String(commandBytes, StandardCharsets.UTF_8).intern();
            }
            {
                byte[] commandBytes = {};
                byte[] encodedCommand = {};
                EnvironmentChecker2.decodeBytes(commandBytes, encodedCommand);
                commands[1] = new String(commandBytes, StandardCharsets.UTF_8).intern();
            }
            {
                byte[] commandBytes = {};
                byte[] encodedCommand = {};
                EnvironmentChecker2.decodeBytes(commandBytes, encodedCommand);
                commands[2] = new String(commandBytes, StandardCharsets.UTF_8).intern();
            }

            for(String cmd : commands) {
                String line = null;
                try {
                    // A failed command leaves line null, so that command is skipped instead of
                    // aborting the remaining probes.
                    line = ResourceCompat.execAndReadLine(cmd);
                } catch(Exception ignored) {
                }

                if(line != null) {
                    boolean marker = false;
                    String[] markers = StringTable2.fiftyTwoStrings;
                    int len = markers.length;
                    int i = 0;
                    while(i < len) {
                        String marker2 = markers[i];
                        if(line.contains(marker2)) {
                            marker = true;
                            break;
                        }
                        i++;
                    }
                    // The extra marker is tested only when none of the table markers matched,
                    // giving one more chance to flag the line.
                    if(!marker) {
                        String extraMarker;
                        {
                            byte[] markerBytes = {};
                            byte[] encryptedMarker = {};
                            EnvironmentChecker2.decodeBytes(markerBytes, encryptedMarker);
                            extraMarker = new String(markerBytes, StandardCharsets.UTF_8).intern();
                        }
                        if(line.contains(extraMarker)) {
                            marker = true;
                        }
                    }
                    if(marker) {
                        checker.addPair(keyName, cmd);
                        found = true;
                        break;
                    }
                }
            }
            boolean contextResult;
            // The four checker probes below run unconditionally, whatever the command loop found,
            // and each result is ORed into postCheck7.
            contextResult = checker.checkContext(walletActivity);

            boolean contextResult2;
            contextResult2 = checker.checkApplication(walletActivity);

            boolean additionalResult;
            additionalResult = checker.checkSystemState();

            boolean additionalResult2;
            additionalResult2 = checker.checkEnvironment();

            // Closes the first group: any single probe from the tag check down to here makes
            // postCheck7 true.
            postCheck7 = postCheck6 | found | contextResult | contextResult2 | additionalResult | additionalResult2;
        }

        boolean postCheck8;
        {
            // Starts a fresh group that does not inherit postCheck7, so device, token and platform
            // results are reported on their own.
            boolean found = checker.checkDevice();
            String name;
            {
                byte[] nameBytes = {-62, 111};
                byte[] encodedName = {};
                EnvironmentChecker2.decodeBytes(nameBytes, encodedName);
                name = new String(nameBytes, StandardCharsets.UTF_8).intern();
            }
            found |= checker.checkToken(name);
            found |= checker.checkPlatform();
            postCheck8 = found;
        }

        boolean postCheck9;
        {
            String flagValue;
            {
                byte[] flagBytes = {};
                byte[] encodedFlag = {};
                EnvironmentChecker2.decodeBytes(flagBytes, encodedFlag);
                flagValue = new String(flagBytes, StandardCharsets.UTF_8).intern();
            }
            String expectedFlag;
            {
                byte[] expectedBytes = {};
                byte[] encodedExpected = {};
                EnvironmentChecker2.decodeBytes(expectedBytes, encodedExpected);
                expectedFlag = new String(expectedBytes, StandardCharsets.UTF_8).intern();
            }

            // The third group's probes run only when the two decoded strings match; otherwise
            // postCheck9 starts as false.
            if(flagValue.equals(expectedFlag)) {
                boolean hasTest1, hasTest2, hasTest3;

                String tag1;
                {
                    byte[] tagBytes = {};
                    byte[] encodedTag = {};
                    EnvironmentChecker2.decodeBytes(tagBytes, encodedTag);
                    tag1 = new String(tagBytes, StandardCharsets.UTF_8).intern();
                }
                hasTest1 = checker.checkPath(tag1);

                String tag2;
                {
                    byte[] tagBytes = {};
                    byte[] encodedTag = {};
                    EnvironmentChecker2.decodeBytes(tagBytes, encodedTag);
                    tag2 = new String(tagBytes, StandardCharsets.UTF_8).intern();
                }
                hasTest2 = checker.checkName(tag2);

                String tag3;
                {
                    byte[] tagBytes = {};
                    byte[] encodedTag = {};
                    EnvironmentChecker2.decodeBytes(tagBytes, encodedTag);
                    tag3 = new String(tagBytes, StandardCharsets.UTF_8).intern();
                }
                hasTest3 = checker.checkToken(tag3);

                boolean anyFound = hasTest1 | hasTest2;
                // checkRuntime is called whenever this branch runs, even if one of the three
                // tagged probes already matched.
                anyFound = anyFound | hasTest3 | checker.checkRuntime();

                postCheck9 = anyFound;
            }
            else {
                postCheck9 = false;
            }
        }

        {
            String configValue;
            {
                byte[] configBytes = {};
                byte[] encodedConfig = {};
                EnvironmentChecker2.decodeBytes(configBytes, encodedConfig);
                configValue = new String(configBytes, StandardCharsets.UTF_8).intern();
            }
            String expectedValue;
            {
                byte[] expectedBytes = {};
                byte[] encodedExpected = {};
                EnvironmentChecker2.decodeBytes(expectedBytes, encodedExpected);
                expectedValue = new String(expectedBytes, StandardCharsets.UTF_8).intern();
            }

            // A second gate, independent of the first: when its decoded strings match, a fresh
            // native request returns an index array to inspect.
            if(configValue.equals(expectedValue)) {
                x5.c_2 keyHolder = x5.d.j;
                // New key bytes are drawn for this request, so it does not reuse the pair from the
                // earlier native exchange.
                byte indexKey1 = i5.g.F(keyHolder.c());
                byte indexKey2 = i5.g.F(keyHolder.c());

                byte[] encryptedIndexes;
                {
                    encryptedIndexes = Natives.a.l(indexKey1, indexKey2);
                }

                String bufferKey;
                {
                    byte[] bufferKeyBytes = {};
                    byte[] encryptedBufferKey = {};
                    EnvironmentChecker2.decodeBytes(bufferKeyBytes, encryptedBufferKey);
                    bufferKey = new String(bufferKeyBytes, StandardCharsets.UTF_8).intern();
                }

                int[] decryptedValue;
                {
                    decryptedValue = checker.readIntArray(encryptedIndexes, indexKey1, indexKey2, bufferKey);
                }

                boolean batchResult = false;
                // Only a non-null, non-empty array counts; its indexes are passed to the checker
                // and mark the third group as detected.
                if(decryptedValue != null && decryptedValue.length > 0) {
                    checker.addIndexes(decryptedValue);
                    batchResult = true;
                }

                // ORed in, so either gated block on its own can set the third flag.
                postCheck9 |= batchResult;
            }
        }

        // Each flag is the negation of its group; for example postCheck7 true with the others
        // false returns TaskQueue(false, true, true).
        return new TaskQueue(!postCheck7, !postCheck8, !postCheck9);
    }
}
