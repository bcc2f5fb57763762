package app.tasks

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import app.datastore.DataStoreHelper
import com.nornetia.qram.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

/** Issue 10: the amount words, their raw clips and the ring-sound setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSpeechTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun amountIsSpelledInIndonesianWords() {
        assertEquals("dua belas ribu lima ratus", NumberSpeller.spell(12500))
        assertEquals("seratus sebelas", NumberSpeller.spell(111))
        assertEquals("seribu", NumberSpeller.spell(1000))
    }

    @Test
    fun everyWordHasItsRawClip() {
        assertEquals(20, NumberSpeller.wordResIds.size)
        for ((word, id) in NumberSpeller.wordResIds) {
            val resId = id as Int
            assertEquals("raw", context.resources.getResourceTypeName(resId))
            assertEquals(word, context.resources.getResourceEntryName(resId))
            context.resources.openRawResource(resId).use { assertTrue(it.available() > 1000) }
        }
        assertEquals(R.raw.rupiah, NumberSpeller.wordResIds["rupiah"])
    }

    @Test
    fun ringSoundSettingIsWrittenAndObserved() {
        val dir = Files.createTempDirectory("push-ds").toFile()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") }
        val viewModel = SettingsViewModel(DataStoreHelper(store), scope)
        val seen = mutableListOf<Any?>()
        val liveData = viewModel.createLiveData()
        val observer = Observer<Any?> { seen.add(it) }
        liveData.observeForever(observer)
        viewModel.update(true)
        val end = System.currentTimeMillis() + 5000
        while (seen.lastOrNull() != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        liveData.removeObserver(observer)
        assertEquals(true, seen.last())
    }
}
