/*
 * Loads http and https links in the same WebView, and returning true marks the load as handled;
 * any other scheme gets WebViewClient's default handling.
 */
package handball.huayu.com.coorlib.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the WebView that shows them.
 */
public class MyWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
