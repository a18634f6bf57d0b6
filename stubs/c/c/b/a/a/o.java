package c.c.b.a.a;

import c.c.b.a.a.f0.a_2;

/**
 * Stand-in for the ad SDK's reward listener: told once the viewer has earned the reward.
 */
public interface o {
   void a(a_2 reward);
}
