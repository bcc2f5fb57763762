package com.nornetia.qram.feature.login

import A0.M_2
import D5.u_2
import D5.z_2
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.C_2
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Q_2
import base.InsetsListener
import app.fragment.ModuleHost
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.R
import app.ui.binding.LinearRootBinding
import entry.AppUpdateListener
import entry.LoginDataManager
import app.login.LoginServiceFactory
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import app.coroutine2.MultiStateSuspendLambda
import p2.b_2
import providers.UpdateManagerProvider
import app.security.BackendTask
import support.DependencyLookup
import ui.DialogClickListener

/**
 * Login host activity. The companion init loads the native library once per process, before any
 * instance code runs.
 */
class LoginActivity : ModuleHost() {

    lateinit var binding: LinearRootBinding
    private val dataManager: LoginDataManager by M_2.r(LoginServiceFactory(this, 16))
    private val ioDispatcher: u_2 by M_2.r(DependencyLookup(this, n6.a_2("io"), 29))
    private val appUpdateManager: H2.e_2 by lazy(UpdateManagerProvider(this, 7))


    companion object {
        @JvmField
        val encodedKeys = arrayOf(
                "ZgjslF2WbTbGz2brAZDQeiW9zKs/YQqj5P9ueYcMUOg=",
                "t2wd3P336FV//SP5ys3jsMvstP/zWtDC+Q144c9W66c="
        );
        @JvmField
        val emptyStrings = arrayOf<String>()

        init {
            System.loadLibrary("native-lib")
        }
        // Held in the companion, so every onCreate replaces it with the registration of the newest
        // instance.
        lateinit var launcher : ActivityResultLauncher<IntentSenderRequest>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags below let content draw behind a transparent status bar; the insets listener on
        // the root later supplies the padding.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        this.window.statusBarColor = Color.TRANSPARENT
        // Clearing only the light-status-bar bit keeps the other visibility flags just set and
        // makes the status bar icons light.
        val  i = this.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        this.window.decorView.systemUiVisibility = i
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; onResume makes the same check each time the activity returns
        // to the front.
        appUpdateManager.a().c(c2.i_2.a, BackendTask(AppUpdateListener(this, 1), 9))
        launcher = registerForActivityResult(C_2(4), BackendTask(this, 10))
        // A blank or empty stored language falls back to "in".
        if (!B5.e_2.K(dataManager.prefs.language) && dataManager.prefs.language.isNotEmpty()) {
            setLanguage(dataManager.prefs.language)
        } else {
            setLanguage("in")
        }
        val view = layoutInflater.inflate(2131558428, null, false)
        // Fails fast with the resource name if the layout lacks the required container.
        if (H2.b_2.h<FragmentContainerView>(view, 2131362354) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362354))
        }
        val layout = view as LinearLayout
        binding = LinearRootBinding(layout)
        setContentView(layout)

        M.C_2.l(binding.root, InsetsListener(16))
        val info = g1_2(5, false)
        info.k = "watcher@mail.example"
        info.l = emptyStrings
        val config = C0.b_2(info)
        val receiver = C0.c_2(this)
        val lb = h0.b_2.a(this)
        val actionBytes = byteArrayOf(125, 15, -8, 54, -23, -46, 0, 117, 20, -40, 54)
        // Decodes the action bytes in place before the filter is built
        C0.c_2.a(actionBytes, byteArrayOf(18, 126, -98, 126, -107, -63, 73, 85, 90, -98, 121))
        val charset: Charset = StandardCharsets.UTF_8
        val filter = IntentFilter(String(actionBytes, charset).intern())
        // Registers the receiver for every action of the filter
        synchronized(lb.b) {
            val entry = h0.a_2(filter, receiver)
            var entries = lb.b[receiver] as ArrayList<h0.a_2>?
            if (entries == null) {
                entries = ArrayList<h0.a_2>(1)
                lb.b[receiver] = entries
            }
            entries.add(entry)
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var entries2 = lb.c[action] as ArrayList<h0.a_2>?
                if (entries2 == null) {
                    entries2 = ArrayList<h0.a_2>(1)
                    lb.c[action] = entries2
                }
                entries2.add(entry)
            }
        }
        N1.a_2.I(this, config)
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager.a().c(c2.i_2.a, BackendTask(AppUpdateListener(this, 0), 8))
    }

    override fun onStartObserving() {
        z_2.j(
            Q_2.e(this),
            ioDispatcher,
            MultiStateSuspendLambda(this, null, 18),
            2
        )
    }

    /**
     * Builds the dialog on R.style.AlertDialogTheme with the root-detection title and message and
     * one OK button.
     */
    fun showDialog() {
        val builder = b_2(ContextThemeWrapper(this, R.style.AlertDialogTheme))
        val p = builder.k as f.b_2
        p.d = getString(R.string.root_detect_title)
        p.f = getString(R.string.root_detect_msg)
        p.k = false
        builder.f(getString(R.string.ok), DialogClickListener(this, 1))
        builder.e()

    }

}
