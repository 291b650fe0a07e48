// Stand-in for com.youth.banner.view.BannerViewPager (Banner 1.x): the pager inside Banner, also
// used by CategoryFragment's layout as a plain ViewPager (setAdapter, circle indicator).
package com.youth.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
