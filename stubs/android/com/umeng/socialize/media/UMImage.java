// Stand-in for com.umeng.socialize.media.UMImage: InviteFiendActivity makes the share thumbnail
// from a drawable resource with new UMImage(context, resId).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
