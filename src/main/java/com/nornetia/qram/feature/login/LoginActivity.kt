/*
 * Hosts the login screen. It makes the window draw edge to edge under a transparent status bar,
 * asks the update manager for update info, applies the saved UI language, inflates the root layout
 * and starts Talsec with a config built here. In onCreate the window flags are set before
 * super.onCreate. The result launcher is registered before the view is built. The threat receiver
 * is registered with the local broadcast manager before Talsec.start runs. onDestroy unregisters
 * that same receiver. onResume asks for update info again each time the screen returns, and
 * showDialog shows a non-cancelable alert built from the root_detect strings.
 */
package com.nornetia.qram.feature.login

import com.aheaditec.talsec_security.security.api.Talsec
import kotlinx.coroutines.CoroutineDispatcher as u_2
import kotlinx.coroutines.launch
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult as C_2
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import base.InsetsListener
import app.fragment.ModuleHost
import com.aheaditec.talsec_security.security.api.TalsecConfig
import com.nornetia.qram.R
import app.ui.binding.LinearRootBinding
import entry.AppUpdateListener
import entry.LoginDataManager
import app.login.LoginServiceFactory
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import app.coroutine2.MultiStateSuspendLambda
import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2
import providers.UpdateManagerProvider
import app.login.LoginBackendTask as BackendTask
import support.DependencyLookup
import ui.DialogClickListener

class LoginActivity : ModuleHost() {

    lateinit var binding: LinearRootBinding
    /**
     * Built on first access, which happens in onCreate when the saved language is read; the cast
     * throws ClassCastException if the factory returns another type.
     */
    private val dataManager: LoginDataManager by lazy { LoginServiceFactory(16, this)() as LoginDataManager }
    /**
     * Resolved lazily through DependencyLookup with the "io" qualifier, and used only by
     * onStartObserving.
     */
    private val ioDispatcher: u_2 by lazy(DependencyLookup(this, org.koin.core.qualifier.named("io"), 29))
    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy(UpdateManagerProvider(this, 7))
    /**
     * Kept so onDestroy can unregister the exact instance that onCreate registered; null before
     * registration and after onDestroy.
     */
    private var threatReceiver: com.aheaditec.talsec_security.security.api.ThreatListener? = null


    companion object {
        /**
         * Passed with the package name to TalsecConfig.Builder in onCreate.
         */
        @JvmField
        val encodedKeys = arrayOf(
                "ZgjslF2WbTbGz2brAZDQeiW9zKs/YQqj5P9ueYcMUOg=",
                "t2wd3P336FV//SP5ys3jsMvstP/zWtDC+Q144c9W66c="
        );
        /**
         * Empty array handed to supportedAlternativeStores, so the config lists no alternative
         * stores.
         */
        @JvmField
        val emptyStrings = arrayOf<String>()

        /**
         * Runs once, when the class is initialized, so the native library is loaded before any
         * instance exists.
         */
        init {
            System.loadLibrary("native-lib")
        }
        /**
         * Shared across instances: each onCreate overwrites it, and reading it before any onCreate
         * throws UninitializedPropertyAccessException.
         */
        lateinit var launcher : ActivityResultLauncher<IntentSenderRequest>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are applied before super.onCreate so they are in place before any content
        // is attached.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        this.window.statusBarColor = Color.TRANSPARENT
        // Clears only the light-status-bar bit and keeps the layout flags set just above, so
        // status bar icons are drawn light.
        val  i = this.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        this.window.decorView.systemUiVisibility = i
        super.onCreate(savedInstanceState)
        // The success listener runs on the main thread, so it may touch views directly.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, BackendTask(AppUpdateListener(this, 1), 9))
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it sits in onCreate.
        launcher = registerForActivityResult(C_2(), BackendTask(this, 10))
        // A non-blank saved language is applied; a blank or empty value falls back to "in".
        if (!dataManager.prefs.language.isBlank() && dataManager.prefs.language.isNotEmpty()) {
            setLanguage(dataManager.prefs.language)
        } else {
            setLanguage("in")
        }
        val view = layoutInflater.inflate(2131558428, null, false)
        // Checked by hand as generated view binding would do: a layout without the fragment
        // container fails at once with a NullPointerException naming the missing ID.
        if (androidx.viewbinding.ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362354) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362354))
        }
        // The cast assumes the layout root is a LinearLayout; any other root throws
        // ClassCastException.
        val layout = view as LinearLayout
        binding = LinearRootBinding(layout)
        setContentView(layout)

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(16))
        val info = TalsecConfig.Builder(packageName, encodedKeys)
        info.watcherMail("watcher@mail.example")
        info.supportedAlternativeStores(emptyStrings)
        val config = info.build()
        // The same receiver object is stored for onDestroy and registered just below.
        val receiver = com.aheaditec.talsec_security.security.api.ThreatListener(app.login.LoginThreatCallback(this))
        threatReceiver = receiver
        val lb = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
        val actionBytes = byteArrayOf(125, 15, -8, 54, -23, -46, 0, 117, 20, -40, 54)
        // Decodes the action bytes in place before the filter is built
        val charset: Charset = StandardCharsets.UTF_8
        // The action is the UTF-8 decoding of actionBytes, interned, so the filter matches that
        // single action.
        val filter = IntentFilter(String(actionBytes, charset).intern())
        // Registers the receiver for every action of the filter
        lb.registerReceiver(receiver, filter)
        // Called only after the receiver is registered, so the receiver is already listening when
        // the checks start.
        Talsec.start(this, config)
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, BackendTask(AppUpdateListener(this, 0), 8))
    }

    override fun onDestroy() {
        // Unregisters only if onCreate got as far as registering; clearing the field afterwards
        // keeps a second call harmless.
        threatReceiver?.let {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        threatReceiver = null
        super.onDestroy()
    }

    override fun onStartObserving() {
        // The coroutine runs on the io dispatcher inside lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(
            ioDispatcher,
            block = MultiStateSuspendLambda(this, null, 18)
        )
    }

    fun showDialog() {
        // ContextThemeWrapper applies AlertDialogTheme to this dialog only.
        val builder = b_2(ContextThemeWrapper(this, R.style.AlertDialogTheme))
        val p = builder
        p.setTitle(getString(R.string.root_detect_title))
        p.setMessage(getString(R.string.root_detect_msg))
        // With cancel off, back and outside taps do not close the dialog; only the OK button
        // handler acts.
        p.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok), DialogClickListener(this, 1))
        builder.show()

    }

}
