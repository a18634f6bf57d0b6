package com.DevLegacy.caloric;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.ViewIds;

/**
 * The README's start command (not named like a test, so the suite leaves it out): launches
 * MainActivity and reports each page start to its WebView's client, as a device's WebView does:
 * the start page, then each URL of -Dpages=URL,URL, loaded just before. -Doffline takes the
 * phone's network away first.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppHost {
   @Test
   public void run() {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      if (Boolean.getBoolean("offline")) {
         // Done after setup, so only the page starts reported below see the phone offline.
         shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
      }
      WebView webView = (WebView) activity.findCachedView(ViewIds.wv);
      // The start page that onCreate loaded is reported first, like the pages after it.
      pageStarted(webView, webView.getUrl());
      // An unset property splits into one empty entry, and "a,,b" into an empty middle entry; both
      // are skipped.
      for (String page : System.getProperty("pages", "").split(",")) {
         if (!page.isEmpty()) {
            webView.loadUrl(page);
            pageStarted(webView, page);
         }
      }
   }

   private static void pageStarted(WebView webView, String page) {
      shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
      System.out.println("page started: " + page
            + "\n   url: " + webView.getUrl()
            + "\n   javascript: " + (webView.getSettings().getJavaScriptEnabled() ? "on" : "off")
            + "\n   shows: " + (webView.getVisibility() == View.VISIBLE ? "the web page" : "the offline message")
            + "\n   latest toast: " + ShadowToast.getTextOfLatestToast());
   }
}
