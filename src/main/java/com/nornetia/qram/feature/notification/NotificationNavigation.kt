package com.nornetia.qram.feature.notification

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.nornetia.qram.R

/** The controller of the navigation host this fragment sits in. */
fun Fragment.getNavController(): NavController = NavHostFragment.findNavController(this)

/** Leaves the notification screens for home, clearing the back stack up to and with home. */
fun popUpTo(): NavOptions = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
