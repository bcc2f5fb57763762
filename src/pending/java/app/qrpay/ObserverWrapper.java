/*
 * Adapts a function object into an androidx LiveData Observer so that a handler can be registered
 * on LiveData. The kind field picks which concrete handler type the function is cast to. onChanged
 * forwards each emitted value to that handler's invoke, and getFunction exposes the handler
 * through FunctionAdapter. equals and hashCode delegate to the handler, so two wrappers around the
 * same handler are treated as the same observer by any code that compares observers with equals.
 */
package app.qrpay;

import app.forgotpass.captcha.CaptchaResultCallback;
import app.fragment.PresenterCallback;
import app.home.presenter.HomeFragmentHandler;
import app.profile.ProfileUiAction;
import app.security.ResultHandler;

import androidx.lifecycle.Observer;

import functions.Function2;

import internal.FunctionAdapter;

/**
 * Wraps a Function2 as a LiveData Observer. kind only selects which cast is applied to function.
 * Kinds 0, 4 and any unlisted value all use the app.security ResultHandler.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Fixed at construction, and every method switches on it. For example, kind 3 paired with a
     * PresenterCallback builds without error, but getFunction, onChanged, equals and hashCode then
     * each throw ClassCastException.
     */
    public final int kind;
    /**
     * The wrapped handler is final and only read, never replaced, so the cases always see the same
     * object.
     */
    public final Function2 function;

    /**
     * The type is not checked here; a function that does not match its kind fails on first use.
     */
    public ObserverWrapper(Function2 cls, int i) {
        // There is no range check, so a negative value or one above 6 lands in the default
        // branches of every switch.
        this.kind = i;
        this.function = cls;
    }

    @Override
    public final Function2 getFunction() {
        // The cast only checks the type and returns the same reference, so for every kind the
        // result is identical to function.
        switch (this.kind) {
            case 0:
                return (ResultHandler) this.function;
            case 1:
                return (PresenterCallback) this.function;
            case 2:
                return (CaptchaResultCallback) this.function;
            case 3:
                return (historylist.ResultHandler) this.function;
            case 4:
                return (ResultHandler) this.function;
            case 5:
                return (HomeFragmentHandler) this.function;
            case 6:
                return (ProfileUiAction) this.function;
            default:
                return (ResultHandler) this.function;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value that LiveData delivers goes straight to the handler's invoke. The return
        // after each call keeps control from falling through into the next case.
        switch (this.kind) {
            case 0:
                ((ResultHandler) this.function).invoke(obj);
                return;
            case 1:
                ((PresenterCallback) this.function).invoke(obj);
                return;
            case 2:
                ((CaptchaResultCallback) this.function).invoke(obj);
                return;
            case 3:
                ((historylist.ResultHandler) this.function).invoke(obj);
                return;
            case 4:
                ((ResultHandler) this.function).invoke(obj);
                return;
            case 5:
                ((HomeFragmentHandler) this.function).invoke(obj);
                return;
            case 6:
                ((ProfileUiAction) this.function).invoke(obj);
                return;
            default:
                ((ResultHandler) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. A plain
                // Observer lambda therefore compares unequal even if it runs the same handler.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                // Only the handlers are compared, not the wrappers' kinds, so a kind 0 wrapper and
                // a kind 4 wrapper around the same ResultHandler are equal. Calling getFunction on
                // the other wrapper can itself throw if that wrapper's kind and function do not
                // match.
                return ((ResultHandler) this.function).equals(((FunctionAdapter) obj).getFunction());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((PresenterCallback) this.function).equals(((FunctionAdapter) obj).getFunction());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((CaptchaResultCallback) this.function).equals(((FunctionAdapter) obj).getFunction());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((historylist.ResultHandler) this.function).equals(((FunctionAdapter) obj).getFunction());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ResultHandler) this.function).equals(((FunctionAdapter) obj).getFunction());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((HomeFragmentHandler) this.function).equals(((FunctionAdapter) obj).getFunction());
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ProfileUiAction) this.function).equals(((FunctionAdapter) obj).getFunction());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ResultHandler) this.function).equals(((FunctionAdapter) obj).getFunction());
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the handler, which matches equals comparing only handlers. Equal wrappers
        // therefore produce equal hash codes regardless of their kind.
        switch (this.kind) {
            case 0:
                return ((ResultHandler) this.function).hashCode();
            case 1:
                return ((PresenterCallback) this.function).hashCode();
            case 2:
                return ((CaptchaResultCallback) this.function).hashCode();
            case 3:
                return ((historylist.ResultHandler) this.function).hashCode();
            case 4:
                return ((ResultHandler) this.function).hashCode();
            case 5:
                return ((HomeFragmentHandler) this.function).hashCode();
            case 6:
                return ((ProfileUiAction) this.function).hashCode();
            default:
                return ((ResultHandler) this.function).hashCode();
        }
    }
}
