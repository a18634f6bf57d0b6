/*
 * Checks, through Robolectric, how the WebView's client reacts to page starts on the two settings
 * pages, and how the reward listener reacts to a reward. Each test drives the client by loading a
 * URL and then calling onPageStarted by hand, as a device's WebView reports a page start. A new ad
 * arrives only when the main looper is idled, because the ad load is posted to it. Each test
 * instance launches its own activity, so the ad and the JavaScript setting start at their launch
 * values.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.DevLegacy.caloric.MainActivity;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class AdPageClientTest {
   private static final String SETTINGS = "https://webapp.example/html/settings.php";
   private static final String RU_SETTINGS = "https://webapp.example/ru/html/settings.php";

   /**
    * JUnit builds a new instance for each test, so every test gets a freshly launched activity
    * with an ad already loaded.
    */
   private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
   private final WebView webView = (WebView) activity.findCachedView(ViewIds.wv);

   /**
    * Loading the URL first makes getUrl report it, so the assertions see either the client's
    * change or the unchanged URL.
    */
   private void pageStarted(String url) {
      webView.loadUrl(url);
      shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
   }

   @Test
   public void rewardReloadsEitherSettingsPageWithoutTheAnchorAndAsksForANewAd() {
      for (String page : new String[] {SETTINGS, RU_SETTINGS}) {
         // JavaScript is switched off before each pass so that the check below proves the client
         // turned it on again.
         webView.getSettings().setJavaScriptEnabled(false);
         assertNotNull(activity.rewardedAd);
         pageStarted(page + "#AdShow");
         assertEquals(page, webView.getUrl());
         assertTrue(webView.getSettings().getJavaScriptEnabled());
         // Showing the ad used it up and a new load is pending, so the field stays null until the
         // looper runs.
         assertNull(activity.rewardedAd);
         // Runs the posted load so that the next pass, and the final check, start with an ad.
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertNotNull(activity.rewardedAd);
   }

   @Test
   public void anchorReachedBeforeTheNewAdArrivesShowsTryAgainAndAsksAgain() {
      pageStarted(SETTINGS + "#AdShow");
      // This second start comes before the looper is idled, so no ad is ready yet.
      pageStarted(SETTINGS + "#AdShow");
      assertEquals("Try again", ShadowToast.getTextOfLatestToast());
      assertEquals(SETTINGS + "#AdShow", webView.getUrl());
      shadowOf(Looper.getMainLooper()).idle();
      assertNotNull(activity.rewardedAd);
   }

   @Test
   public void otherAnchorShowsNoAdAndAsksForNone() {
      Object ad = activity.rewardedAd;
      pageStarted(SETTINGS + "#Other");
      assertSame(ad, activity.rewardedAd);
      assertEquals(SETTINGS + "#Other", webView.getUrl());
      // Still at the WebView's default of off, since this test never turns it on.
      assertFalse(webView.getSettings().getJavaScriptEnabled());
      assertNull(ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void rewardOnAnotherUrlLeavesItAndStillTurnsJavaScriptOn() {
      // The WebView is still on the start URL loaded at launch.
      new SettingsLoader(activity).onUserEarnedReward(new RewardItem());
      assertEquals("https://webapp.example/", webView.getUrl());
      assertTrue(webView.getSettings().getJavaScriptEnabled());
   }

   @Test
   public void nullViewUrlOrRewardFailsBeforeAnyViewIsTouched() {
      AdPageClient client = (AdPageClient) shadowOf(webView).getWebViewClient();
      // Offline, a refresh that ran would hide the WebView.
      shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
      assertThrows(NullPointerException.class, () -> client.onPageStarted(null, SETTINGS + "#AdShow", null));
      assertThrows(NullPointerException.class, () -> client.onPageStarted(webView, null, null));
      assertThrows(NullPointerException.class, () -> new SettingsLoader(activity).onUserEarnedReward(null));
      // The WebView is still visible with no network, so none of the three calls reached a
      // refresh.
      assertEquals(View.VISIBLE, webView.getVisibility());
      assertFalse(webView.getSettings().getJavaScriptEnabled());
   }
}
