/*
 * Opens the system file picker when a page in the register WebView asks for a file, and keeps the
 * page's callback in the activity's fileCallback field.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;

public final class FileChooserClient extends WebChromeClient {
    public final RegisterWebViewActivity activity;

    public FileChooserClient(RegisterWebViewActivity registerWebViewActivity) {
        this.activity = registerWebViewActivity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent;
        RegisterWebViewActivity registerWebViewActivity = this.activity;
        ValueCallback pending = registerWebViewActivity.fileCallback;
        // Only one request stays open: an earlier callback is answered with null, so that earlier
        // page request completes with no file instead of staying pending.
        if (pending != null) {
            pending.onReceiveValue(null);
            registerWebViewActivity.fileCallback = null;
        }
        registerWebViewActivity.fileCallback = valueCallback;
        // Without chooser parameters there is no intent, which leads to the IllegalStateException
        // below; that exception is not caught here and reaches the caller.
        if (fileChooserParams != null) {
            intent = fileChooserParams.createIntent();
        } else {
            intent = null;
        }
        try {
            if (intent != null) {
                // Returning true tells the WebView the request is being handled, so the stored
                // callback is expected to be answered later.
                registerWebViewActivity.startActivityForResult(intent, registerWebViewActivity.getFileChooserRequestCode());
                return true;
            }
            throw new IllegalStateException("Required value was null.");
        } catch (ActivityNotFoundException unused) {
            // When no app can handle the intent, the stored callback is cleared and a long toast
            // (duration 1) is shown; false tells the WebView the chooser did not open.
            registerWebViewActivity.fileCallback = null;
            Toast.makeText(registerWebViewActivity, "Cannot Open File Chooser", 1).show();
            return false;
        }
    }
}
