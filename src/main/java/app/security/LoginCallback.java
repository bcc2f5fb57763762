package app.security;

import com.nornetia.qram.feature.login.LoginActivity;

/**
 * Interface that defines callback methods for handling events
 * related to the login process.
 *<p>
 *     This interface provides two callback methods:
 *     <ul>
 *         <li>{@link #onCancel()}: Called when the login process is canceled.</li>
 *         <li>{@link #onLoginEvent(LoginActivity)}: Called when a login event occurs.</li>
 *     </ul>
 */
public interface LoginCallback {

    /**
     * Called when the login process is canceled.
     */
    void onCancel();
    /**
     * Called when a login event occurs.
     *
     * @param activity The {@link LoginActivity} instance where the login event occurred.
     */
    void onLoginEvent(LoginActivity activity);

}
