package app.executor

import android.content.Context
import app.di.StorageProvider

object ExecutorUtils {

    /** Deletes the encrypted preferences file, so that they can be created anew. */
    @JvmStatic
    fun clearEncryptedPrefs(context: Context) {
        context.deleteSharedPreferences(StorageProvider.ENCRYPTED_PREFS_NAME)
    }
}
