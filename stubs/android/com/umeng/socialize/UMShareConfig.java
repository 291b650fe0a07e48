// Stand-in for com.umeng.socialize.UMShareConfig: LoginActivity makes one, calls
// isNeedAuthOnGetUserInfo(true) and hands it to UMShareAPI.setShareConfig.
package com.umeng.socialize;

public class UMShareConfig {

    /** 取用户资料前是否先授权 */
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
