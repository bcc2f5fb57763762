/*
 * Full-screen activity that shows a help-centre page in a WebView. onCreate inflates the layout by
 * resource ID and builds ToggleRootBinding by hand, failing fast if the web view is absent. It
 * then pads the root for system bars, configures the WebView, and loads the page for the language
 * stored in preferences. observeData launches PusatBantuanPusat on the injected "io" dispatcher.
 * The companion loads a native library when the class is first initialised.
 */
package com.nornetia.qram.feature.profile.pusatbantuan

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.fragment.BaseActivity
import app.helpcenter.PusatBantuanViewModel
import app.jobs.PusatBantuanPusat
import app.ui.binding.ToggleRootBinding
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import app.window.WindowUtils
import com.nornetia.qram.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ui.WebViewClientImpl

class PusatBantuanActivity: BaseActivity() {
    private val appComponent by inject<PusatBantuanViewModel>()

    private val ioDispatcher by inject<CoroutineDispatcher>(named("io"))

    lateinit var binding: ToggleRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.cb_activity_rtl_right_to_left_start, R.anim.cb_activity_rtl_right_to_left_end)
        // The binding is built by hand: look up the child view, then throw with its resource name
        // if it is missing.
        val rootView = layoutInflater.inflate(2131558489, null, false)
        val webView = ViewBindingUtils.findChildViewById(rootView, 2131362659) as WebView?
        if (webView == null) {
            val resourceName = rootView.resources.getResourceName(2131362659)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        val layout = rootView as FrameLayout
        binding = ToggleRootBinding(0, webView, layout)
        setContentView(layout)
        val root = binding.rootGroup as FrameLayout
        WindowUtils.setActivityFullscreen(window)

        // Left, right and bottom padding follow the system bars, and the top is left at zero so
        // content draws under the top bar. Because the insets ignore visibility, the padding stays
        // even while the bars are hidden. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val bar = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
            view.apply {
                setPadding(bar.left, 0, bar.right, bar.bottom)
            }
            insets
        }

        (binding.contentView as WebView).apply {
            webViewClient = WebViewClientImpl(this@PusatBantuanActivity, 1)
            settings.apply {
                domStorageEnabled = true
                allowContentAccess =  true
                allowFileAccess = true
                loadsImagesAutomatically = true
                javaScriptEnabled = true
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // The preference key is used exactly as written; an absent value becomes "".
        val lang = (appComponent as PusatBantuanViewModel).useCase.sharedHelper.preferenceHelper.preferences
            .sharedPreferences.getString("change languange key", "") ?: ""
        // Only "en" and "in" load a page. Any other value, including "", leaves the WebView empty.
        if (lang == "en") {
            (binding.contentView as WebView).loadUrl("https://www.bank.example/en/digital-channel/merchant-qr/pusat-bantuan-merchant")
        }
        else if (lang == "in") {
            (binding.contentView as WebView).loadUrl("https://www.bank.example/id/digital-channel/merchant-qr/pusat-bantuan-merchant")
        }
    }

    override fun observeData() {
        lifecycleScope.launch(ioDispatcher as CoroutineDispatcher, block = PusatBantuanPusat(this, null, 21))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * This runs once, when the activity class is initialised. A missing library raises
         * UnsatisfiedLinkError at that point.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }
}
