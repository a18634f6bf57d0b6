package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK's rewarded ad (no ad service is reached): an ad loads on the main
 * looper's next turn, and its viewer always watches it to the end.
 */
public final class RewardedAd {
   // Delivers a new ad after the call returns, as a network load would.
   public static void load(Context context, Consumer<RewardedAd> loaded) {
      // Never fails, unlike the SDK's load, which can.
      new Handler(Looper.getMainLooper()).post(() -> loaded.accept(new RewardedAd()));
   }

   // Shows the ad; the listener gets its reward at once.
   public void show(Activity activity, OnUserEarnedRewardListener listener) {
      listener.onUserEarnedReward(new RewardItem());
   }
}
