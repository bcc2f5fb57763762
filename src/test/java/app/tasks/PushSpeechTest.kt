/*
 * Checks three things: NumberSpeller's Indonesian words for amounts, that every word in its
 * resource map names a raw clip of that name, and that SettingsViewModel writes a boolean through
 * a Preferences DataStore. The DataStore test watches for the value to come back through LiveData.
 * That test runs the DataStore on an IO scope. It then polls the main looper until the written
 * value arrives or five seconds pass.
 */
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

/** The amount words, their raw clips and the ring-sound setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSpeechTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun amountIsSpelledInIndonesianWords() {
        // 12500 splits into 12 thousands, "dua belas ribu", and 500, "lima ratus".
        assertEquals("dua belas ribu lima ratus", NumberSpeller.spell(12500))
        assertEquals("seratus sebelas", NumberSpeller.spell(111))
        // A count of one before ribu or ratus takes the se- prefix instead of "satu".
        assertEquals("seribu", NumberSpeller.spell(1000))
        // zero, the teens, the se- forms and the millions
        assertEquals("nol", NumberSpeller.spell(0))
        assertEquals("sepuluh", NumberSpeller.spell(10))
        assertEquals("sebelas", NumberSpeller.spell(11))
        assertEquals("sembilan belas", NumberSpeller.spell(19))
        assertEquals("dua puluh", NumberSpeller.spell(20))
        // 1010 gives "seribu" for the thousand and "sepuluh" for the ten, with nothing for the
        // empty hundreds.
        assertEquals("seribu sepuluh", NumberSpeller.spell(1010))
        assertEquals("sebelas ribu", NumberSpeller.spell(11000))
        assertEquals("seratus ribu", NumberSpeller.spell(100000))
        // a count of one is left out before every scale word, "juta" too (the code has no "sejuta")
        assertEquals("juta", NumberSpeller.spell(1000000))
        assertEquals("dua juta lima ratus ribu", NumberSpeller.spell(2500000))
        assertEquals("sembilan ratus sembilan puluh sembilan juta sembilan ratus sembilan puluh sembilan ribu sembilan ratus sembilan puluh sembilan", NumberSpeller.spell(999999999))
    }

    @Test
    fun everyWordHasItsRawClip() {
        // The map holds exactly 20 words, and each is checked below.
        assertEquals(20, NumberSpeller.wordResIds.size)
        for ((word, id) in NumberSpeller.wordResIds) {
            // The map's values are typed loosely, so each is cast to an Int resource id.
            val resId = id as Int
            assertEquals("raw", context.resources.getResourceTypeName(resId))
            // The raw resource's entry name must equal the word itself.
            assertEquals(word, context.resources.getResourceEntryName(resId))
            // More than 1000 bytes must be readable, so no clip can be empty or a placeholder.
            context.resources.openRawResource(resId).use { assertTrue(it.available() > 1000) }
        }
        assertEquals(R.raw.rupiah, NumberSpeller.wordResIds["rupiah"])
    }

    @Test
    fun ringSoundSettingIsWrittenAndObserved() {
        val dir = Files.createTempDirectory("push-ds").toFile()
        // SupervisorJob keeps one failed coroutine from cancelling the DataStore's scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A new temporary directory gives every run an empty settings file.
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") }
        val viewModel = SettingsViewModel(DataStoreHelper(store), scope)
        val seen = mutableListOf<Any?>()
        val liveData = viewModel.createLiveData()
        val observer = Observer<Any?> { seen.add(it) }
        // observeForever needs no lifecycle owner, so values arrive as soon as the main looper
        // runs.
        liveData.observeForever(observer)
        viewModel.update(true)
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for true, idling the main looper each round so values posted
        // from the IO write reach the observer.
        while (seen.lastOrNull() != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        liveData.removeObserver(observer)
        assertEquals(true, seen.last())
    }
}
