// Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.x): HomeFragment implements it
// and sets it (also as a lambda) to learn which banner item was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
