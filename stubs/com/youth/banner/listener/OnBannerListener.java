/*
 * Stand-in for youth banner 1.x's OnBannerListener (com.youth.banner.listener, library not served
 * here): told the position of a clicked banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
