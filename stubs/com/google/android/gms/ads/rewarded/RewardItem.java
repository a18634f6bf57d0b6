package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad SDK's reward item; nothing reads its members, so it has none.
 */
public final class RewardItem {
}
