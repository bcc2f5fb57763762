/*
 * Starts the Koin container once per process, using a lock on the global context: inside it the
 * container is registered globally, bound to this Android context, the registrar holder is touched
 * and eager singletons are built.
 */
package com.nornetia.qram

import android.app.Application
import app.di.RegistrarHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext as a_2
import org.koin.core.error.KoinAppAlreadyStartedException as j_2

open class MainApplication : Application() {

    final override fun onCreate() {
        super.onCreate()
        val lock = a_2
        // The container is started only when none is running yet
        if (a_2.getOrNull() == null) {
            synchronized(lock) {
                val application = KoinApplication.init()
                // This check is repeated inside the lock because another thread may have started a
                // container after the first check; in that case an exception is thrown.
                if (a_2.getOrNull() != null) {
                    throw j_2("A Koin Application has already been started")
                }
                a_2.startKoin(application)
                application.androidContext(this)
                // Forces the lazy initialisation
                RegistrarHolder.registrar.value
                // This runs after the context is bound, so eager definitions can already resolve
                // it.
                application.koin.createEagerInstances()
            }
        }
    }
}
