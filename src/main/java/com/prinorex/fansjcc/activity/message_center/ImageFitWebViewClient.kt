/*
 * After every page load, injects a script that strips the width and height attributes from each
 * image and caps its width at the container, so images in the loaded HTML shrink to fit the
 * WebView.
 */
package com.prinorex.fansjcc.activity.message_center

import android.webkit.WebView
import android.webkit.WebViewClient

class ImageFitWebViewClient : WebViewClient(){
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // JavaScript代码，修改图片宽度
        var js = "javascript:(function() { " +
                "var imgs = document.getElementsByTagName('img'); " +
                "for (var i = 0; i < imgs.length; i++) {" +
                "    var img = imgs[i];" +
                "    img.style.maxWidth = '100%';" +
                "    img.style.height = 'auto';" +
                "    img.style.width = 'auto';" +
                "    img.removeAttribute('width');" +
                "    img.removeAttribute('height');" +
                " }" +
                " })();"
        // For example, a 1200px-wide image in a 360px-wide view ends up 360px wide, with its
        // height scaled by the same ratio.
        view.loadUrl(js)
    }
}
