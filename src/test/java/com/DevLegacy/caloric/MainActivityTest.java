/*
 * Checks, through Robolectric, that launching gives the WebView an AdPageClient and opens the
 * start page. It also checks that a page start reported to that client switches between the web
 * page and the offline message with its reload button, according to the network state. The network
 * is changed through Robolectric's connectivity shadow, and the client is called by hand as a
 * device's WebView would call it.
 */
package com.DevLegacy.caloric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ui.AdPageClient;
import app.ui.ViewIds;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
   /**
    * JUnit makes a new instance per test, so each test launches its own activity and sees its own
    * cached views.
    */
   private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
   private final WebView webView = (WebView) activity.findCachedView(ViewIds.wv);

   @Test
   public void launchHandsTheWebViewAnAdPageClientAndLoadsTheStartPage() {
      assertTrue(shadowOf(webView).getWebViewClient() instanceof AdPageClient);
      assertEquals("https://webapp.example/", webView.getUrl());
   }

   @Test
   public void pageStartOfflineShowsMessageAndReloadButtonUntilOnlineAgain() {
      ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
      // Kept so that the connected network can be restored at the end of the test.
      NetworkInfo online = connectivity.getActiveNetworkInfo();
      WebViewClient client = shadowOf(webView).getWebViewClient();
      View message = activity.findCachedView(ViewIds.textView);
      View button = activity.findCachedView(ViewIds.btn1);

      // With no active network at all, refresh counts the phone as offline.
      shadowOf(connectivity).setActiveNetworkInfo(null);
      client.onPageStarted(webView, "https://webapp.example/", null);
      assertEquals(View.GONE, webView.getVisibility());
      assertEquals(View.VISIBLE, message.getVisibility());
      assertEquals(View.VISIBLE, button.getVisibility());
      // The listener set in onCreate reloads the WebView, so one click gives exactly one reload.
      button.performClick();
      assertEquals(1, shadowOf(webView).getReloadInvocations());

      // A network that is there but not connected is offline too.
      shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
      client.onPageStarted(webView, "https://webapp.example/", null);
      assertEquals(View.GONE, webView.getVisibility());

      // Restoring the launch network shows the page again and hides the message and the button.
      shadowOf(connectivity).setActiveNetworkInfo(online);
      client.onPageStarted(webView, "https://webapp.example/", null);
      assertEquals(View.VISIBLE, webView.getVisibility());
      assertEquals(View.GONE, message.getVisibility());
      assertEquals(View.GONE, button.getVisibility());
   }
}
