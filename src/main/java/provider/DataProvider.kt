package provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Messages for the user (errors of the home loads); the screen shows each one in a snackbar.
 */
class DataProvider {
    private val messages = MutableLiveData<String>()

    fun createLiveData(): LiveData<String> = messages

    fun postMessage(message: String) {
        messages.postValue(message)
    }
}
