/*
 * Runs a merchant registration flow inside a WebView and exits the activity when the user
 * navigates back to a start page or to one of a fixed set of portal pages. onCreate requests
 * storage permission, builds the binding from the inflated layout and configures the WebView. It
 * then loads the English or Indonesian start page according to the saved language key. The start
 * page addresses come from EncryptedPrefsReader. File uploads use fileCallback, which
 * onActivityResult completes and clears when the result carries fileChooserRequestCode.
 * onBackPressed and onSupportNavigateUp share the same history-then-finish logic, but only Back
 * falls through to default handling when there is no history.
 */
package com.nornetia.qram.feature.registerwebview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import base.InsetsListener
import app.fragment.ModuleHost
import com.bumptech.glide.Glide
import com.nornetia.qram.R
import app.ui.binding.ScrollRootBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import screen.BitMixer
import androidx.viewbinding.ViewBindings
import ui.EncryptedPrefsReader
import ui.FileChooserClient
import ui.ViewClickListener
import ui.WebViewClientImpl

class RegisterWebViewActivity : ModuleHost() {
    lateinit var binding: ScrollRootBinding
    /**
     * A pending file-chooser callback. It is cleared after one delivery, so each pick answers
     * exactly one request.
     */
    @JvmField var fileCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Whatever launches the chooser must use this code, because onActivityResult ignores every
     * other code.
     */
    val fileChooserRequestCode = 100
    /**
     * The Koin dispatcher named "io", which loadInitialData launches on.
     */
    private val dispatchers: CoroutineDispatcher by inject(named("io"))
    private val prefs: EncryptedPrefsReader by inject()
    /**
     * Only read by onBackPressed when the WebView has no history left.
     */
    @JvmField var currentUrl: String? = null
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's storage request.
     */
    private val permissionRequestCode = 3
    private val storagePermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == fileChooserRequestCode && fileCallback != null) {
            // parseResult returns null for a cancelled or empty pick. That null is still
            // delivered, so the page's chooser request is always answered.
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            fileCallback!!.onReceiveValue(results)
            fileCallback = null
        }
    }

    /** The register, English and Indonesian page addresses (WebViewClientImpl reads them). */
    fun getUrls(): EncryptedPrefsReader = prefs

    override fun loadInitialData() {
        lifecycleScope.launch(dispatchers) {
        }
    }

    override fun onBackPressed() {
        // The URL is read after goBack and compared with the three stored start pages and then
        // with five fixed portal pages. A match marks the dialog as shown and closes the screen,
        // and any other page stays open in the WebView.
        if (binding.contentGroup.canGoBack()) {
            binding.contentGroup.goBack()
            val url = binding.contentGroup.url
            if (url == prefs.getEnglishLanguage() ||
                url == prefs.getIndonesianLanguage() ||
                url == prefs.getRegisterValue()
            ) {
                setDialogShown(true)
                finish()
            } else if (url == "https://qr.portal.example/portal-merchant/register-individu?step=4" ||
                url == "https://qr.portal.example/portal-merchant/register/pre-register?qr_type=2" ||
                url == "https://qr.portal.example/portal-merchant/register/pre-register?qr_type=3" ||
                url == "https://qr.portal.example/portal-merchant/portal-merchant/register-individu/thanks-page" ||
                url == "https://qr.portal.example/portal-merchant/portal-merchant/register/thanks-page"
            ) {
                setDialogShown(true)
                finish()
            }
        } else {
            // With no WebView history, default Back handling runs first. currentUrl is then
            // checked against the same five portal pages: only the first check ignores case, and
            // the rest must match exactly.
            super.onBackPressed()
            if (currentUrl != null) {
                if (currentUrl!!.equals("https://qr.portal.example/portal-merchant/register-individu?step=4", ignoreCase = true)) {
                    finish()
                } else if (currentUrl.equals("https://qr.portal.example/portal-merchant/register/pre-register?qr_type=2")) {
                    finish()
                } else if (currentUrl.equals("https://qr.portal.example/portal-merchant/register/pre-register?qr_type=3")) {
                    finish()
                } else if (currentUrl.equals("https://qr.portal.example/portal-merchant/portal-merchant/register-individu/thanks-page")) {
                    finish()
                } else if (currentUrl.equals("https://qr.portal.example/portal-merchant/portal-merchant/register/thanks-page")) {
                    finish()
                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
        val readPermission = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermission = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // The request is made only when both permissions are missing, so having either one granted
        // skips it.
        if (readPermission != PackageManager.PERMISSION_GRANTED && writePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode)
        }

        // The policy is built with no detections set, and installing it replaces whatever VM
        // policy the process had.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // Inflate the screen layout and bind its required child views
        val rootView = layoutInflater.inflate(2131558434, null, false)
        // Each required child view is looked up in the inflated root. A missing one throws a
        // NullPointerException that names its resource.
        val closeImageView = ViewBindings.findChildViewById(rootView, 2131362173) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362173))
        val toolbarView = ViewBindings.findChildViewById(rootView, 2131362512) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362512))
        val webView = ViewBindings.findChildViewById(rootView, 2131362658) as WebView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362658))
        // The four views are passed to the binding in order: root, close image, toolbar and
        // WebView.
        binding = ScrollRootBinding(rootView as LinearLayout, closeImageView, toolbarView, webView, 1)
        setContentView(binding.rootGroup)
        BitMixer.applyEdgeToEdge(window)
        // Draws edge to edge and lets InsetsListener handle the window insets for the root view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootGroup, InsetsListener(0))
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_on_boarding_layout, null, false)
        val loadingImageView = ViewBindings.findChildViewById(view, R.id.gifImageView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gifImageView))
        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(this@RegisterWebViewActivity)
                .setView(view as RelativeLayout)
        Glide.with(this@RegisterWebViewActivity).asGif()
            .load(R.drawable.uifound_loading)
            .centerCrop()
            .into(loadingImageView)
        val loadingDialog = alertDialogBuilder.create()
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        // Page navigation is handled by WebViewClientImpl, and file-input requests go to
        // FileChooserClient. Both receive this activity.
        binding.contentGroup.setWebViewClient(WebViewClientImpl(this, 0))
        binding.contentGroup.setWebChromeClient(FileChooserClient(this))
        // DOM storage, file and content access, and JavaScript are enabled for the registration
        // pages; the lint warning about JavaScript is suppressed on onCreate.
        binding.contentGroup.settings.domStorageEnabled = true
        binding.contentGroup.settings.allowContentAccess = true
        binding.contentGroup.settings.allowFileAccess = true
        binding.contentGroup.settings.loadsImagesAutomatically = true
        binding.contentGroup.settings.javaScriptEnabled = true

        binding.contentGroup.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.contentGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val toolbar = binding.bottomView
        // Making bottomView the support action bar, with home-as-up enabled, routes its Up arrow
        // to onSupportNavigateUp.
        setSupportActionBar(toolbar as Toolbar)

        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        binding.topView.setOnClickListener(ViewClickListener(this@RegisterWebViewActivity, 0))

        // Use the saved language when one is set
        if (!(prefs.loginUseCase.getLanguageKey() == null) && prefs.loginUseCase.getLanguageKey().length != 0) {
            setLanguage(prefs.loginUseCase.getLanguageKey())
            val language = prefs.loginUseCase.getLanguageKey()
            if (language == "en") {
                setDialogShown(false)
                binding.contentGroup.loadUrl(prefs.getEnglishLanguage())
            } else if (language == "in") {
                setDialogShown(false)
                binding.contentGroup.loadUrl(prefs.getIndonesianLanguage())
            }
        } else {
            // No saved language: default to Indonesian
            setLanguage("in")
            setDialogShown(false)
            binding.contentGroup.loadUrl(prefs.getIndonesianLanguage())
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty result means the request was interrupted before the user answered.
            if (grantResults.isEmpty()) {
                // User canceled the dialog
                return
            }

            val readPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Mirrors onBackPressed while history remains. With no history Up does nothing, and the method
     * reports false in every case.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (binding.contentGroup.canGoBack()) {
            binding.contentGroup.goBack()
            val url = binding.contentGroup.url
            if (url == prefs.getEnglishLanguage() ||
                url == prefs.getIndonesianLanguage() ||
                url == prefs.getRegisterValue()
            ) {
                setDialogShown(true)
                finish()
            } else if (url == "https://qr.portal.example/portal-merchant/register-individu?step=4" ||
                url == "https://qr.portal.example/portal-merchant/register/pre-register?qr_type=2" ||
                url == "https://qr.portal.example/portal-merchant/register/pre-register?qr_type=3" ||
                url == "https://qr.portal.example/portal-merchant/portal-merchant/register-individu/thanks-page" ||
                url == "https://qr.portal.example/portal-merchant/portal-merchant/register/thanks-page"
            ) {
                setDialogShown(true)
                finish()
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_CODE = 0

        init {
            // Runs once, when the companion is first initialised. If the library cannot be loaded,
            // an UnsatisfiedLinkError is thrown at that point.
            System.loadLibrary("native-lib")
        }
    }
}
