/*
 * Adapts the xUtils string callback to three simpler hooks. Each raw reply is wrapped in a
 * NetMessage for onSuccess, errors pass on without the isOnCallback flag, and onFinished maps to
 * onFinish.
 */
package com.quasavio.allpeoplecustomer.presenter.net;

import org.xutils.common.Callback;

public abstract class HttpResponseHandler implements Callback.CommonCallback<String> {
    @Override
    public void onSuccess(String result) {
        onSuccess(new NetMessage(result));
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        onError(throwable);
    }

    /**
     * Cancellation reaches no subclass hook here.
     */
    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        onFinish();
    }

    /**
     * 请求连接成功 返回
     *
     * @param netMessage
     */
    public abstract void onSuccess(NetMessage netMessage);

    /***
     * 请求失败
     *
     * @param throwable
     */
    public abstract void onError(Throwable throwable);

    /***
     * 请求完成
     */
    public abstract void onFinish();


}
