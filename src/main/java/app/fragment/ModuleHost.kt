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
     * afterwards use its strings, and stores it as the chosen language.
     */
    fun setLanguage(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        // The choice is kept in the stored settings, where the screens read it back on their next
        // start (the login's language switch restarts its activity right after this call).
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<app.prefs.PreferenceStore>()
            ?.setString("change languange key", language)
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
