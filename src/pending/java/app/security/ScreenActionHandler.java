/*
 * Runs one of fifteen screen actions, chosen by the integer kind, when invoke() is called with no
 * arguments, so each instance can serve as a Kotlin Function0 callback. Most kinds validate text
 * held by a login, password-recovery, password-change or refund-approval fragment, then either
 * show an error label or clear the field and start a lifecycle-bound coroutine or event. Kind 0
 * runs a staged environment check and returns a CheckResult. Kinds 3 and 12 move notification data
 * through Gson. Kind 5 and the default branch route a TransactionDetail by user role. The target
 * and arg objects are cast to the types each kind expects, so a wrong pairing throws
 * ClassCastException.
 */
package app.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.aheaditec.talsec_security.security.Natives;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.GenericPair;
import com.nornetia.qram.core.domain.model.NotificationClickValue;
import com.nornetia.qram.core.domain.model.RefundApprovalPassedData;
import com.nornetia.qram.core.domain.model.response.TransactionDetail;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;
import com.nornetia.qram.feature.forgotid.ForgotIdFragment;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;
import com.nornetia.qram.feature.forgotpass.ForgotPassFragment;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;
import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.login.login.FragmentLogin;
import com.nornetia.qram.feature.main.MainActivity;
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail;
import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;
import com.nornetia.qram.feature.refund.approval.secondstep.FragmentApprovalSecondStep;
import com.nornetia.qram.feature.splash.SplashActivity;
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.coroutine.ActionContinuation;
import app.fragment.BaseBindingFragment2;
import app.changepassword.ChangePassOldViewModel;
import app.changepassword.ChangePassSuspend;
import app.capture.TransactionDetailPresenter;
import app.forgotid.ForgotIdStepCoroutine;
import app.forgotid.ForgotIdStepThreeViewModel;
import app.forgotid.start.CompactViewModel;
import app.forgotpass.ForgotPassViewModel;
import app.forgotpass.captcha.ForgotPassCaptchaLoader;
import app.forgotpass.captcha.ForgotPassCaptchaViewModel;
import app.login.observers.LoginRequestTask;
import app.login.observers.LoginViewModel;
import app.notification.detail.NotificationDetailPresenter;
import refundapproval.ApprovalFirstStepArgs;
import refundapproval.ApprovalFirstStepViewModel;
import refundapproval.ApprovalSecondStepViewModel;
import refundapproval.ApprovalSubmitSuspend;
import app.ui.binding.BaseFormBinding;
import app.ui.binding.ClearableFieldBaseBinding;
import app.ui.binding.ForgotPassBinding;
import app.ui.binding.ForgotPassCaptchaBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.NoteBinding;
import app.ui.binding.NotificationDetailBinding;
import app.ui.binding.SearchBarBinding2;
import app.ui.binding.SearchFieldBaseBinding;
import app.ui.binding.TransactionBinding;
import core.event.ConsumableEvent;
import i0.A_2;
import i0.F_2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The three final fields are set once in the constructor and only read afterwards, so invoke can
 * run repeatedly on the same instance with the same inputs.
 */
public final class ScreenActionHandler implements Function0 {
    /**
     * Selects the switch branch in invoke: 0 through 13 have their own cases, and any other value,
     * including 14, falls to the default branch.
     */
    public final int kind;
    /**
     * Usually the fragment or activity whose state the action reads. For kind 9 it is the entered
     * email string instead.
     */
    public final Object target;
    /**
     * Usually a view binding or a data object for the action. For kind 9 it is the
     * ForgotPassFragment, which is the reverse of the other validators' order.
     */
    public final Object arg;

    public ScreenActionHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 9: validates the email passed in as target rather than one read from the fragment, then
     * either reports an error or forwards the email as a one-shot event.
     */
    private final Object validateForgotPassInput() {
        String enteredEmail = (String) target;
        ForgotPassFragment fragment = (ForgotPassFragment) this.arg;
        // Input counts as missing when it is null, empty, or rejected by B5.e_2.K. The same
        // three-part test guards every validator in this class.
        if (enteredEmail == null || enteredEmail.length() == 0 || B5.e_2.K(enteredEmail)) {
            ((ForgotPassBinding) fragment.getBinding()).startIcon.setVisibility(View.GONE);
            ((ForgotPassBinding) fragment.getBinding()).endIcon.setVisibility(View.GONE);
            ForgotPassViewModel viewModel = fragment.getViewModel();
            TextView errorLabel = ((ForgotPassBinding) fragment.getBinding()).tvErrorEditText;
            Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
            // The same message resource is used for an empty user ID in validateLoginInput and for
            // an empty value in kind 1.
            String message = fragment.getString(2131952088);
            viewModel.inputHelper.showFieldError(errorLabel, message);
        } else {
            ForgotPassViewModel viewModel = fragment.getViewModel();
            TextInputEditText emailField = ((ForgotPassBinding) fragment.getBinding()).inputField;
            Intrinsics.checkNotNullExpressionValue(emailField, "");
            // The field is cleared before the submit event is raised, so any earlier error state
            // is removed by the time the event reaches observers.
            viewModel.inputHelper.clearField(emailField);
            ForgotPassViewModel submitViewModel = fragment.getViewModel();
            // Wrapping the email in a ConsumableEvent lets observers of submitEvent take the value
            // once rather than on every re-delivery.
            submitViewModel.submitEvent.k(new ConsumableEvent(enteredEmail));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: checks the captcha text the fragment stores, not the text in the binding, and
     * starts the captcha-submission loader when it is present.
     */
    private final Object validateForgotPassCaptcha() {
        ForgotPassCaptchaFragment fragment = (ForgotPassCaptchaFragment) target;
        ForgotPassCaptchaBinding binding = (ForgotPassCaptchaBinding) this.arg;
        ImageView iconView = binding.statusIcon;
        String enteredCaptcha = fragment.captchaText;
        if (enteredCaptcha == null || enteredCaptcha.length() == 0 || B5.e_2.K(enteredCaptcha)) {
            // Unlike kind 9, only the single status icon from the passed binding is hidden.
            iconView.setVisibility(View.GONE);
            ForgotPassCaptchaViewModel viewModel = fragment.getCaptchaViewModel();
            TextView errorLabel = ((ForgotPassCaptchaBinding) fragment.getBinding()).tvErrorEditText;
            Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
            String message = fragment.getString(2131951678);
            viewModel.inputHelper.showFieldError(errorLabel, message);
        } else {
            ForgotPassCaptchaViewModel viewModel = fragment.getCaptchaViewModel();
            TextInputEditText captchaField = binding.etUserCaptcha;
            Intrinsics.checkNotNullExpressionValue(captchaField, "etUserCaptcha");
            viewModel.inputHelper.clearField(captchaField);
            if (fragment.captchaText != null) {
                // The loader is launched tied to the STARTED lifecycle state, so its work is bound
                // to the fragment's visible lifetime.
                ForgotPassCaptchaLoader loader = new ForgotPassCaptchaLoader(fragment, null, 2);
                fragment.launchCollect(Lifecycle.State.STARTED, loader);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: checks user ID, password and captcha in that order and stops at the first one that
     * is missing. All three failures write to the same label, tvErrorCaptchaEditText. Example:
     * user ID "abc" with an empty password shows message 2131952092, returns at once, never checks
     * the captcha and clears nothing.
     */
    private final Object validateLoginInput() {
        FragmentLogin fragment = (FragmentLogin) target;
        LoginBinding binding = (LoginBinding) this.arg;
        String userId = fragment.userId;
        if (userId == null || userId.length() == 0 || B5.e_2.K(userId)) {
            LoginViewModel viewModel = fragment.getLoginViewModel();
            TextView errorLabel = ((LoginBinding) fragment.getBinding()).tvErrorCaptchaEditText;
            Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorCaptchaEditText");
            viewModel.showFieldError(errorLabel, fragment.getString(2131952088));
            return Unit.INSTANCE;
        }
        String password = fragment.password;
        if (password == null || password.length() == 0 || B5.e_2.K(password)) {
            LoginViewModel viewModel = fragment.getLoginViewModel();
            TextView errorLabel = ((LoginBinding) fragment.getBinding()).tvErrorCaptchaEditText;
            Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorCaptchaEditText");
            viewModel.showFieldError(errorLabel, fragment.getString(2131952092));
            return Unit.INSTANCE;
        }
        String captcha = fragment.captchaText;
        if (captcha == null || captcha.length() == 0 || B5.e_2.K(captcha)) {
            LoginViewModel viewModel = fragment.getLoginViewModel();
            TextView errorLabel = ((LoginBinding) fragment.getBinding()).tvErrorCaptchaEditText;
            Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorCaptchaEditText");
            viewModel.showFieldError(errorLabel, fragment.getString(2131951678));
            return Unit.INSTANCE;
        }
        // This point is reached only when all three inputs pass. All three fields are cleared
        // before the login task starts.
        LoginViewModel userViewModel = fragment.getLoginViewModel();
        TextInputEditText userField = binding.etInputUser;
        Intrinsics.checkNotNullExpressionValue(userField, "");
        userViewModel.inputHelper.clearField(userField);
        LoginViewModel passwordViewModel = fragment.getLoginViewModel();
        TextInputEditText passwordField = binding.etInputPassword;
        Intrinsics.checkNotNullExpressionValue(passwordField, "etInputPassword");
        passwordViewModel.inputHelper.clearField(passwordField);
        LoginViewModel captchaViewModel = fragment.getLoginViewModel();
        TextInputEditText captchaField = binding.etUserCaptcha;
        Intrinsics.checkNotNullExpressionValue(captchaField, "etUserCaptcha");
        captchaViewModel.inputHelper.clearField(captchaField);
        // LoginRequestTask takes the fragment. The login coroutine is expected to read the values
        // it needs from the fragment's fields.
        LoginRequestTask loginTask = new LoginRequestTask(fragment, null, 1);
        fragment.launchCollect(Lifecycle.State.STARTED, loginTask);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Fields are copied to locals once, and every branch reads these copies.
        int kind = this.kind;
        Object target = this.target;
        Object arg = this.arg;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 0 decides whether the environment is suspicious in up to three stages: a
            // files-directory path match, a file scan, and a native call. Each later stage runs
            // only when the earlier stages found nothing. Matches are recorded in the
            // LoginSecurityCheck queue.
            case 0: {
                AbstractBatchQueue queue = (LoginSecurityCheck) target;
                Context context = (LoginActivity) arg;
                String filesDir = context.getFilesDir().getAbsolutePath();
                byte[] decodedDirLabel = {};
                LoginSecurityCheck.decodeBytes(decodedDirLabel, new byte[]{});
                Intrinsics.checkNotNullExpressionValue(filesDir, new String(decodedDirLabel, StandardCharsets.UTF_8).intern());
                // Lower-casing with Locale.ROOT keeps the comparison independent of the device
                // language, for example the Turkish dotted and dotless i.
                String lowerPath = filesDir.toLowerCase(Locale.ROOT);
                byte[] decodedNeedleBytes = {};
                LoginSecurityCheck.decodeBytes(decodedNeedleBytes, new byte[]{});
                Intrinsics.checkNotNullExpressionValue(lowerPath, new String(decodedNeedleBytes, StandardCharsets.UTF_8).intern());
                // The same key list serves both the path test and the file scan, so any edit to it
                // affects both stages.
                List needleList = LoginSecurityCheck.ALLOWED_KEYS;
                boolean hasRestrictedPath = false;
                // An empty list skips the loop and leaves hasRestrictedPath false, which lets the
                // file scan run.
                if (needleList == null || !needleList.isEmpty()) {
                    for (Object needle : needleList) {
                        // Each key is tested against the lowered path with B5.e_2.E, and the first
                        // hit ends the loop.
                        if (B5.e_2.E(lowerPath, (String) needle, false)) {
                            hasRestrictedPath = true;
                            break;
                        }
                    }
                }
                if (hasRestrictedPath) {
                    byte[] decodedPathLabel = {};
                    LoginSecurityCheck.decodeBytes(decodedPathLabel, new byte[]{});
                    // A path hit is stored as a labelled pair together with the lowered path.
                    // Stages two and three are then skipped.
                    queue.addPair(new String(decodedPathLabel, StandardCharsets.UTF_8).intern(), lowerPath);
                }
                boolean suspicious = hasRestrictedPath;
                if (!suspicious) {
                    boolean foundInFile;
                    try {
                        byte[] decodedFilePath = {};
                        LoginSecurityCheck.decodeBytes(decodedFilePath, new byte[]{});
                        // The path of the file to scan comes from decoded bytes. If the file
                        // cannot be opened, the outer catch treats the stage as finding nothing.
                        BufferedReader reader = new BufferedReader(new FileReader(new String(decodedFilePath, StandardCharsets.UTF_8).intern()));
                        String matchedKey = null;
                        try {
                            // Each entry produced from the reader is compared with every key in
                            // list order, so when one line contains several keys the earliest key
                            // in the list wins.
                            Iterator iterator = new A5.a_2(new A5.j_2(reader, 2)).iterator();
                            // Stop at the first line that contains any of the markers
                            while (matchedKey == null && iterator.hasNext()) {
                                String entry = (String) iterator.next();
                                for (Object allowedKey : needleList) {
                                    if (B5.e_2.E(entry, (String) allowedKey, false)) {
                                        matchedKey = (String) allowedKey;
                                        break;
                                    }
                                }
                            }
                            if (matchedKey != null) {
                                byte[] decodedEntryPrefix = {};
                                LoginSecurityCheck.decodeBytes(decodedEntryPrefix, new byte[]{});
                                String uniqueLabel = new String(decodedEntryPrefix, StandardCharsets.UTF_8).intern();
                                // Records the position of the matched key in the list rather than
                                // its text. A match on the third key stores "2".
                                queue.addPair(uniqueLabel, String.valueOf(needleList.indexOf(matchedKey)));
                            }
                        } catch (Throwable thrown) {
                            // On any throwable the reader is closed and the throwable rethrown. An
                            // Exception then reaches the outer catch, while an Error propagates
                            // out of invoke.
                            CommonUtils.closeSafely(reader, thrown);
                            throw thrown;
                        }
                        // foundInFile is set only after the scan ends normally, and the reader is
                        // closed afterwards on this path.
                        foundInFile = matchedKey != null;
                        reader.close();
                    } catch (Exception loadFailure) {
                        byte[] decodedError = {};
                        LoginSecurityCheck.decodeBytes(decodedError, new byte[]{});
                        new String(decodedError, StandardCharsets.UTF_8).intern();
                        loadFailure.toString();
                        foundInFile = false;
                    }
                    // The native stage runs only when neither the path nor the file produced a
                    // match.
                    if (!foundInFile) {
                        String appPackage = context.getPackageName();
                        byte[] decodedTypeTag = {};
                        LoginSecurityCheck.decodeBytes(decodedTypeTag, new byte[]{});
                        Intrinsics.checkNotNullExpressionValue(appPackage, new String(decodedTypeTag, StandardCharsets.UTF_8).intern());
                        x5.c_2 random = x5.d.j;
                        // Two fresh random bytes are drawn from x5.d.j for each call. One seeds
                        // the checksum and the other masks the native answer.
                        byte checksum = i5.g.F(random.c());
                        byte xorKey = i5.g.F(random.c());
                        // The package name is passed to the native routine together with both
                        // random bytes, so a valid reply must match this call's seed and mask.
                        byte[] nativeResult = Natives.a.p(appPackage, checksum, xorKey);
                        byte[] decodedFunctionTag = {};
                        LoginSecurityCheck.decodeBytes(decodedFunctionTag, new byte[]{});
                        String label = new String(decodedFunctionTag, StandardCharsets.UTF_8).intern();
                        byte[] byteResult;
                        if (nativeResult == null) {
                            byte[] decodedError3 = {};
                            LoginSecurityCheck.decodeBytes(decodedError3, new byte[]{});
                            queue.addPendingPair(label, new String(decodedError3, StandardCharsets.UTF_8).intern());
                            byteResult = null;
                        } else {
                            // Unmask the native answer; its last byte is a checksum over the payload
                            ArrayList decodedList = new ArrayList<>(nativeResult.length);
                            for (byte element : nativeResult) {
                                decodedList.add(Byte.valueOf((byte) (element ^ xorKey)));
                            }
                            // The payload and the trailing check byte are taken from the unmasked
                            // list. The expected checksum starts from the seed and XORs in every
                            // payload byte. Example: seed 0x10 and payload {0x01} give 0x11, which
                            // must equal the last byte.
                            byteResult = i5.i_2.J(i5.i_2.A(decodedList));
                            byte lastValue = ((Number) i5.i_2.E(decodedList)).byteValue();
                            if (nativeResult.length != 1) {
                                for (byte element : byteResult) {
                                    checksum ^= element;
                                }
                            }
                            // A checksum mismatch records a pending pair and drops the result, so
                            // this stage then counts as not suspicious.
                            if (lastValue != checksum) {
                                byte[] decodedError5 = {};
                                LoginSecurityCheck.decodeBytes(decodedError5, new byte[]{});
                                queue.addPendingPair(label, new String(decodedError5, StandardCharsets.UTF_8).intern());
                                byteResult = null;
                            } else if (Arrays.equals(byteResult, queue.trueMarker)) {
                                byte[] decodedWarning = {};
                                LoginSecurityCheck.decodeBytes(decodedWarning, new byte[]{});
                                queue.addPendingPair(label, new String(decodedWarning, StandardCharsets.UTF_8).intern());
                                byteResult = null;
                            } else if (Arrays.equals(byteResult, queue.errorMarker)) {
                                byte[] decodedWarning2 = {};
                                LoginSecurityCheck.decodeBytes(decodedWarning2, new byte[]{});
                                queue.addPendingPair(label, new String(decodedWarning2, StandardCharsets.UTF_8).intern());
                                byteResult = null;
                            } else if (Arrays.equals(byteResult, queue.falseMarker)) {
                                byteResult = null;
                            }
                        }
                        Boolean booleanResult = null;
                        if (byteResult != null) {
                            // Any result other than a single 0 or 1 byte is recorded, but its
                            // first byte is still used. Example: {1, 5} logs a pending pair and
                            // still yields true.
                            if (byteResult.length != 1 || (byteResult[0] != 0 && byteResult[0] != 1)) {
                                byte[] decodedError6 = {};
                                LoginSecurityCheck.decodeBytes(decodedError6, new byte[]{});
                                queue.addPendingPair(label, new String(decodedError6, StandardCharsets.UTF_8).intern());
                            }
                            booleanResult = byteResult[0] == 1;
                        }
                        // A null result, from a missing reply, a checksum failure or a marker
                        // match, counts as false.
                        boolean nativeHookResult = booleanResult != null ? booleanResult.booleanValue() : false;
                        if (nativeHookResult) {
                            byte[] decodedGenericLabel = {};
                            LoginSecurityCheck.decodeBytes(decodedGenericLabel, new byte[]{});
                            String nativeLabel = new String(decodedGenericLabel, StandardCharsets.UTF_8).intern();
                            byte[] decodedErrorText = {};
                            LoginSecurityCheck.decodeBytes(decodedErrorText, new byte[]{});
                            // Only a positive native result adds a pair to the confirmed pairs, as
                            // opposed to the pending pairs above.
                            queue.addPair(nativeLabel, new String(decodedErrorText, StandardCharsets.UTF_8).intern());
                        }
                        suspicious = nativeHookResult;
                    } else {
                        // A match in the file marks the environment suspicious without running the
                        // native call.
                        suspicious = true;
                    }
                }
                // The first flag is the inverse of suspicious, and the other two are always true
                // in this branch.
                return new CheckResult(!suspicious, true, true);
            }
            // Kind 1: validates the refund-approval text held in fragment.currentMessage. The
            // error message comes through fragment.L() rather than directly from the fragment.
            case 1: {
                FragmentApprovalFirstStep fragment = (FragmentApprovalFirstStep) target;
                SearchFieldBaseBinding binding = (SearchFieldBaseBinding) arg;
                ImageView iconView = binding.startIcon;
                String enteredName = fragment.currentMessage;
                if (enteredName == null || enteredName.length() == 0 || B5.e_2.K(enteredName)) {
                    iconView.setVisibility(View.GONE);
                    ApprovalFirstStepViewModel viewModel = fragment.getApprovalViewModel();
                    TextView errorLabel = ((SearchFieldBaseBinding) fragment.getBinding()).helperText;
                    Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
                    String message = fragment.L().getString(2131952088);
                    viewModel.inputHelper.showFieldError(errorLabel, message);
                } else {
                    ApprovalFirstStepViewModel inputViewModel = fragment.getApprovalViewModel();
                    TextInputEditText nameField = binding.inputField;
                    Intrinsics.checkNotNullExpressionValue(nameField, "");
                    inputViewModel.inputHelper.clearField(nameField);
                    ApprovalFirstStepViewModel viewModel = fragment.getApprovalViewModel();
                    // The first half of the submitted pair comes from the fragment's
                    // ApprovalFirstStepArgs, and the second half is the validated message.
                    ApprovalFirstStepArgs args = (ApprovalFirstStepArgs) fragment.viewModel.getValue();
                    String tabName = args.getPassedRefundData();
                    String message = fragment.currentMessage;
                    // This check cannot fail, because the branch was entered only when the message
                    // is non-null.
                    Intrinsics.checkNotNull(message);
                    GenericPair messageData = new GenericPair<>(tabName, message);
                    viewModel.submitEvent.k(new ConsumableEvent(messageData));
                }
                return (unit);
            }
            // Kind 2: validates the password stored in fragment.errorMessage and, when it is
            // present, launches the approval submit coroutine.
            case 2: {
                FragmentApprovalSecondStep fragment = (FragmentApprovalSecondStep) target;
                ClearableFieldBaseBinding binding = (ClearableFieldBaseBinding) arg;
                ImageView iconView = binding.firstIcon;
                String enteredPassword = fragment.errorMessage;
                if (enteredPassword == null || enteredPassword.length() == 0 || B5.e_2.K(enteredPassword)) {
                    // INVISIBLE keeps the icon's layout space, unlike the GONE used by the kind 1
                    // and 7 to 10 validators.
                    iconView.setVisibility(View.INVISIBLE);
                    ApprovalSecondStepViewModel viewModel = fragment.getSecondStepViewModel();
                    TextView errorLabel = ((ClearableFieldBaseBinding) fragment.getBinding()).helperText;
                    Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
                    String message = fragment.L().getString(2131952092);
                    viewModel.inputHelper.showFieldError(errorLabel, message);
                } else {
                    ApprovalSecondStepViewModel passwordViewModel = fragment.getSecondStepViewModel();
                    TextInputEditText passwordField = binding.inputField;
                    Intrinsics.checkNotNullExpressionValue(passwordField, "etInputPassword");
                    passwordViewModel.inputHelper.clearField(passwordField);
                    ApprovalSubmitSuspend submitContinuation = new ApprovalSubmitSuspend(fragment, null, 0);
                    fragment.launchCollect(Lifecycle.State.STARTED, submitContinuation);
                }
                return (unit);
            }
            // Kind 3: opens MainActivity carrying the clicked notification serialized as JSON,
            // then returns Unit.
            case 3: {
                SplashActivity activity = (SplashActivity) target;
                NotificationClickValue data = (NotificationClickValue) arg;
                int splashState = SplashActivity.DEFAULT_INT_ZERO;
                Intent startIntent = new Intent(activity, MainActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity instance
                // is brought forward and activities above it are closed.
                startIntent.setFlags(67108864);
                int key = SplashActivity.DEFAULT_INT_ZERO;
                // Gson comes from the activity's lazy holder and is created on first use.
                Gson jsonUtil = (Gson) ((Lazy) activity.lazyHolder).getValue();
                String serialized = jsonUtil.toJson(data);
                startIntent.putExtra("intent notif key", serialized);
                activity.startActivity(startIntent, null);
                return unit;
            }
            // Kind 4: only schedules ActionContinuation variant 3 to collect while the transaction
            // fragment is started. Kind 13 uses the same pattern with variant 7.
            case 4: {
                FragmentDetailTransaction fragment = (FragmentDetailTransaction) target;
                TransactionBinding binding = (TransactionBinding) arg;
                BaseBindingFragment2.collectWhenStarted(fragment, new ActionContinuation(fragment, binding, null, 3));
                return unit;
            }
            // Kind 5: does nothing when the user role is empty. The exact, case-sensitive role
            // "Cashier" sends four detail fields as refund-approval JSON. Any other non-empty
            // role, including "cashier", sends the whole detail as JSON to transactionDetailEvent.
            case 5: {
                FragmentDetailTransaction fragment = (FragmentDetailTransaction) target;
                TransactionDetail detail = (TransactionDetail) arg;
                TransactionDetailPresenter viewModel = fragment.getDetailViewModel();
                Object jsonUtil = fragment.utilityLazy$delegate;
                if (viewModel.homeUseCase.getUserRole().length() > 0) {
                    if (fragment.getDetailViewModel().homeUseCase.getUserRole().equals("Cashier")) {
                        TransactionDetailPresenter sharedViewModel = fragment.getDetailViewModel();
                        Gson gson = (Gson) ((Lazy) jsonUtil).getValue();
                        // Only the ID, total, reference number and customer PAN are passed on for
                        // a refund. Other TransactionDetail fields are not serialized.
                        RefundApprovalPassedData passedData = new RefundApprovalPassedData(detail.getTransactionId(),
                                detail.getAmountTotal(), detail.getReferenceNumber(), detail.getCustomerPan());
                        String json = gson.toJson(passedData);
                        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                        sharedViewModel.refundApprovalEvent.k(new ConsumableEvent(json));
                    } else {
                        TransactionDetailPresenter sharedViewModel2 = fragment.getDetailViewModel();
                        Gson gson2 = (Gson) ((Lazy) jsonUtil).getValue();
                        String json2 = gson2.toJson(detail);
                        Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                        sharedViewModel2.transactionDetailEvent.k(new ConsumableEvent(json2));
                    }
                }
                return unit;
            }
            // Kind 6: validates the old password stored on the fragment and starts the
            // change-password coroutine when it is present.
            case 6: {
                FragmentChangePassOld fragment = (FragmentChangePassOld) target;
                BaseFormBinding binding = (BaseFormBinding) arg;
                ImageView iconView = binding.leadingIcon;
                String enteredPassword = fragment.oldPassword;
                if (enteredPassword == null || enteredPassword.length() == 0 || B5.e_2.K(enteredPassword)) {
                    iconView.setVisibility(View.INVISIBLE);
                    ChangePassOldViewModel viewModel = fragment.getViewModel();
                    TextView errorLabel = ((BaseFormBinding) fragment.getBinding()).label;
                    Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
                    String message = fragment.getString(2131951946);
                    viewModel.inputHelper.showFieldError(errorLabel, message);
                } else {
                    ChangePassOldViewModel passwordViewModel = fragment.getViewModel();
                    TextInputEditText passwordField = binding.inputField;
                    Intrinsics.checkNotNullExpressionValue(passwordField, "etInputPassword");
                    passwordViewModel.inputHelper.clearField(passwordField);
                    ChangePassSuspend submitContinuation = new ChangePassSuspend(fragment, null, 0);
                    fragment.launchCollect(Lifecycle.State.STARTED, submitContinuation);
                }
                return (unit);
            }
            // Kind 7: validates the recovery email on the ForgotIdFragment and, when it is
            // present, navigates to destination 2131361865 carrying that email.
            case 7: {
                ForgotIdFragment fragment = (ForgotIdFragment) target;
                SearchBarBinding2 binding = (SearchBarBinding2) arg;
                ImageView iconView = binding.icon;
                String userEmail = fragment.userEmail;
                if (userEmail == null || userEmail.length() == 0 || B5.e_2.K(userEmail)) {
                    iconView.setVisibility(View.GONE);
                    CompactViewModel viewModel = fragment.getViewModel();
                    TextView errorLabel = ((SearchBarBinding2) fragment.getBinding()).titleLabel;
                    Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
                    String message = fragment.getString(2131951752);
                    viewModel.inputHelper.showFieldError(errorLabel, message);
                } else {
                    CompactViewModel inputViewModel = fragment.getViewModel();
                    TextInputEditText field = binding.inputField;
                    Intrinsics.checkNotNullExpressionValue(field, "");
                    inputViewModel.inputHelper.clearField(field);
                    String enteredEmail = fragment.userEmail;
                    Intrinsics.checkNotNull(enteredEmail);
                    // The map always holds userEmail at this point, so the containsKey check below
                    // always passes and the Bundle always carries the email.
                    HashMap arguments = new HashMap<>();
                    arguments.put("userEmail", enteredEmail);
                    F_2 navController = P1.e_2.g(fragment);
                    A_2 currentEntry = navController.g();
                    // Navigation happens only when the controller reports a current entry and that
                    // entry's g lookup for the destination ID is non-null. Otherwise the field is
                    // cleared and nothing else happens.
                    if (currentEntry != null && currentEntry.g(2131361865) != null) {
                        Bundle navArgs = new Bundle();
                        if (arguments.containsKey("userEmail")) {
                            navArgs.putString("userEmail", (String) arguments.get("userEmail"));
                        }
                        navController.l(2131361865, navArgs, null);
                    }
                }
                return (unit);
            }
            // Kind 8: validates the captcha in the third forgot-ID step and launches
            // ForgotIdStepCoroutine when it is present.
            case 8: {
                ForgotIdFragmentStepThree fragment = (ForgotIdFragmentStepThree) target;
                NoteBinding binding = (NoteBinding) arg;
                ImageView iconView = binding.leadingIcon;
                String enteredCaptcha = fragment.captchaText;
                if (enteredCaptcha == null || enteredCaptcha.length() == 0 || B5.e_2.K(enteredCaptcha)) {
                    iconView.setVisibility(View.GONE);
                    ForgotIdStepThreeViewModel viewModel = fragment.getCaptchaViewModel();
                    TextView errorLabel = ((NoteBinding) fragment.getBinding()).titleLabel;
                    Intrinsics.checkNotNullExpressionValue(errorLabel, "tvErrorEditText");
                    String message = fragment.getString(2131951678);
                    viewModel.inputHelper.showFieldError(errorLabel, message);
                } else {
                    ForgotIdStepThreeViewModel captchaViewModel = fragment.getCaptchaViewModel();
                    TextInputEditText captchaField = binding.inputField;
                    Intrinsics.checkNotNullExpressionValue(captchaField, "etUserCaptcha");
                    captchaViewModel.inputHelper.clearField(captchaField);
                    String captcha = fragment.captchaText;
                    if (captcha != null) {
                        ForgotIdStepCoroutine continuation = new ForgotIdStepCoroutine(fragment, null, 2);
                        fragment.launchCollect(Lifecycle.State.STARTED, continuation);
                    }
                }
                return (unit);
            }
            case 9:
                return validateForgotPassInput();
            case 10:
                return validateForgotPassCaptcha();
            case 11:
                return validateLoginInput();
            // Kind 12: returns the result of Gson parsing the JSON string obtained from arg into a
            // NotificationClickValue, instead of Unit. This is the reverse of the toJson call in
            // kind 3.
            case 12: {
                MainActivity activity = (MainActivity) target;
                h5.i_2 intentJson = (h5.i_2) arg;
                int mainState = MainActivity.STATE_DEFAULT;
                return (NotificationClickValue) ((Gson) ((Lazy) activity.lazyHolder).getValue())
                        .fromJson((String) intentJson.getValue(), NotificationClickValue.class);
            }
            case 13: {
                FragmentNotificationDetail fragment = (FragmentNotificationDetail) target;
                NotificationDetailBinding binding = (NotificationDetailBinding) arg;
                BaseBindingFragment2.collectWhenStarted(fragment, new ActionContinuation(fragment, binding, null, 7));
                return unit;
            }
            // The default branch handles kind 14 and any unlisted value. It applies the same role
            // routing as kind 5, but for the notification-detail fragment and its presenter's
            // events.
            default: {
                FragmentNotificationDetail fragment = (FragmentNotificationDetail) target;
                TransactionDetail detail = (TransactionDetail) arg;
                NotificationDetailPresenter viewModel = fragment.getDetailViewModel();
                Object jsonUtil = fragment.utilityLazy$delegate;
                if (viewModel.homeUseCase.getUserRole().length() > 0) {
                    // "Cashier" must match exactly. Any other non-empty role sends the full
                    // serialized detail instead of the four refund fields.
                    if (fragment.getDetailViewModel().homeUseCase.getUserRole().equals("Cashier")) {
                        NotificationDetailPresenter sharedViewModel = fragment.getDetailViewModel();
                        Gson gson = (Gson) ((Lazy) jsonUtil).getValue();
                        String amountTotal = detail.getAmountTotal();
                        String referenceNumber = detail.getReferenceNumber();
                        String customerPan = detail.getCustomerPan();
                        String transactionId = detail.getTransactionId();
                        String json = gson.toJson(new RefundApprovalPassedData(transactionId, amountTotal,
                                referenceNumber, customerPan));
                        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                        sharedViewModel.refundApprovalEvent.k(new ConsumableEvent(json));
                    } else {
                        NotificationDetailPresenter sharedViewModel2 = fragment.getDetailViewModel();
                        String json2 = ((Gson) ((Lazy) jsonUtil).getValue()).toJson(detail);
                        Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                        sharedViewModel2.transactionDetailEvent.k(new ConsumableEvent(json2));
                    }
                }
                return unit;
            }
        }
    }
}
