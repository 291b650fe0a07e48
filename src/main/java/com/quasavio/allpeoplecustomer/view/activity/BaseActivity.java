/*
 * Acts as the shared shell for every screen: activity_base supplies a title bar and a content
 * area, and each subclass layout is inflated into that area. onCreate calls init, which creates
 * the shared helpers, registers the activity with ActivityGroupUtils and colours the status bar.
 * init then inflates getLayout(), binds ButterKnife, and runs initView, initData and initListener
 * in that order. The show and hide helpers change which title-bar views are visible and attach
 * their listeners. Empty implementations of many callback interfaces let a subclass pass `this` as
 * a listener or as a DataCallBack and override only what it needs.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.utils.ActivityGroupUtils;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.PreferencesUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.presenter.myinterface.DataCallBack;
import com.quasavio.allpeoplecustomer.view.dialog.CommonDialog;

public abstract class BaseActivity extends FragmentActivity
    implements View.OnClickListener,
    TextWatcher,
    DataCallBack,
    AdapterView.OnItemSelectedListener,
    CommonDialog.DialogClickListener,
    TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener {

  /**
   * Returns the layout resource placed inside content_layout; it is inflated once during onCreate,
   * before ButterKnife binding.
   */
  protected abstract int getLayout();

  public abstract void initView();

  /**
   * Runs after initView and before initListener.
   */
  public abstract void initData();

  public void initListener() {
  }

  //初始化所有的一次指向对象
  public HttpCent httpCent;
  /**
   * These helpers are assigned in init before any subclass hook runs, so initView and later hooks
   * can use them without a null check.
   */
  public PreferencesUtils preferencesUtils;
  public DataSaveUtils dataSaveUtils;
  public SkipUtils skipUtils;

  private LinearLayout contentLayout;
  private LayoutInflater layoutInflater;
  private LinearLayout.LayoutParams layoutParams;

  private RelativeLayout rlTopBar;
  private ImageView imgBack;
  private ImageView imgTitle;
  private TextView tvUnread;
  private TextView tvTitle;
  private TextView tvRight;
  private TextView tvLeft;
  private ImageView imgLeft;
  private ImageView imRight;

  /**
   * context and activity both hold this instance; handler is created on the main thread in init
   * and is used by closeKeyboard.
   */
  private Context context;
  private Activity activity;
  private Handler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base);
    init();
  }

  private void init() {
    context = this;
    activity = this;
    handler = new Handler();
    dataSaveUtils = DataSaveUtils.getInstance();
    httpCent = HttpCent.getInstance(this);
    // Must come after activity is assigned, because getActivity() returns that field.
    skipUtils = SkipUtils.getInstance(getActivity());
    // The registration lets a screen close the whole group later; BindActivity removes itself and
    // then finishes every other registered activity.
    ActivityGroupUtils.addActivity(this);
    preferencesUtils = PreferencesUtils.get(this);

    ImmersionBar
        .with(this)
        .statusBarColor(R.color.main_color)
        .init();

    //主布局
    contentLayout = (LinearLayout) findViewById(R.id.content_layout);
    layoutInflater = LayoutInflater.from(this);
    layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The title bar is looked up before the subclass layout is added, so findViewById can match
    // these ids only to the shell's views, even if the subclass layout reuses an id.
    initTitleBar();
    // The view is inflated with a null parent, so the explicit MATCH_PARENT params are what make
    // the content fill content_layout.
    contentLayout.addView(layoutInflater.inflate(getLayout(), null), layoutParams);
    // Binding happens only after the subclass layout is attached, so its @BindView ids are present
    // in the view tree.
    ButterKnife.bind(this);
    initView();
    initData();
    initListener();
  }

  /**
   * 初始化内置标题栏的布局
   */
  private void initTitleBar() {
    rlTopBar = (RelativeLayout) contentLayout.findViewById(R.id.top_bar);
    imgBack = (ImageView) findViewById(R.id.img_back);
    tvRight = (TextView) findViewById(R.id.tv_right);
    tvTitle = (TextView) findViewById(R.id.tv_title);
    imgTitle = (ImageView) findViewById(R.id.img_title);
    tvLeft = (TextView) findViewById(R.id.tv_left);
    imgLeft = (ImageView) findViewById(R.id.img_left);
    imRight = (ImageView) findViewById(R.id.img_right);
    tvUnread = (TextView) findViewById(R.id.tv_unread_massage);

    // Only the back arrow gets a listener here; the other title views get their listeners from the
    // show methods.
    imgBack.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.img_back) {
      closeKeyboard();
      finish();
    }
  }

  @Override
  public void setTitle(int resId) {
    // Unlike the String overload, this only changes the text and leaves every other title-bar
    // visibility as it was.
    tvTitle.setText(getString(resId));
  }

  /**
   * Puts the bar into its plain state: text title, back arrow shown, and both right-side controls
   * hidden.
   */
  public void setTitle(String title) {
    showTitleBar();
    hideImageRight();
    hideTitleRight();
    tvTitle.setText(title);
    imgTitle.setVisibility(View.GONE);
    imgBack.setVisibility(View.VISIBLE);
  }

  public void setTitleWithOutLeft(String title) {
    showTitleBar();
    hideImageRight();
    hideTitleRight();
    tvTitle.setText(title);
    imgTitle.setVisibility(View.GONE);
    // INVISIBLE keeps the arrow's space in the layout, so the title stays where it would be with
    // the arrow shown.
    imgBack.setVisibility(View.INVISIBLE);
  }

  public void setTitleWithHeight(String title) {
    showTitleBar();
    hideImageRight();
    hideTitleRight();
    tvTitle.setText(title);
    imgTitle.setVisibility(View.GONE);
    imgBack.setVisibility(View.VISIBLE);

    // The bar height is set to 40dp converted to pixels; for example, at a density of 2.0 this
    // gives 80 px, and the int cast drops any fraction.
    ViewGroup.LayoutParams params = rlTopBar.getLayoutParams();
    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
        getResources().getDisplayMetrics());
    rlTopBar.setLayoutParams(params);
  }

  public void hideRead() {
    tvUnread.setVisibility(View.GONE);
  }

  public void showRead() {
    tvUnread.setVisibility(View.VISIBLE);
  }

  //将当前信息顶部变白
  public void setTopBgWhite() {
    rlTopBar.setBackgroundColor(getResources().getColor(R.color.white));
    tvTitle.setTextColor(getResources().getColor(R.color.text_color_deep_black));
    tvRight.setTextColor(getResources().getColor(R.color.text_color_deep_black));
  }

  public void showTitleBar() {
    // The visibility is set only when it actually changes; hideTitleBar uses the same check with
    // GONE.
    if (rlTopBar.getVisibility() != View.VISIBLE) {
      rlTopBar.setVisibility(View.VISIBLE);
    }
  }

  public void hideTitleBar() {
    if (rlTopBar.getVisibility() != View.GONE) {
      rlTopBar.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the image title in place of the text title, with the same right-side reset as
   * setTitle(String).
   */
  public void showImageTitle() {
    showTitleBar();
    hideImageRight();
    hideTitleRight();
    tvTitle.setVisibility(View.GONE);
    imgTitle.setVisibility(View.VISIBLE);
    imgBack.setVisibility(View.VISIBLE);
  }

  public void showLeftText(String text) {
    imgBack.setVisibility(View.GONE);
    tvLeft.setVisibility(View.VISIBLE);
    tvLeft.setText(text);
    // The click goes to this activity's onClick, which handles only img_back, so the base class
    // does nothing here unless a subclass handles tv_left.
    tvLeft.setOnClickListener(this);
  }

  public void showLeftText(String text, View.OnClickListener listener) {
    imgBack.setVisibility(View.GONE);
    tvLeft.setVisibility(View.VISIBLE);
    tvLeft.setText(text);
    tvLeft.setOnClickListener(listener);
  }

  /**
   * Hides both other left-side controls, so only the image is shown on the left.
   */
  public void showImageLeft(int imageId, View.OnClickListener listener) {
    tvLeft.setVisibility(View.GONE);
    imgBack.setVisibility(View.GONE);
    imgLeft.setVisibility(View.VISIBLE);
    imgLeft.setImageResource(imageId);
    imgLeft.setOnClickListener(listener);
  }

  public void hideTitleBackBt() {
    imgBack.setVisibility(View.INVISIBLE);
  }

  public void hideTitleRight() {
    // INVISIBLE rather than GONE, so the right-hand text keeps its place in the bar.
    tvRight.setVisibility(View.INVISIBLE);
  }

  public void hideImageRight() {
    imRight.setVisibility(View.GONE);
  }

  /**
   * This overload attaches no listener and does not hide imRight, so any listener set earlier on
   * tvRight stays in effect.
   */
  public void showTitleRightBt(int textId) {
    tvRight.setText(getString(textId));
    tvRight.setVisibility(View.VISIBLE);
  }

  public void showTitleRightBt(String text, View.OnClickListener listener) {
    tvRight.setText(text);
    tvRight.setVisibility(View.VISIBLE);
    imRight.setVisibility(View.GONE);
    tvRight.setOnClickListener(listener);
  }

  /*
   * 显示右边图片按钮
   * imageId 资源 id
   * listener 监听事件
   */
  public void showImageRight(int imageId, View.OnClickListener listener) {
    tvRight.setVisibility(View.GONE);
    imRight.setImageResource(imageId);
    imRight.setVisibility(View.VISIBLE);
    imRight.setOnClickListener(listener);
  }

  /**
   * @param imageId 右边图标的资源 id
   */
  public void showImageRight(int imageId) {
    // Like the two-argument version but attaches no listener, so imRight keeps whatever listener
    // it had before.
    tvRight.setVisibility(View.GONE);
    imRight.setImageResource(imageId);
    imRight.setVisibility(View.VISIBLE);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void dataBack(Object data, int requestCode) {
  }

  @Override
  public void solve(String message) {
  }

  @Override
  public void errorBack(String info) {
  }

  @Override
  public void finishBack() {
  }

  /**
   * Returns the instance stored in init, so it is null until onCreate has run.
   */
  public Context getContext() {
    return context;
  }

  public Activity getActivity() {
    return activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public void dialogSure() {
  }

  @Override
  public void dialogCancel() {
  }

  public void showInfo(String message) {
    Tools.ShowInfo(getContext(), message);
  }

  /*
   * 初始化XRefreshView刷新
   */
  public void XRefreshAddListener(XRefreshView xRefreshView) {
    // Each callback runs the subclass hook first and then the library's default handling.
    xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override
      public void onRefresh(boolean isPullDown) {
        onXRefresh();
        super.onRefresh(isPullDown);
      }

      @Override
      public void onLoadMore(boolean isSilence) {
        onXLoadMore();
        super.onLoadMore(isSilence);
      }
    });
  }

  /*
   * tabLayout设置线间距，当前为空实现
   */
  public void setTabLayoutMargin(TabLayout tabLayout, final int margin, final int otherMargin) {
    tabLayout.post(new Runnable() {
      @Override
      public void run() {
      }
    });
  }

  /*
   * 下拉刷新回调，子类按需重写
   */
  public void onXRefresh() {
  }

  public void onXLoadMore() {
  }

  public void stopXRefresh(final XRefreshView xRefreshView) {
    // The stop is delayed by 2000 ms on a new Handler bound to the calling thread's looper, and
    // the runnable holds the view until then.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        xRefreshView.stopRefresh();
      }
    }, 2000);
  }

  public void stopXLoadMore(final XRefreshView xRefreshView) {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        xRefreshView.stopLoadMore();
      }
    }, 2000);
  }

  /**
   * 用来关闭手机的键盘
   */
  public void closeKeyboard() {
    // The hide is posted to the handler from init rather than run immediately, so it happens on a
    // later pass of the main loop.
    handler.post(new Runnable() {
      @Override
      public void run() {
        Tools.hideSoftInput(getActivity());
      }
    });
  }

  /*
   * 友盟分享回调接口
   * */
  public UMShareListener shareListener = new UMShareListener() {
    /**
     * 分享启动时回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * 分享成功时回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
      // Each share result shows a short prompt through showInfo; onStart shows nothing.
      showInfo("成功了");
    }

    /**
     * 分享失败时回调
     *
     * @param share_media 平台类型
     * @param throwable 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
      showInfo("失败");
    }

    /**
     * 分享取消时回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
      showInfo("取消了");
    }
  };

  /**
   * 设置状态栏颜色
   */
  public void setBarColor(int colorId) {
    // Replaces the main_color status bar that init applied.
    ImmersionBar
        .with(this)
        .statusBarColor(colorId)
        .init();
  }

  /**
   * 设置状态栏颜色为透明
   */
  public void setTransparentStatusBar() {
    //设置状态栏透明
    contentLayout.setFitsSystemWindows(false);
    ImmersionBar
        .with(this)
        .transparentStatusBar()
        .init();
  }

  public void setFullScreen() {
    // Unlike setTransparentStatusBar, this leaves contentLayout's fitsSystemWindows setting
    // unchanged.
    ImmersionBar.with(this).transparentBar().init(); //全透明
  }

  public void setTopBarBgColor(int colorId){
    // colorId is a colour resource id and is resolved to a colour value here.
    rlTopBar.setBackgroundColor(getActivity().getResources().getColor(colorId));
  }

  @Override
  protected void onDestroy() {
    // Hides the keyboard after the framework's destroy handling; the hide itself is posted through
    // handler.
    super.onDestroy();
    //注销的时候我们让键盘消失
    closeKeyboard();
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    // Returning false marks the editor action as not consumed, so the platform's default handling
    // still runs.
    return false;
  }
}
