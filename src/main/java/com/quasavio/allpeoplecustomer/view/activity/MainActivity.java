/*
 * Hosts the four bottom tabs (首页, 推荐, 积分, 我的) as fragments in one container and switches between
 * them by hiding and showing, not by replacing. initData creates and adds all four and shows only
 * home. onClick maps a radio button to an index into fragments, swaps visibility and records the
 * shown one in currentTabIndex. An EventBus message of type STORE_RECOMMEND switches to the
 * recommend tab through the same onClick path. Back opens a confirm dialog whose confirm exits the
 * app, and startup requests runtime permissions.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.Manifest;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.ActivityGroupUtils;
import com.quasavio.allpeoplecustomer.model.utils.EventBusUtils;
import com.quasavio.allpeoplecustomer.view.dialog.CommonDialog;
import com.quasavio.allpeoplecustomer.view.fragment.CategoryFragment;
import com.quasavio.allpeoplecustomer.view.fragment.HomeFragment;
import com.quasavio.allpeoplecustomer.view.fragment.MineFragment;
import com.quasavio.allpeoplecustomer.view.fragment.PointFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 * <p>
 * 首页 推荐 积分 我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.bt_recommend)
    RadioButton rbtRecommend;
    @BindView(R.id.bt_home)
    RadioButton rbtHome;
    @BindView(R.id.bt_point)
    RadioButton rbtPoint;
    @BindView(R.id.bt_mine)
    RadioButton rbtMine;

    private HomeFragment homeFragment;//首页
    private CategoryFragment categoryFragment; //推荐
    private PointFragment pointFragment;//积分
    private MineFragment mineFragment;

    /**
     * The order must match the indexes set in onClick: 0 home, 1 category (推荐), 2 point, 3 mine.
     */
    private Fragment[] fragments;
    private int index;
    /**
     * index and currentTabIndex both start at 0, which matches the home fragment that initData
     * shows.
     */
    private int currentTabIndex;
    private CommonDialog commonDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        hideTitleBar();
        requestPermissions();
        // Registered here and unregistered in onDestroy, so event receives messages only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        homeFragment = new HomeFragment();
        categoryFragment = new CategoryFragment();
        pointFragment = new PointFragment();
        mineFragment = new MineFragment();
        fragments = new Fragment[]{homeFragment, categoryFragment, pointFragment, mineFragment};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // All four are added in one transaction so that later switches only need to show and hide.
        // The isAdded checks keep a fragment from being added twice.
        if (!homeFragment.isAdded()) {
            ft.add(R.id.fragment_container, homeFragment);
        }
        if (!categoryFragment.isAdded()) {
            ft.add(R.id.fragment_container, categoryFragment);
        }
        if (!pointFragment.isAdded()) {
            ft.add(R.id.fragment_container, pointFragment);
        }
        if (!mineFragment.isAdded()) {
            ft.add(R.id.fragment_container, mineFragment);
        }
        ft.show(homeFragment).hide(categoryFragment).hide(pointFragment).hide(mineFragment);
        ft.commit();

    }

    /**
     * onClick事件
     */
    @Override
    @OnClick({R.id.bt_home, R.id.bt_recommend, R.id.bt_point, R.id.bt_mine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_home:
                index = 0;
                break;
            case R.id.bt_recommend:
                index = 1;
                break;
            case R.id.bt_point:
                index = 2;
                break;
            case R.id.bt_mine:
                index = 3;
                break;
        }
        // Clicking the tab already shown does nothing. Example: from home (0), tapping bt_point
        // sets index to 2, hides fragments[0] and shows fragments[2], and currentTabIndex becomes
        // 2.
        if (currentTabIndex != index) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trx = fm.beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // initData normally has every fragment added already; this check covers one that is
            // not.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, where plain commit would throw.
            trx.show(fragments[index]).hide(fragments[currentTabIndex]).commitAllowingStateLoss();
        }
        currentTabIndex = index;
        super.onClick(v);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity is not finished. Leaving happens
        // through dialogSure.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            commonDialog = new CommonDialog(getContext());
            commonDialog.setAlert("是否退出应用");
            commonDialog.setDialogClickListener(this);
            commonDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dialogSure() {
        super.dialogSure();
        ActivityGroupUtils.exitApp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtils.Message message) {
        // 切换到推荐页
        if (message.getType() == MyState.STORE_RECOMMEND) {
            // Checking the radio button does not swap fragments, so onClick is called directly. The
            // Handler posts the work on the main looper about 20 ms later, after the current event
            // delivery returns.
            new Handler().postDelayed(() -> {
                rbtRecommend.setChecked(true);
                // onClick sees bt_recommend, sets index to 1 and shows categoryFragment unless it
                // is already the current tab.
                onClick(rbtRecommend);
            }, 20);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestPermissions() {
        // requestEach asks for the whole list and emits one result per requested permission to the
        // subscriber below.
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.INTERNET
                , Manifest.permission.READ_CALENDAR
                , Manifest.permission.READ_CALL_LOG
                , Manifest.permission.READ_CONTACTS
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_SMS
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.ACCESS_NOTIFICATION_POLICY
                , Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
                , Manifest.permission.CAMERA
                , Manifest.permission.CALL_PHONE
                , Manifest.permission.SEND_SMS).subscribe(permission -> {
            if (!permission.granted) {
                boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
            }
        });

    }
}
