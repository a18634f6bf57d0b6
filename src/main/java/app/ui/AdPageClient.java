/*
 * Reacts to page loads in the activity's web view. Every page start refreshes the activity. A
 * start on the English or Russian settings page with the #AdShow anchor shows the activity's
 * rewarded ad, if one is loaded, with a SettingsLoader as the reward callback; otherwise a "Try
 * again" toast appears.
 */
package app.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.DevLegacy.caloric.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdPageClient extends WebViewClient {
   public final MainActivity activity;

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Null arguments fail here through the Kotlin null checks, before the refresh runs.
      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      } else if (url == null) {
         Intrinsics.checkNotNullParameter(url, "url");
         throw null;
      } else {
         MainActivity.refresh(this.activity);
         // Only exact matches trigger the ad; a URL with a query string or without the anchor does
         // not.
         if (Intrinsics.areEqual(url, "https://webapp.example/html/settings.php#AdShow") || Intrinsics.areEqual(url, "https://webapp.example/ru/html/settings.php#AdShow")) {
            RewardedAd rewardedAd = activity.rewardedAd;
            if (rewardedAd != null) {
               rewardedAd.show(activity, new SettingsLoader(activity));
            } else {
               // No ad is ready yet.
               Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
            }
            // This is requested after both branches, so the next visit to the anchor can find a
            // newly loaded ad.
            activity.loadRewardedAd();
         }

      }
   }

   public AdPageClient(MainActivity activity) {
      this.activity = activity;
   }
}
