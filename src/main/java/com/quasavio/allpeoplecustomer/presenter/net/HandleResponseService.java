/*
 * Sends GET or POST requests through the HttpUtils base class and turns each reply into either
 * data for a DataCallBack or a short message on screen. Callers first call init to set the shared
 * Activity and whether a loading dialog shows, then call get or post on the returned single
 * instance. The order number passed in is handed back unchanged with the data, so one callback can
 * tell its requests apart. Whatever the outcome, finishBack runs and the open dialogs are
 * dismissed.
 */
package com.quasavio.allpeoplecustomer.presenter.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.quasavio.allpeoplecustomer.model.utils.Debug;
import com.quasavio.allpeoplecustomer.model.utils.Prompt;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.presenter.myinterface.DataCallBack;

import org.xutils.http.RequestParams;

public class HandleResponseService extends HttpUtils {

  /**
   * Static and shared by the single instance, so every request uses the Activity from the latest
   * init call for its dialogs and messages.
   */
  private static Activity context;
  public static HandleResponseService responseService;
  /**
   * Keeps the value from the last init: init(activity, false) keeps the loading dialog off until
   * init(activity) turns it back on.
   */
  private static boolean show = true;

  public void showInfo(String info) {
    Tools.ShowInfo(context, info);
  }

  public static HandleResponseService init(Activity activity) {
    show = true;
    context = activity;
    if (responseService == null) {
      responseService = new HandleResponseService();
    }
    return responseService;
  }
  public static HandleResponseService init(Activity activity,boolean isDialog) {
    context = activity;
    show = isDialog;
    if (responseService == null) {
      responseService = new HandleResponseService();
    }
    return responseService;
  }

  public void get(RequestParams params, final DataCallBack callBack, final int order) {
    Debug.logI("参数", new Gson().toJson(params));
    if (show) {
      Prompt.getInstance().showLoading(context);
    }
    HttpUtils.get(params, new HttpResponseHandler() {
      @Override
      public void onSuccess(NetMessage netMessage) {
        Debug.logI("成功", "返回：" + netMessage.getJson());
        // A reply counts as good only when its success field is true; otherwise the server's msg
        // text is shown and dataBack is not called.
        if (netMessage.getSuccess()) {
          callBack.dataBack(netMessage.getData(), order);
        } else {
          showInfo(netMessage.getMsg());
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // Tells a missing connection ("network unavailable") apart from other failures ("fetch
        // failed, try again later").
        if (!Tools.isNetworkAvailable(context)) {
          showInfo("当前网络不可用");
        } else {
          showInfo("获取失败请稍后再试");
        }
        Debug.logI("失败", throwable.getMessage());
      }

      @Override
      public void onFinish() {
        // finishBack runs before the dialogs close, after success and error alike.
        callBack.finishBack();
        Prompt.getInstance().dismissAllDialog(context);
      }
    });
  }

  /**
   * Same flow as get, sent as a POST.
   */
  public void post(RequestParams params, final DataCallBack callBack, final int order) {
    Debug.logI("参数", new Gson().toJson(params));
    if (show) {
      Prompt.getInstance().showLoading(context);
    }
    HttpUtils.post(params, new HttpResponseHandler() {
      @Override
      public void onSuccess(NetMessage netMessage) {
        Debug.logI("成功", "返回：" + netMessage.getJson());
        if (netMessage.getSuccess()) {
          callBack.dataBack(netMessage.getData(), order);
        } else {
          showInfo(netMessage.getMsg());
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (!Tools.isNetworkAvailable(context)) {
          showInfo("当前网络不可用");
        } else {
          showInfo("获取失败请稍后再试");
        }
        Debug.logI("失败", throwable.getMessage());
      }

      @Override
      public void onFinish() {
        callBack.finishBack();
        Prompt.getInstance().dismissAllDialog(context);
      }
    });
  }
}
