/*
 * Hosts the main navigation graph and can open a detail screen for a notification message at
 * launch. onCreate asks for the notification permission on Android 13 and later, applies a stored
 * language, inflates the layout and ties the bottom navigation to the NavHostFragment's
 * controller. On a first creation only, the message held by the view model is decoded from JSON.
 * Its messageType then picks the transaction detail or the message detail screen, and the data is
 * passed on as JSON. observeData runs viewModel.updateFcmToken on the injected io dispatcher.
 */
package com.nornetia.qram.feature.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.fragment.ModuleHost
import app.ui.binding.ActivityMainBinding
import app.util.AppUtils
import app.util.BottomNavState
import app.util.MainViewModelImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.NotificationClickValue
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.core.domain.model.response.Notification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class MainActivity : ModuleHost() {
    /**
     * Activity-scoped view model; its message field decides whether a detail screen opens at
     * start.
     */
    private val viewModel by viewModels<MainViewModelImpl>()
    private val gson: Gson by inject()
    val bottomNavState: BottomNavState by inject()


    private val ioDispatcher: CoroutineDispatcher by inject(named("io"))

    /**
     * Registered as a property so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires; the result goes to onPermissionResult.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Assigned in onCreate after the permission and language steps; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.hideStatusBar(window)
        overridePendingTransition(R.anim.bottom_up, R.anim.stay)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )) {
                PackageManager.PERMISSION_GRANTED -> {}
                else -> {
                    // True when the user declined before without blocking further prompts; a
                    // dialog then explains first, and choosing no only dismisses it without
                    // asking.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        MaterialAlertDialogBuilder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
                            .apply {
                                setTitle(getString(R.string.permission_required))
                                setMessage(getString(R.string.permission_needed))
                                setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                                setPositiveButton(getString(R.string.yes)) { _, _ ->
                                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                                show()
                            }
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }

        // An empty stored value leaves the current language as it is; this runs before the layout
        // is inflated below.
        if (bottomNavState.repository.localDataSource.preferences.getString("change languange key") != "") {
            setLanguage(bottomNavState.repository.localDataSource.preferences.getString("change languange key"))
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The content container must hold a NavHostFragment, otherwise the cast throws.
        val navController = (supportFragmentManager.findFragmentById(binding.contentGroup.id) as NavHostFragment).navController

        val navView: BottomNavigationView = findViewById(binding.topView.id)
        navView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // Bottom navigation and its button are only shown on top-level screens
            val isTopLevel = binding.topView.menu.findItem(destination.id) != null
            binding.topView.isVisible = isTopLevel
            binding.bottomView.isVisible = isTopLevel
        }

        binding.bottomView.setOnClickListener {
            getNavController().navigate(R.id.homeFragment)
        }

        // Only on first creation: after recreation the restored back stack already holds any
        // screen opened here, so it is not pushed again.
        if (savedInstanceState == null) checkAndNavigateToInfoModal()

    }

    override fun observeData() {
        lifecycleScope.launch(ioDispatcher) {
            viewModel.updateFcmToken()
        }
    }

    /**
     * Does nothing when the view model has no message. A messageType of "trx" opens the
     * transaction detail with its ids, PAN and total under "passedData". Any other type opens the
     * message detail with title, image and text under "passedValue", and blank strings fill the
     * fields the message lacks.
     */
    private fun checkAndNavigateToInfoModal() {
        val bundle = Bundle()
        val navController = getNavController()

        val receivedMessage = viewModel.message

        if (receivedMessage != null) {
            // Malformed JSON makes Gson throw here, inside onCreate.
            val trDetail = gson.fromJson(
                receivedMessage,
                NotificationClickValue::class.java
            )
            if (trDetail.messageType == "trx") {
                val args = TransactionDetailNavigationValue(
                    trDetail.transactionID,
                    trDetail.referenceId,
                    trDetail.messageType,
                    trDetail.customerPan,
                    trDetail.amountTotal
                )
                bundle.putString("passedData", gson.toJson(args))
                navController.navigate(R.id.fragmentTransactionDetail, bundle)
            } else {
                val args = Notification(
                    "",
                    trDetail.title,
                    "",
                    trDetail.image,
                    trDetail.message,
                    "",
                    "",
                    trDetail.messageType
                )
                bundle.putString("passedValue", gson.toJson(args))
                navController.navigate(R.id.fragmentMessageDetail, bundle)
            }
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {}

    /**
     * Finds the nav host by id on each call; the cast throws if no NavHostFragment is attached
     * there.
     */
    private fun getNavController(): NavController {
        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment
        return hostFragment.navController
    }

    companion object {
        /**
         * Runs once when the class is first initialized, before any instance exists; a missing
         * native library throws UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }

}
