// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app signs in with
// (LoginActivity: QQ, WEIXIN) and offers for sharing (PopupShare).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
