package app.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nornetia.qram.R
import java.util.Locale

/**
 * Base activity of the app's screens (splash, login, main, register web view, help centre).
 * Applies the chosen language, runs the subclass's observer hooks once onCreate has finished and
 * holds the shared loading dialog.
 */
abstract class ModuleHost : AppCompatActivity() {

    private var loadingDialog: AlertDialog? = null

    /**
     * Applies the language code ("in" or "en") to this activity's resources, so views inflated
     * afterwards use its strings.
     */
    fun setLanguage(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The subclass's onCreate has set its content by now.
        initObservers()
        observeData()
        onStartObserving()
        loadInitialData()
    }

    open fun initObservers() {}

    open fun observeData() {}

    open fun onStartObserving() {}

    open fun loadInitialData() {}

    /**
     * true shows the loading dialog, false dismisses it. The dialog cannot be cancelled by the
     * user.
     */
    fun showLoading(show: Boolean) {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: AlertDialog.Builder(this)
            .setView(layoutInflater.inflate(R.layout.dialog_loading, null))
            .create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        loadingDialog = dialog
        if (show) dialog.show() else dialog.dismiss()
    }

    fun setDialogShown(shown: Boolean) = showLoading(shown)

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
