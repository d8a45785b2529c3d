/*
 * Builds H5Activity and AdActivity through their full lifecycle and checks what they show. No page
 * is fetched, because Robolectric's WebView shadow only records the URL handed to loadUrl.
 */
package com.gallatro.weiwo

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebAndAdScreensTest {

    /**
     * Passes the page URL and title as the "h5Url" and "title" extras; callers pass null to leave
     * the title out.
     */
    private fun h5(url: String?, title: String? = "关于") = Robolectric.buildActivity(
        H5Activity::class.java,
        Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java).putExtra("h5Url", url).putExtra("title", title)
    ).setup().get()

    @Test
    fun h5ScreenLoadsItsPageAndClosesWithoutOne() {
        val page = h5("http://127.0.0.1:9/about.html")
        assertEquals("http://127.0.0.1:9/about.html", shadowOf(page.findViewById<WebView>(R.id.h5WebView)).lastLoadedUrl)
        assertEquals("关于", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // With an empty URL the screen finishes straight after setup instead of showing a page.
        assertTrue(h5("").isFinishing)
        // A missing title does not stop the page from loading.
        assertEquals("http://127.0.0.1:9/faq.html", shadowOf(h5("http://127.0.0.1:9/faq.html", null).findViewById<WebView>(R.id.h5WebView)).lastLoadedUrl)
    }

    @Test
    fun adScreenShowsItsTitle() {
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        assertEquals("兔洞", ad.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
