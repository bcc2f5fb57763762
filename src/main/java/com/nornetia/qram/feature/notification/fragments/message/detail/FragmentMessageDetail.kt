/*
 * Shows one notification message decoded from a JSON navigation argument: its title, description
 * and image, with a back button that navigates to the notification list. setupUi decodes the same
 * argument again. For a notificationStatus of "trx" or "msg" it calls
 * refreshProvider.update(false), and it makes system back pop the back stack.
 */
package com.nornetia.qram.feature.notification.fragments.message.detail

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.fragment.BaseBindingFragment2
import app.tasks.SettingsViewModel
import app.notification.FragmentMessageDetailArgs
import app.notification.ImageLoaderViewModel
import app.ui.binding.FragmentMessageDetailBinding
import extensions.setClickAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.response.Notification
import com.nornetia.qram.feature.notification.getNavController
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FragmentMessageDetail: BaseBindingFragment2<FragmentMessageDetailBinding>() {
    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessageDetailBinding =
        FragmentMessageDetailBinding::inflate
    private val imageLoaderProvider: ImageLoaderViewModel by inject { parametersOf(requireContext()) }
    private val gsonProvider: Gson by inject()
    private val argsViewModel by navArgs<FragmentMessageDetailArgs>()
    private val refreshProvider: SettingsViewModel by inject()
    override fun observeState() {
        // The safe calls below leave title and description empty when the decode yields null.
        val stsValue = gsonProvider.fromJson(argsViewModel.argument, Notification::class.java)
        requireBinding().title.text = stsValue?.title
        requireBinding().description.text = stsValue?.description
        val imageLoader = imageLoaderProvider.imageLoader
        val imageView = requireBinding().image
        val image = stsValue?.image
        try {
            // Thrown so that a missing image is reported through the same catch as a failed load.
            if (image == null) {
                throw IllegalArgumentException("Image is null")
            }
            // Backticks are needed because as is a Kotlin keyword; the request loads a Drawable
            // with the shared options, crops it to fill the view and disables the transition
            // animation.
            imageLoader.requestManager.`as`(Drawable::class.java).load(image).apply(imageLoader.requestOptions)
                .centerCrop().dontAnimate().into(imageView)
        } catch (e: Exception) {
            // A missing or failing image is only reported, the rest of the screen still shows
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        requireBinding().back.setClickAction { getNavController().navigate(R.id.action_fragmentMessageDetail_to_notificationFragment) }
    }

    override fun setupUi() {
        val stsValue = gsonProvider.fromJson(argsViewModel.argument, Notification::class.java)

        if(stsValue != null) {
            // A null, empty or any other status leaves the refresh untouched.
            if(!stsValue.notificationStatus.isNullOrEmpty()) {
                when (stsValue.notificationStatus) {
                    "trx", "msg" -> refreshProvider.update(false)
                }
            }
        }

        // System back pops one entry, while the back button above navigates by an action.
        setOnBackPressed { getNavController().popBackStack() }
    }


}
