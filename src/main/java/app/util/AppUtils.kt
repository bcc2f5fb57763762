/*
 * Gathers stateless helpers in a companion object, exposed to Java as statics. LiveData helpers
 * bind observers to a fragment's view lifecycle. Image helpers write a bitmap to a private file
 * whose path shareImage can read back, re-encode into the cache and offer through a chooser. The
 * RSA helpers strip PEM markers, parse the key with parsePublicKey and push the data through
 * cryptBlocks, wrapping failures in CryptoException. The reflection flags and
 * suppressLayoutSupported are process-wide shared state, so each lookup is tried at most once;
 * subclasses of the abstract class itself must supply isReady and findViewById.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.Base64
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore as InitializerApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetia.qram.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crypto.CryptoException
import app.fragment.LoadingDialogFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Security
import java.security.spec.X509EncodedKeySpec
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Cipher
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

abstract class AppUtils {

  companion object {
    /**
     * Returns the nearest bound when value lies outside the range, e.g. clampValue(15, 0, 10)
     * gives 10 and clampValue(-3, 0, 10) gives 0.
     */
    @JvmStatic
    fun clampValue(value: Int, minValue: Int, maxValue: Int) = when {
      value < minValue -> minValue
      value > maxValue -> maxValue
      else -> value
    }

    /**
     * Expects the months array to hold at least twelve entries; only the exact strings "1" to "11"
     * pick entries 0 to 10, and every other input, including "12", "01" or "", falls through to
     * the last entry.
     */
    @JvmStatic
    fun getMonthName(context: Context, month: String): String {
      val months = context.resources.getStringArray(R.array.months)
      return when (month) {
        "1" -> months[0]
        "2" -> months[1]
        "3" -> months[2]
        "4" -> months[3]
        "5" -> months[4]
        "6" -> months[5]
        "7" -> months[6]
        "8" -> months[7]
        "9" -> months[8]
        "10" -> months[9]
        "11" -> months[10]
        else -> months[11]
      }
    }

    /**
     * Like the other observe helpers, it uses viewLifecycleOwner, so it must run while the
     * fragment has a view, and the observer is removed when that view is destroyed.
     */
    @JvmStatic
    fun <T> Fragment.observeLifecycleData(data: LiveData<T>, l: (T) -> Unit) {
      data.observe(viewLifecycleOwner, Observer { l(it) })
    }

    @JvmStatic
    fun <T> observeFragmentData(e: LoadingDialogFragment, data: LiveData<T>, l: (T) -> Unit) {
      data.observe(e.viewLifecycleOwner, Observer { l(it) })
    }

    /** The same for any fragment (the date filter is a bottom sheet, not a LoadingDialogFragment). */
    @JvmStatic
    fun <T> observeFragmentData(e: Fragment, data: LiveData<T>, l: (T) -> Unit) {
      data.observe(e.viewLifecycleOwner, Observer { l(it) })
    }

    /** Observes data while the fragment's view lives. */
    @JvmStatic
    fun <T> observe(fragment: Fragment, data: LiveData<T>, l: (T) -> Unit) {
      data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
    }

    /** Runs the action on every click. */
    @JvmStatic
    fun onClick(view: View, a: () -> Unit) {
      view.setOnClickListener { a() }
    }

    @JvmStatic
    fun <T> Fragment.observeFragmentDataSimple(data: LiveData<T>, l: (T) -> Unit) {
      data.observe(viewLifecycleOwner, Observer { l(it) })
    }

    /** The same, called with the fragment as first argument. */
    @JvmStatic
    @JvmName("observeFragmentDataSimpleOf")
    fun <T> observeFragmentDataSimple(fragment: Fragment, data: LiveData<T>, l: (T) -> Unit) {
      data.observe(fragment.viewLifecycleOwner, Observer { l(it) })
    }

    /** The crash reporter failures are recorded with. */
    @JvmStatic
    fun getCrashReporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Reads a "yyyy-MM-dd" string and rewrites it as day, full month name and year in the device
     * locale; an unparsable input is recorded with the crash reporter and yields null instead of
     * throwing.
     */
    @JvmStatic
    fun formatReceiptDate(time: String): String? {
      val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
      val targetFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
      val formattedDate: String?
      try {
        formattedDate = targetFormat.format(sdf.parse(time))
      } catch (e: ParseException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        return null
      }

      return formattedDate
    }

    /**
     * Strips the PEM header (with its newline) and footer, parses the rest with parsePublicKey,
     * and runs the data through cryptBlocks in decrypt mode; any failure from cipher setup onward
     * is rethrown as CryptoException.
     */
    @JvmStatic
    @Throws(CryptoException::class)
    fun decryptRsa(publicKey: String, data: ByteArray): ByteArray {
      val pub = parsePublicKey(publicKey.replace("-----BEGIN PUBLIC KEY-----\n", "").replace("-----END PUBLIC KEY-----", ""))
      try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", Security.getProvider("BC"))
        cipher.init(Cipher.DECRYPT_MODE, pub)
        // Split decryption in blocks
        return cryptBlocks(cipher, data, cipher.blockSize)
      } catch (e: Exception) {
        throw CryptoException(e)
      }
    }

    /**
     * Decodes the image at the Uri's file path, re-encodes it as full-quality PNG into receipt.png
     * in the cache directory, overwriting any earlier copy, and opens a chooser for it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun shareImage(context: AppCompatActivity, screenShotUri: Uri) {
      val fileIn = FileInputStream(screenShotUri.getPath())
      val bitmap = BitmapFactory.decodeStream(fileIn)
      fileIn.close()
      try {
        val file = File(context.cacheDir.toString() + "/receipt.png")
        FileOutputStream(file).use { out ->
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // The authority is the package name plus ".provider", so a matching FileProvider must be
        // declared for the cache directory.
        val uri = FileProvider.getUriForFile(context, context.packageName  + ".provider" ,file)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        sendIntent.type = "image/*"

        val shareIntent = Intent.createChooser(sendIntent, "Share Image")

        // granting read and write permissions to every app that can
        // handle the chooser, then launching it.
        val resInfoList = context.packageManager.queryIntentActivities(
          shareIntent, PackageManager.MATCH_DEFAULT_ONLY
        )

        // Grants read and write access on the Uri to each activity that resolves the chooser
        // intent, so the receiving app can open it.
        for(resolveInfo in resInfoList) {
          context.grantUriPermission(
            resolveInfo.activityInfo.packageName, uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
          )
        }

        context.startActivity(shareIntent)
      } catch (exception: FileNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
      }
    }

    /**
     * Each Loaded flag turns true after the first attempt, whether the lookup succeeded or not, so
     * a failed reflection lookup is not retried.
     */
    @JvmField
    var themedResourceCacheClassLoaded = false
    @JvmField
    var themedResourceCacheClass: Class<*>? = null
    @JvmField
    var themedCacheFieldLoaded = false
    @JvmField
    var themedCacheField: Field? = null
    @JvmField
    var suppressLayoutFieldLoaded = false
    @JvmField
    var suppressLayoutField: Field? = null
    @JvmField
    var unthemedEntriesFieldLoaded = false
    @JvmField
    var unthemedEntriesField: Field? = null
    /**
     * Starts true and is cleared once suppressLayout hits NoSuchMethodError below Q, after which
     * those calls do nothing.
     */
    @JvmField
    var suppressLayoutSupported = true

    /**
     * Clears the mUnthemedEntries sparse array held by the given object, which must be a
     * ThemedResourceCache instance; the class and field are looked up once and cached in the
     * companion fields, and a missing class, field or value makes the call log and return without
     * effect.
     */
    @JvmStatic
    fun flushThemedResources(resources: Any?) {
      if (!themedResourceCacheClassLoaded) {
        try {
          themedResourceCacheClass =
            Class.forName("android.content.res.ThemedResourceCache")
        } catch (ex: ClassNotFoundException) {
          Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", ex)
        }
        themedResourceCacheClassLoaded = true
      }

      val themedResourceCacheClass = themedResourceCacheClass
      if (themedResourceCacheClass != null) {
        if (!unthemedEntriesFieldLoaded) {
          try {
            val field = themedResourceCacheClass.getDeclaredField("mUnthemedEntries")
            unthemedEntriesField = field
            field.isAccessible = true
          } catch (ex: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", ex)
          }

          unthemedEntriesFieldLoaded = true
        }

        val unthemedEntriesField = unthemedEntriesField
        if (unthemedEntriesField != null) {
          val cache : LongSparseArray<*>?
          try {
            cache = unthemedEntriesField[resources] as LongSparseArray<*>?
          } catch (ex: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", ex)
            return
          }

          if (cache == null) {
            return
          }

          cache.clear()
        }
      }
    }

    /**
     * Subtracts the space the units take and adds the padding back, e.g. measured 500, three units
     * of 40, padding 10 gives 500 - 120 + 10 = 390.
     */
    @JvmStatic
    fun computeLinearValue(units: Int, lengthPerUnit: Int, measuredSize: Int, paddingSize: Int): Int {
      return measuredSize - lengthPerUnit * units + paddingSize
    }

    /**
     * Applies all migrations in one updateData transaction, folding the data through each
     * migration whose shouldMigrate accepts the current value; their cleanUp calls are queued and
     * run in order only after the update succeeds, so a failed update runs none.
     */
    @JvmStatic
    suspend fun <T> forEachSuspend(list: List<DataMigration<T>>, api: InitializerApi<T>) {
      val postponeRelease = mutableListOf<suspend () -> Unit>()
      api.updateData { startingData ->
        list.fold(startingData) { current, migration ->
          if (migration.shouldMigrate(current)) {
            postponeRelease.add { migration.cleanUp() }
            migration.migrate(current)
          } else {
            current
          }
        }
      }

      // Run every release even if one fails, keeping the other failures as suppressed
      var exception: Throwable? = null
      for (release in postponeRelease) {
        try {
          release()
        } catch (t: Throwable) {
          if(exception == null) {
            exception = t
          } else {
            exception.addSuppressed(t)
          }
        }
      }

      // The first cleanup failure is thrown with any later ones attached as suppressed.
      if(exception != null) {
        throw exception
      }
    }

    /**
     * On Q and later the public method is called directly; earlier, the same call is attempted
     * until a missing method is detected.
     */
    @JvmStatic
    fun suppressLayout(viewGroup: ViewGroup, y: Boolean) {
      if (SDK_INT >= Build.VERSION_CODES.Q) {
        viewGroup.suppressLayout(y)
      } else if (suppressLayoutSupported) {
        try {
          viewGroup.suppressLayout(y)
        } catch (e: NoSuchMethodError) {
          suppressLayoutSupported = false
        }
      }
    }

    /**
     * LinearLayoutManager defaults to vertical orientation; this replaces any layout manager
     * already set.
     */
    @JvmStatic
    fun RecyclerView.setVerticalLayoutManager() {
      layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each call replaces the view's previous click listener.
     */
    @JvmStatic
    fun setClickAction(view: View, a: () -> Unit) {
      view.setOnClickListener { a() }
    }

    /**
     * Runs a screen action a presenter posted (the forgot-user-id e-mail step's validation result),
     * once: an event already handled is skipped.
     */
    @JvmStatic
    fun handleInputActions(event: core.event.ConsumableEvent<() -> Unit>) {
      // The flag is set before running the content, so a re-entrant call or a thrown exception
      // still leaves the event marked handled.
      if (!event.handled) {
        event.handled = true
        event.content()
      }
    }

    /** Runs the callback on every click (for the screens' click handler classes). */
    @JvmStatic
    @JvmName("setClickActionAny")
    fun setClickAction(view: View, a: Function0<*>) {
      view.setOnClickListener { a.invoke() }
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates on overflow, e.g. 1500 milliseconds
     * converts to 1 second.
     */
    @JvmStatic
    fun convertTimeUnit(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit) = targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())

    @JvmStatic
    fun loadEnterAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.enter_anim)

    @JvmStatic
    fun loadExitAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.exit_anim)

    /**
     * Expects the base64 body of an X.509 key without PEM markers; decoding and key-spec failures
     * are recorded with the crash reporter and surface as CryptoException.
     */
    @JvmStatic
    @Throws(CryptoException::class)
    fun parsePublicKey(publicKey: String): PublicKey {
      try {
        val publicBytes = Base64.decode(publicKey, Base64.DEFAULT)

        return try {
          val keyFactory = KeyFactory.getInstance("RSA")
          val keySpec = X509EncodedKeySpec(publicBytes)

          keyFactory.generatePublic(keySpec)
        } catch (ex: Exception) {
          FirebaseCrashlytics.getInstance().recordException(ex)
          throw CryptoException(ex)
        }
      } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw CryptoException(ex)
      }
    }

    /**
     * Mirrors decryptRsa in encrypt mode: same PEM stripping, key parsing and chunking through
     * cryptBlocks.
     */
    @JvmStatic
    @Throws(CryptoException::class)
    fun encryptRsa(publicKey: String, data: ByteArray): ByteArray {
      val pub = parsePublicKey(publicKey.replace("-----BEGIN PUBLIC KEY-----\n", "").replace("-----END PUBLIC KEY-----", ""))
      try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", Security.getProvider("BC"))
        cipher.init(Cipher.ENCRYPT_MODE, pub)
        return cryptBlocks(cipher, data, cipher.blockSize)
      } catch (ex: Exception) {
        throw CryptoException(ex)
      }
    }

    /**
     * Feeds the data to doFinal in slices of blockSize and concatenates the outputs; with 250
     * bytes and a block size of 100 it processes 0..100, 100..200 and then the last 50, after
     * which offset is 300 and the loop ends.
     */
    @JvmStatic
    @Throws(CryptoException::class)
    fun cryptBlocks(cipher: Cipher, data: ByteArray, blockSize: Int): ByteArray {
      val result = ByteArrayOutputStream()
      return try {
        var blockData: ByteArray
        var offset = 0
        var i = 0
        val dataLen = data.size
        // Empty input skips the loop and returns an empty array.
        while (dataLen - offset > 0) {
          blockData = if (dataLen - offset > blockSize) {
            cipher.doFinal(data, offset, blockSize)
          } else {
            cipher.doFinal(data, offset, dataLen - offset)
          }
          result.write(blockData, 0, blockData.size)
          // Offset is recomputed from the slice count rather than accumulated, giving the same
          // value because each full slice is exactly blockSize long.
          offset = blockSize * ++i
        }
        result.toByteArray()
      } catch (ex: Exception) {
        throw CryptoException(ex)
      } finally {
        // Closing a ByteArrayOutputStream has no effect, but the IOException it declares must
        // still be caught.
        try {
          result.close()
        } catch (e: IOException) {
          FirebaseCrashlytics.getInstance().recordException(e)
        }
      }
    }

    /**
     * Writes the bitmap as full-quality PNG to image.png in the app-private "images" directory,
     * overwriting the previous file each time.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun Bitmap.saveBitmapToCache(context: Context): Uri {
      val wrapper = ContextWrapper(context)
      val pathToImage = wrapper.getDir("images", Context.MODE_PRIVATE)
      val file = File(pathToImage, "image.png")

      try {
        FileOutputStream(file).use { fileOutputStream ->
          compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
          fileOutputStream.flush()
        }
      } catch (e: IOException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
      }

      // The Uri wraps a bare absolute path with no scheme, which is the form shareImage reads back
      // through getPath.
      return Uri.parse(file.absolutePath)
    }

    /**
     * Lays the activity out full screen: the status bar is hidden while the window shows.
     */
    @JvmStatic
    fun hideStatusBar(window: Window) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Only writes to the log; nothing is sent to the crash reporter.
     */
    @JvmStatic
    fun logFingerprintError(e: Throwable) {
      Log.e("FingerprintJS",
        "Unexpected error occurred." +
          " Feel free to create an issue on Github repository of the fingerprintjs-android library.", e)
    }
  }

  /**
   * Subclasses report whether they can be used and resolve views by id.
   */
  abstract val isReady: Boolean

  abstract fun findViewById(@IdRes id: Int): View?
}
