// Stand-in for com.tbruyelle.rxpermissions2.Permission: one answer of RxPermissions.requestEach(Combined);
// MainActivity and DownApkActivity read its public fields granted and
// shouldShowRequestPermissionRationale.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    /** 被拒绝但还可以再问（用户没有选『不再询问』） */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
