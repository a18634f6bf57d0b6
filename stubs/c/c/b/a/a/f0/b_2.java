package c.c.b.a.a.f0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import c.c.b.a.a.o;

/**
 * Stand-in for the ad SDK's rewarded ad (no ad service is reached): an ad loads on the main
 * looper's next turn, and its viewer always watches it to the end.
 */
public final class b_2 {
   // Delivers a new ad after the call returns, as a network load would.
   public static void load(Context context, Consumer<b_2> loaded) {
      new Handler(Looper.getMainLooper()).post(() -> loaded.accept(new b_2()));
   }

   // Shows the ad; the listener gets its reward at once.
   public void a(Activity activity, o listener) {
      listener.a(new a_2());
   }
}
