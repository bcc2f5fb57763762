package com.nornetia.qram

import D1.j_2
import D1.n_2
import M5.g
import O2.d
import android.app.Application
import app.di.DiRoot
import app.security.ResourceCompat
import g6.a_2
import app.heartbeat.e_2

open class MainApplication : Application() {

    /**
     * Marked final so a subclass cannot skip or reorder this startup.
     */
    final override fun onCreate() {
        super.onCreate()
        val lock = a_2.a
        // The container is started only when none is running yet
        if (a_2.b == null) {
            // The check is repeated under the lock. If another thread started first, this throws
            // rather than replacing the stored value.
            synchronized(lock) {
                val application = d(12)
                if (a_2.b != null) {
                    throw j_2("A Koin Application has already been started")
                }
                a_2.b = application.k as n_2
                val container = application.k as n_2
                if ((container.m as e_2).r(2)) {
                    val logger = container.m as e_2
                    logger.o(2, "[init] declare Android Context")
                }
                // This application instance goes into its own module, which is loaded before the
                // root value is read.
                val declaration = g(this, 2)
                val module = l6.a_2()
                declaration.invoke(module)
                n_2.z(container, ResourceCompat.singletonList(module))
                // Forces the lazy initialisation
                DiRoot.instance.value
                application.t()
            }
        }
    }
}
