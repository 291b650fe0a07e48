/*
 * Shows one shop, the ShopBean from the "data" extra, under three tabs: shop, examples and
 * customers. Each tab is a fragment that gets the same ShopBean. All three fragments are added
 * once and then only hidden or shown, so each keeps its state across tab switches. The fragments
 * array follows tab positions 0 to 2, and onTabSelected uses the position as the index. initData
 * asks for the shop's customers under request code 1, and dataBack passes the parsed list to
 * customerFragment. The recommend button opens RecommendActivity with the shop id. Any
 * CLOSE_ACTIVITY message finishes this page as well as RecommendActivity, since both subscribe to
 * it.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.entity.ShopClient;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.EventBusUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.fragment.CustomerFragment;
import com.quasavio.allpeoplecustomer.view.fragment.ExampleFragment;
import com.quasavio.allpeoplecustomer.view.fragment.StoreFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 门店页：店铺、案例、客户三个标签，底部推荐客户
 */
public class StoreActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private ShopBean shopBean;

    // 店铺、案例、客户
    private StoreFragment storeFragment;
    private ExampleFragment exampleFragment;
    private CustomerFragment customerFragment;
    private Fragment[] fragments;
    /**
     * Starts at 0, which matches the store fragment being the one shown at first.
     */
    private int currentTabIndex;

    @Override
    protected int getLayout() {
        return R.layout.activity_store;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        shopBean = (ShopBean) getIntent().getSerializableExtra("data");
        setTitle(shopBean.getShop_name());

        tabLayout.addTab(tabLayout.newTab().setText("店铺"));
        tabLayout.addTab(tabLayout.newTab().setText("案例"));
        tabLayout.addTab(tabLayout.newTab().setText("客户"));
        // The activity itself receives tab events, and they are handled in onTabSelected below.
        tabLayout.setOnTabSelectedListener(this);

        storeFragment = new StoreFragment();
        exampleFragment = new ExampleFragment();
        customerFragment = new CustomerFragment();
        storeFragment.setShopBean(shopBean);
        exampleFragment.setShopBean(shopBean);
        customerFragment.setShopBean(shopBean);
        // The order must match the tab order added above, because the tab position is used as the
        // index into this array.
        fragments = new Fragment[]{storeFragment, exampleFragment, customerFragment};

        // 三个都先加上，之后只切换显示
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, storeFragment);
        transaction.add(R.id.fragment_container, exampleFragment);
        transaction.add(R.id.fragment_container, customerFragment);
        // Only the store fragment starts visible, in line with currentTabIndex being 0.
        transaction.show(storeFragment).hide(exampleFragment).hide(customerFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        // 门店的客户
        httpCent.getShopClient(shopBean.getId(), 1, this, 1);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: moving from tab 0 to tab 2 hides the store fragment and shows the customer
        // fragment. Reselecting the current tab skips the transaction.
        int index = tab.getPosition();
        if (currentTabIndex != index) {
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments[currentTabIndex]).show(fragments[index]).commit();
        }
        currentTabIndex = index;
        super.onTabSelected(tab);
    }

    @OnClick({R.id.tv_recommend})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_recommend) {
            // 推荐客户给本门店
            Intent intent = new Intent(this, RecommendActivity.class);
            // RecommendActivity reads this with getIntExtra("data", 0), so the id only arrives
            // there if it is stored as an int.
            intent.putExtra("data", shopBean.getId());
            startActivity(intent);
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        if (requestCode == 1) {
            // The customer list goes straight into customerFragment, which was created in
            // initView.
            List<ShopClient> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<ShopClient>>() {
            });
            customerFragment.addData(list);
        }
        // The base handling runs after the customer data has been passed on.
        super.dataBack(data, requestCode);
    }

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
