/*
 * Stand-in for android-stackblur's StackBlurManager (com.enrique.stackblur, library not served
 * here). The library blurs with a native stack blur; this one blurs in Java: two passes of a box
 * blur of half the radius, horizontally and vertically, whose combined weights fall off linearly
 * from the centre like a stack blur's.
 */
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class StackBlurManager {

    private final Bitmap mImage;

    public StackBlurManager(Bitmap image) {
        mImage = image;
    }

    /**
     * @return a new blurred bitmap of the same size, or null when the source cannot be read
     */
    public Bitmap processNatively(int radius) {
        try {
            int width = mImage.getWidth();
            int height = mImage.getHeight();
            int[] pixels = new int[width * height];
            mImage.getPixels(pixels, 0, width, 0, 0, width, height);
            int boxRadius = Math.max(1, radius / 2);
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 2; pass++) {
                // Rows into buffer, then columns back into pixels.
                boxBlur(pixels, buffer, width, height, boxRadius, 1, width);
                boxBlur(buffer, pixels, height, width, boxRadius, width, 1);
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Blurs lines of {@code length} pixels, {@code step} apart within a line and {@code lineStep}
     * apart between lines, with a sliding window; samples past an edge repeat the edge pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius,
                                int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
