package com.quasavio.allpeoplecustomer.presenter.myinterface;

/**
 * 网络请求的回调：HandleResponseService 把成功答复的 data 交给 dataBack，
 * 请求结束（成功或失败）后调用 finishBack。
 */
public interface DataCallBack {

    /**
     * 请求成功
     *
     * @param data        答复中的 data（JSON 文本或普通字符串）
     * @param requestCode 发起请求时给的任务号
     */
    void dataBack(Object data, int requestCode);

    /**
     * 请求出错
     */
    void errorBack(String info);

    /**
     * 请求完成
     */
    void finishBack();

    /**
     * 处理一条消息
     */
    void solve(String message);
}
