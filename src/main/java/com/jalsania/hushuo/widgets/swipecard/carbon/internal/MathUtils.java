/*
 * Clamps an int or float into an inclusive range. With low 0 and high 10, an amount of 12 returns
 * 10 and -3 returns 0.
 */
package com.jalsania.hushuo.widgets.swipecard.carbon.internal;

import java.util.Random;

public final class MathUtils {
    private static final Random sRandom = new Random();

    public static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    public static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
