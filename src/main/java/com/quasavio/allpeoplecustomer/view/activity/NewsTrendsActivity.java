/*
 * Hosts NewsFragment and TrendsFragment in one container and switches between them with two radio
 * buttons. The fragments are hidden and shown, never removed, so each keeps its views. initView
 * adds both fragments and shows the news one. onViewClicked turns the clicked button into an
 * index, then hides the fragment at currentTabIndex, shows the one at index and records index as
 * current. The back button closes the activity.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.fragment.NewsFragment;
import com.quasavio.allpeoplecustomer.view.fragment.TrendsFragment;

/**
 * 热点与动态外布局
 */
public class NewsTrendsActivity extends BaseActivity {


    @BindView(R.id.rbt_news)
    RadioButton rbtNews;
    @BindView(R.id.rbt_trends)
    RadioButton rbtTrends;
    // 当前的索引和上个的索引
    private int index;
    /**
     * Both indexes start at 0, which matches the news fragment being shown first.
     */
    private int currentTabIndex;

    // 用数组保存两个Fragment
    private Fragment[] fragments;

    // 两个Fragment
    private NewsFragment newsFragment;
    private TrendsFragment trendsFragment;

    @Override
    public void initView() {
        hideTitleBar();
        rbtNews.setChecked(true);
        newsFragment = new NewsFragment();
        trendsFragment = new TrendsFragment();

        // The array order fixes the index meaning: 0 is news and 1 is trends.
        fragments = new Fragment[]{newsFragment, trendsFragment};

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        // The isAdded checks stop a fragment from being added to the container twice.
        if (!newsFragment.isAdded())
            transaction.add(R.id.fragment_container, newsFragment);

        if (!trendsFragment.isAdded())
            transaction.add(R.id.fragment_container, trendsFragment);

        transaction.show(newsFragment).hide(trendsFragment);
        transaction.commit();

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back, R.id.rbt_news, R.id.rbt_trends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rbt_news:
                index = 0;
                break;
            case R.id.rbt_trends:
                index = 1;
                // The trends list is refreshed on every trends click, even when it is already
                // showing.
                trendsFragment.setRefresh();
                break;
        }

        // When the index is unchanged, as on a repeat tap or after back, no transaction is
        // committed.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded())
                trx.add(R.id.fragment_container, fragments[index]);
            trx.show(fragments[index]).hide(fragments[currentTabIndex]).commit();
        }
        // Records which fragment is visible, so the next switch knows which one to hide.
        currentTabIndex = index;

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_trends;
    }
}
