package ext

import android.content.Context
import android.view.animation.Animation
import app.util.AppUtils

/** The enter animation (R.anim.enter_anim) of the transaction detail's title. */
fun Context.loadEnterAnimation(): Animation = AppUtils.loadEnterAnimation(this)

/** The exit animation (R.anim.exit_anim) of the transaction detail's status block. */
fun Context.loadExitAnimation(): Animation = AppUtils.loadExitAnimation(this)
