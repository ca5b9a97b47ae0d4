/* Replacement for OnBannerListener (com.youth.banner 1.4.x), which no registry serves. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
