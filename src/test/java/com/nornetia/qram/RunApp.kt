package com.nornetia.qram

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * The README's start command: hosts the app under Robolectric the way a launcher starts it (the
 * manifest's MAIN/LAUNCHER activity, MainApplication as the Application), follows the activities
 * it starts, then prints the visible texts of the screen it lands on and writes a PNG of it.
 */
fun main() {
    // the device's "AndroidKeyStore" provider, stood in for (stubs/android-keystore)
    com.nornetia.qram.keystore.AndroidKeyStoreStandIn.install()
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {
    @Test
    fun start() {
        val activity = AppHost.start()
        println("screen: ${activity.javaClass.name}")
        AppHost.visibleTexts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }.resolve("start.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
