/*
 * Reward callback that AdPageClient hands to RewardedAd.show. When the reward arrives, it sends
 * the web view from the anchored settings URL back to the same page without the anchor, keeping
 * the English or Russian variant, and it turns on JavaScript.
 */
package app.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.DevLegacy.caloric.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLoader implements OnUserEarnedRewardListener {
   public final MainActivity activity;

   // Called once the reward is earned: leaves the ad anchor of the settings page and enables JavaScript.
   @Override
   public final void onUserEarnedReward(RewardItem reward) {
      if (reward == null) {
         Intrinsics.checkNotNullParameter(reward, "reward");
         throw null;
      }
      // The web view comes from the activity's view cache; the check below throws if that lookup
      // returns null.
      WebView webView = (WebView) this.activity.findCachedView(ViewIds.wv);
      Intrinsics.checkNotNullExpressionValue(webView, "wv");
      // This tests the web view's current URL, not the one that showed the ad; any other URL is
      // left loaded as it is.
      if (Intrinsics.areEqual(webView.getUrl(), "https://webapp.example/html/settings.php#AdShow")) {
         webView.loadUrl("https://webapp.example/html/settings.php");
      } else if (Intrinsics.areEqual(webView.getUrl(), "https://webapp.example/ru/html/settings.php#AdShow")) {
         webView.loadUrl("https://webapp.example/ru/html/settings.php");
      }
      // This runs whichever branch matched, so JavaScript is enabled even if the web view has
      // already navigated away from the anchor.
      WebSettings settings = webView.getSettings();
      Intrinsics.checkNotNullExpressionValue(settings, "settings");
      settings.setJavaScriptEnabled(true);
   }

   public SettingsLoader(MainActivity activity) {
      this.activity = activity;
   }
}
