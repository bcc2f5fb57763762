/*
 * Drives two WebView screens through one client: mode 0 serves the register screen and any other
 * mode the help screen, and each callback casts the host to the matching activity. In both modes,
 * a page start shows the loading indicator and a page finish hides it. In register mode the client
 * also watches navigation. Reaching the portal root finishes the activity, a finished language
 * page leads on to the register page, and links stay inside the WebView, with plain http rewritten
 * to https. A host of the wrong type fails with ClassCastException in the first callback that
 * casts it.
 */
package ui;

import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.fragment.ModuleHost;
import app.ui.binding.ScrollRootBinding;

import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewClientImpl extends WebViewClient {
    public final ModuleHost host;
    public final int mode;

    public WebViewClientImpl(ModuleHost moduleHost, int i) {
        this.mode = i;
        this.host = moduleHost;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        int mode = this.mode;
        ModuleHost moduleHost = this.host;
        switch (mode) {
            case 0:
                RegisterWebViewActivity registerWebViewActivity = (RegisterWebViewActivity) moduleHost;
                super.doUpdateVisitedHistory(webView, url, isReload);
                // The comparison is exact and case-sensitive; the activity is finished, but
                // currentUrl is still updated below.
                if (StringsKt.equals(url, "https://qr.portal.example/portal-merchant/", false)) {
                    registerWebViewActivity.showLoading(true);
                    registerWebViewActivity.finish();
                }
                registerWebViewActivity.currentUrl = url;
                return;
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        int mode = this.mode;
        ModuleHost moduleHost = this.host;
        switch (mode) {
            case 0:
                RegisterWebViewActivity registerWebViewActivity = (RegisterWebViewActivity) moduleHost;
                super.onPageFinished(webView, url);
                if (url != null) {
                    int num = RegisterWebViewActivity.DEFAULT_CODE;
                    // After a language page has loaded, continue to the register page.
                    if (url.equals(registerWebViewActivity.getUrls().getEnglishLanguage()) || url.equals(registerWebViewActivity.getUrls().getIndonesianLanguage())) {
                        ScrollRootBinding binding = registerWebViewActivity.binding;
                        // binding is a late-initialised property; arriving here before it is set
                        // throws an uninitialized-property error.
                        if (binding != null) {
                            ((WebView) binding.contentGroup).loadUrl(registerWebViewActivity.getUrls().getRegisterValue());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Runs for every finished page, including the language page whose follow-up load
                // was just started; onPageStarted for the register page then shows loading again.
                registerWebViewActivity.showLoading(false);
                return;
            default:
                super.onPageFinished(webView, url);
                ((PusatBantuanActivity) moduleHost).showLoading(false);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        int mode = this.mode;
        ModuleHost moduleHost = this.host;
        switch (mode) {
            case 0:
                super.onPageStarted(webView, url, bitmap);
                ((RegisterWebViewActivity) moduleHost).showLoading(true);
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                ((PusatBantuanActivity) moduleHost).showLoading(true);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int mode = this.mode;
        ModuleHost moduleHost = this.host;
        switch (mode) {
            case 0:
                RegisterWebViewActivity registerWebViewActivity = (RegisterWebViewActivity) moduleHost;
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // The checks run in this order because every https address also starts with http,
                // and the portal root must be caught before either branch loads it.
                if (url.equals("https://qr.portal.example/portal-merchant/")) {
                    registerWebViewActivity.showLoading(true);
                    registerWebViewActivity.finish();
                } else if (StringsKt.startsWith(url, "https", false)) {
                    registerWebViewActivity.showLoading(false);
                    webView.loadUrl(url);
                } else if (StringsKt.startsWith(url, "http", false)) {
                    // Rewrites the scheme to https before loading.
                    registerWebViewActivity.showLoading(false);
                    // Both replacements act on every occurrence. An address that starts with http
                    // and contains https later first gets https at the start and httpss inside;
                    // the second pass turns httpss back into https.
                    webView.loadUrl(StringsKt.replace(StringsKt.replace(url, "http", "https", false), "httpss", "https", false));
                }
                // An address with any other scheme is not loaded, and returning true still keeps
                // the WebView from handling it itself.
                return true;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Help mode loads every address in the same WebView without filtering.
                webView.loadUrl(url);
                return true;
        }
    }
}
