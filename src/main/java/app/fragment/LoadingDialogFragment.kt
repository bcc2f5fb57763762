/*
 * Base fragment that owns a non-cancelable loading dialog showing an animated GIF. The dialog is
 * built on attach, rebuilt on demand, and shown or dismissed through setLoadingHidden. The
 * fragment also offers navigation helpers: a guarded action dispatch, a back-press hook tied to
 * the view lifecycle, and a jump to the login screen that finishes the current activity.
 */
package app.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.Fragment as q_2
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.nornetia.qram.R
import com.nornetia.qram.feature.login.LoginActivity
import androidx.navigation.NavDirections as B_2

abstract class LoadingDialogFragment : q_2() {

    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var dialogBuilder: AlertDialog.Builder? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogBuilder = createLoadingBuilder(context)
        // A transparent window background leaves only the inflated layout visible, and with cancel
        // and outside-touch disabled, back presses and taps outside do not close the dialog.
        dialog = dialogBuilder!!.create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, so the dialog does not outlive the fragment's view.
        dialog?.dismiss()
        super.onDestroyView()
    }

    fun dispatchAction(action: B_2): Unit? {
        val controller = NavHostFragment.findNavController(this)
        // Navigates and returns Unit only when the current destination defines the action;
        // otherwise it returns null. This avoids the exception NavController throws for an action
        // unknown to the current destination, for example after a double tap has already moved on.
        return controller.currentDestination?.getAction(action.actionId)?.let {
            controller.navigate(action.actionId, action.arguments, null)
        }
    }

    fun observeResult(callback: () -> Unit) {
        // Registered against viewLifecycleOwner, so the back-press callback is removed when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, HomeView(callback))
    }

    fun navigateToLogin() {
        val activity = requireActivity()
        val intent = Intent(activity, LoginActivity::class.java).apply {
            // CLEAR_TOP reuses an existing LoginActivity in the task and drops the activities
            // above it; the current activity is finished afterwards either way.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivity(intent, null)
        activity.finish()
    }

    fun setLoadingHidden(hidden: Boolean) {
        // Showing a dialog on a finishing or destroyed activity fails, so the call is skipped in
        // that case.
        if (requireActivity().isFinishing || requireActivity().isDestroyed) return

        // Rebuilds the dialog with the same settings as onAttach when either instance is missing.
        if (dialogBuilder == null || dialog == null) {
            dialogBuilder = createLoadingBuilder(requireContext())
            dialog = dialogBuilder!!.create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }

        // true dismisses the loading dialog, false shows it
        if (hidden) {
            dialog?.dismiss()
        } else {
            dialog?.show()
        }
    }

    companion object {
        @JvmStatic
        fun createLoadingBuilder(context: Context): AlertDialog.Builder {
            // Inflated without a parent because the dialog supplies its own window.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            val imgLoading = dialogView.findViewById<ImageView>(R.id.imgLoading)

            return AlertDialog.Builder(context).apply {
                setView(dialogView)

                // Glide animates the GIF into the image view, bound to the given context.
                Glide
                    .with(context)
                    .asGif()
                    .load(R.drawable.uifound_loading)
                    .into(imgLoading)
            }
        }
    }
}
