/*
 * Wraps one of several deferred lookups behind a no-argument call(), chosen by mode and fed by two
 * untyped objects that each branch casts to its own types. Most modes call resolve on what c_2.r
 * returns for the host screen in first, passing second as the middle argument and the wanted class
 * last. Mode 1 registers a callback and mode 3 fills a lazy cache. Modes 4 and default pass second
 * as the first resolve argument instead. Objects of the wrong type for the mode fail with
 * ClassCastException when call() runs, not at construction.
 */
package app.forcechange;

import encoding.EncodeResult;

import coroutines.DispatcherProvider;

import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;
import com.nornetia.qram.feature.login.login.FragmentLogin;
import com.nornetia.qram.feature.main.MainActivity;
import com.nornetia.qram.feature.notification.fragments.message.detail.FragmentMessageDetail;
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail;
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;
import com.nornetia.qram.feature.otp.success.SuccessForgotPassFrag;
import com.nornetia.qram.feature.owner.OwnerFragment;
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail;
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;

import home.HomeCalendarAction;
import home.HomeCalendarViewModel;
import home.HomeFragment;
import app.home.HomeViewModel;

import inputotp.CustomOtpAction;
import inputotp.CustomOtpViewModel;

import instances.LazyInstance;

import messagedetail.MessageDetailAction;
import messagedetail.MessageDetailViewModel;

import notification.NotificationAction;
import notification.NotificationFragment;
import notification.NotificationMessageViewModel;
import notification.NotificationViewModel;

import notificationdetail.NotificationDetailAction;
import notificationdetail.NotificationDetailViewModel;

import otpsuccess.SuccessForgotPassAction;
import otpsuccess.SuccessForgotPassViewModel;

import owner.OwnerAction;
import owner.OwnerViewModel;

import profile.ProfileDetailAction;
import profiledetail.ProfileDetailViewModel;

import qualifiers.DefaultQualifier;

import h5.Unit;

import navigation.ListenerCallback;
import navigation.ListenerHolder;

import app.login.observers.LoginAction;
import app.login.observers.LoginViewModel;

import app.newpass.NewPassFirstStepPresenter;
import app.newpass.NewPassStepCallback;

import internal.ClassRef;

public final class DependencyResolverAction extends internal.AbstractLambda implements functions.Callback {

    /**
     * Both fields hold whatever the constructor receives, and their meaning depends entirely on
     * mode.
     */
    public final Object first;
    public final Object second;
    public final int mode;

    public DependencyResolverAction(int i7, Object obj, Object obj2) {
        super(0);
        this.mode = i7;
        this.first = obj;
        this.second = obj2;
    }

    @Override // functions.Callback
    public final Object call() {
        Object obj;
        // Modes 0 to 15 have their own branch. Any other value, negative ones included, falls to
        // default and is read as a PusatBantuanActivity with a DefaultQualifier.
        switch (this.mode) {
            case 0:
                // A null first argument with the action in the middle is the pattern the view
                // model branches below share; only the host cast, the action type and the target
                // class change.
                return com.bumptech.glide.c_2.r((ForceChangeFragment) this.first).resolve(null, (ForceChangeAction) this.second, ClassRef.toKotlinClass(ForceChangePresenter.class));
            case 1:
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                ListenerCallback listenerCallback = (ListenerCallback) this.second;
                // Registration happens on every call(), and the result is Unit rather than
                // anything returned by register.
                listenerHolder.register(listenerCallback);
                return Unit.INSTANCE;
            case 2:
                return com.bumptech.glide.c_2.r((FragmentLogin) this.first).resolve(null, (LoginAction) this.second, ClassRef.toKotlinClass(LoginViewModel.class));
            case 3:
                LazyInstance lazyInstance = (LazyInstance) this.first;
                EncodeResult encodeResult = (EncodeResult) this.second;
                // The value is computed only while cached is null: the first call stores invoke's
                // result and later calls skip invoking. If invoke yields null, the next call
                // computes again. The branch returns Unit, never the cached value.
                if (lazyInstance.cached == null) {
                    obj = lazyInstance.invoke(encodeResult);
                    lazyInstance.cached = obj;
                }
                return Unit.INSTANCE;
            case 4:
                // Here second is the qualifier and the middle argument is null, the reverse of the
                // action-based branches.
                return com.bumptech.glide.c_2.r((MainActivity) this.first).resolve((DefaultQualifier) this.second, null, ClassRef.toKotlinClass(DispatcherProvider.class));
            case 5:
                // Modes 5 and 6, like 8 and 9, take the same host and action but resolve different
                // classes, so which object comes back depends only on the mode.
                return com.bumptech.glide.c_2.r((HomeFragment) this.first).resolve(null, (HomeCalendarAction) this.second, ClassRef.toKotlinClass(HomeViewModel.class));
            case 6:
                return com.bumptech.glide.c_2.r((HomeFragment) this.first).resolve(null, (HomeCalendarAction) this.second, ClassRef.toKotlinClass(HomeCalendarViewModel.class));
            case 7:
                return com.bumptech.glide.c_2.r((FragmentMessageDetail) this.first).resolve(null, (MessageDetailAction) this.second, ClassRef.toKotlinClass(MessageDetailViewModel.class));
            case 8:
                return com.bumptech.glide.c_2.r((NotificationFragment) this.first).resolve(null, (NotificationAction) this.second, ClassRef.toKotlinClass(NotificationViewModel.class));
            case 9:
                return com.bumptech.glide.c_2.r((NotificationFragment) this.first).resolve(null, (NotificationAction) this.second, ClassRef.toKotlinClass(NotificationMessageViewModel.class));
            case 10:
                return com.bumptech.glide.c_2.r((FragmentNotificationDetail) this.first).resolve(null, (NotificationDetailAction) this.second, ClassRef.toKotlinClass(NotificationDetailViewModel.class));
            case 11:
                return com.bumptech.glide.c_2.r((CustomOtpFragment) this.first).resolve(null, (CustomOtpAction) this.second, ClassRef.toKotlinClass(CustomOtpViewModel.class));
            case 12:
                return com.bumptech.glide.c_2.r((NewPassFirstStepFrag) this.first).resolve(null, (NewPassStepCallback) this.second, ClassRef.toKotlinClass(NewPassFirstStepPresenter.class));
            case 13:
                return com.bumptech.glide.c_2.r((SuccessForgotPassFrag) this.first).resolve(null, (SuccessForgotPassAction) this.second, ClassRef.toKotlinClass(SuccessForgotPassViewModel.class));
            case 14:
                return com.bumptech.glide.c_2.r((OwnerFragment) this.first).resolve(null, (OwnerAction) this.second, ClassRef.toKotlinClass(OwnerViewModel.class));
            case 15:
                return com.bumptech.glide.c_2.r((FragmentProfileDetail) this.first).resolve(null, (ProfileDetailAction) this.second, ClassRef.toKotlinClass(ProfileDetailViewModel.class));
            default:
                return com.bumptech.glide.c_2.r((PusatBantuanActivity) this.first).resolve((DefaultQualifier) this.second, null, ClassRef.toKotlinClass(DispatcherProvider.class));
        }
    }

    /**
     * Builds the registration case directly: mode is set to 1, so call() registers
     * listenerCallback on listenerHolder.
     */
    public DependencyResolverAction(ListenerHolder listenerHolder, ListenerCallback listenerCallback, boolean flag) {
        super(0);
        this.mode = 1;
        this.first = listenerHolder;
        this.second = listenerCallback;
    }
}
