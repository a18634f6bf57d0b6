package d.c.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's null and equality checks, in the forms the app calls; each
 * hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class a_2 {
   // Throws for a parameter that is null.
   public static void a(String name) {
      Intrinsics.checkNotNullParameter(null, name);
   }

   public static boolean a(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static void a(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }
}
