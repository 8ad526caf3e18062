package com.jalsania.hushuo.photo.crop;

/**
 * Crop rectangle in bitmap pixels, with the size of the bitmap it was computed for.
 */
public class CropInfo {
    public int left;
    public int top;
    public int width;
    public int height;
    public int bitmapWidth;
    public int bitmapHeight;

    public CropInfo(int left, int top, int width, int height, int bitmapWidth, int bitmapHeight) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
    }
}
