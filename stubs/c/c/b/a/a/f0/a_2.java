package c.c.b.a.a.f0;

/**
 * Stand-in for the ad SDK's reward item; nothing reads its members, so it has none.
 */
public final class a_2 {
}
