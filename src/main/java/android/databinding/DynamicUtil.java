/*
 * Each overload returns its wrapper's primitive value unchanged, or the type's zero or false for
 * null, so a binding expression can unbox a nullable field without throwing NullPointerException.
 */
package android.databinding;

/**
 * Unboxes values read from nullable bindings; null gives the primitive default.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
