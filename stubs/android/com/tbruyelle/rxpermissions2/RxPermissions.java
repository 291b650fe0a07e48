// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions, on the real RxJava 2:
// new RxPermissions(activity).requestEach(permissions...) asks Android for the permissions not yet
// granted and emits one Permission per entry (MainActivity subscribes to it); requestEachCombined
// emits one Permission for them all (DownApkActivity).
// The request goes through a headless support Fragment so its answer comes back here.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** 每个权限发出一个 Permission，已授予的立即发出，其余等系统回答 */
    public Observable<Permission> requestEach(final String... permissions) {
        RequestFragment fragment = null;
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            ReplaySubject<Permission> subject = fragment.subjects.get(permission);
            if (subject == null) {
                subject = ReplaySubject.create();
                fragment.subjects.put(permission, subject);
                toRequest.add(permission);
            }
            answers.add(subject);
        }
        if (!toRequest.isEmpty()) {
            // This stub sends the system request as soon as requestEach is called, even if nothing
            // subscribes. In RxPermissions the request starts only when the returned Observable is
            // subscribed to.
            fragment.requestPermissions(toRequest.toArray(new String[0]), RequestFragment.REQUEST_CODE);
        }
        return Observable.concat(answers);
    }

    /** 所有权限的回答合成一个 Permission：全部授予才算授予，有一个还可以再问就算可以再问 */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    private RequestFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** 无界面的 Fragment，接收系统对权限请求的回答 */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;

        final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
