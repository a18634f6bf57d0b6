package com.DevLegacy.caloric;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.AdPageClient;
import app.ui.ViewIds;

/**
 * The app's start: shows the web app in its WebView, keeps a rewarded ad ready for the settings
 * page and puts an offline message in the page's place while there is no network.
 */
public final class MainActivity extends Activity {
   // Null until an ad has loaded; a rewarded ad shows once.
   public RewardedAd rewardedAd;
   /**
    * Each id is looked up once; an id with no view caches null and is looked up again on the next
    * call.
    */
   private final HashMap<Integer, View> cachedViews = new HashMap<>();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
      WebView webView = (WebView) findCachedView(ViewIds.wv);
      webView.setWebViewClient(new AdPageClient(this));
      findCachedView(ViewIds.btn1).setOnClickListener(button -> webView.reload());
      // Asked for before the first page loads, so an ad can be ready by the settings page;
      // rewardedAd stays null until the load calls back.
      loadRewardedAd();
      webView.loadUrl("https://webapp.example/");
   }

   /**
    * Static entry so code outside this class can reach the private refresh.
    */
   public static void refresh(MainActivity activity) {
      activity.refresh();
   }

   // Shows the WebView while a network is connected, else the offline message and its button.
   private void refresh() {
      NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      // No active network, or one that is not connected, counts as offline.
      boolean online = network != null && network.isConnected();
      findCachedView(ViewIds.wv).setVisibility(online ? View.VISIBLE : View.GONE);
      findCachedView(ViewIds.textView).setVisibility(online ? View.GONE : View.VISIBLE);
      findCachedView(ViewIds.btn1).setVisibility(online ? View.GONE : View.VISIBLE);
   }

   public void loadRewardedAd() {
      // Cleared first so the used ad cannot be shown again while the next one loads.
      rewardedAd = null;
      RewardedAd.load(this, ad -> rewardedAd = ad);
   }

   public View findCachedView(int id) {
      View view = cachedViews.get(id);
      if (view == null) {
         view = findViewById(id);
         cachedViews.put(id, view);
      }
      return view;
   }
}
