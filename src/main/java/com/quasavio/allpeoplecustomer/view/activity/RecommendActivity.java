/*
 * Hosts a RecommendFragment in fragment_container and passes it the shop id from the int extra
 * "data" when one is present. It also closes itself when a CLOSE_ACTIVITY message arrives on the
 * default EventBus. The register call in initView is paired with the unregister in onDestroy, so
 * the bus drops its reference to the activity once it is destroyed.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.EventBusUtils;
import com.quasavio.allpeoplecustomer.view.fragment.RecommendFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐客户：从门店页进入时带门店 id（"data"），直接推荐给该门店
 */
public class RecommendActivity extends BaseActivity {

    private RecommendFragment recommendFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        setTitle("推荐客户");
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        recommendFragment = new RecommendFragment();
        // getIntExtra returns 0 when the extra is absent, so 0 means no shop and setShopId is
        // skipped; the fragment then gets no shop id at all.
        int shopId = getIntent().getIntExtra("data", 0);
        if (shopId != 0) {
            recommendFragment.setShopId(String.valueOf(shopId));
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, recommendFragment)
                .commit();
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread; messages of any other type
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtils.Message message) {
        // 推荐成功后关闭
        if (message.getType() == MyState.CLOSE_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
