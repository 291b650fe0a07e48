/*
 * Android screen for choosing up to ten shops to recommend a client to, then sending that choice
 * to the server. Shops load a page at a time from httpCent, filtered by the category and sort
 * picked in two popup windows. Results come back through dataBack, keyed by request code: 1 is a
 * shop page, 2 is the recommendation reply and 3 is the category list. Tapping a shop opens a
 * confirm dialog, and dialogSure adds the shop only if it is new, its type has fewer than two
 * picks and the total stays within ten. The picks can be edited in ChooseShopActivity and are sent
 * as one comma-joined id string with the RecommendParams received in the intent.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.model.entity.RecommendParams;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.entity.SortLabel;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.EventBusUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.ShopAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;
import com.quasavio.allpeoplecustomer.view.dialog.CommonDialog;
import com.quasavio.allpeoplecustomer.view.pupupWindow.AllCategoryPopupWindow;
import com.quasavio.allpeoplecustomer.view.pupupWindow.SortPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three listener interfaces, so labelClick is overloaded: one version takes a SortLabel
 * and the other a CategoryLabel, for the two popups.
 */
public class RecommendShopListActivity extends BaseActivity implements ShopAdapter.OnClickAddListener, SortPopupWindow.OnClickAddListener, AllCategoryPopupWindow.OnClickAddListener {

    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_all_category)
    LinearLayout llAllCategory;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.lv_data)
    ShowAllListView lvData;
    @BindView(R.id.ll_recommend_chooseShops)
    RelativeLayout llRecommendChooseShops;
    @BindView(R.id.tv_allCategory)
    TextView tvAllCategory;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.recommendShopListChoose)
    TextView recommendShopListChoose;
    @BindView(R.id.tv_recommend_shops_sure)
    TextView tvRecommendShopsSure;
    /**
     * Both popups are built in initData and shown from onViewClicked; their selections come back
     * through the labelClick overloads.
     */
    private SortPopupWindow sortPopupWindow;
    private AllCategoryPopupWindow categoryPopupWindow;
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it, and dataBack uses
     * it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Category filter sent with every list request; labelClick(CategoryLabel) sets it to the
     * chosen label's id.
     */
    private int typeId = 0;
    /**
     * Sort mode sent with every list request; labelClick(SortLabel) maps 1, 2 and 3 to the three
     * sort captions.
     */
    private int sort = 1;
    /**
     * Count shown in the "x/10" caption; onActivityResult resets it to the size of the edited
     * list.
     */
    private int num = 0;

    private ShopAdapter shopAdapter;
    private List<ShopBean> shopBeanList;
    private RecommendParams params;
    /**
     * Shops picked so far, in pick order, which is also the order of the submitted id string; it
     * is passed to ChooseShopActivity and replaced by what that screen returns.
     */
    private ArrayList<ShopBean> chooseList = new ArrayList<>();
    private CommonDialog commonDialog;
    private List<CategoryLabel> categoryPopupList;
    /**
     * Shop from the last itemClick; dialogSure reads it, so the dialog acts on whichever shop was
     * tapped last.
     */
    private ShopBean shopBean;
    /**
     * Per-type pick counters for type_id 1 to 29, used only by chooseShop; dialogSure zeroes and
     * recounts them from chooseList on every confirm.
     */
    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;
    private int type4 = 0;
    private int type5 = 0;
    private int type6 = 0;
    private int type7 = 0;
    private int type8 = 0;
    private int type9 = 0;
    private int type10 = 0;
    private int type11 = 0;
    private int type12 = 0;
    private int type13 = 0;
    private int type14 = 0;
    private int type15 = 0;
    private int type16 = 0;
    private int type17 = 0;
    private int type18 = 0;
    private int type19 = 0;
    private int type20 = 0;
    private int type21 = 0;
    private int type22 = 0;
    private int type23 = 0;
    private int type24 = 0;
    private int type25 = 0;
    private int type26 = 0;
    private int type27 = 0;
    private int type28 = 0;
    private int type29 = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_recommend_shop_list;
    }

    @Override
    public void initView() {
        setTitle("店铺列表");
        // Request parameters passed in by the caller under the key "data"; the adapter gets them
        // too, and the submit button sets their shop ids before sending.
        params = (RecommendParams) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initData() {
        //创建选择框
        categoryPopupWindow = new AllCategoryPopupWindow(getActivity());
        sortPopupWindow = new SortPopupWindow(getActivity());

        // Request code 3: the reply reaches dataBack case 3, which fills the category popup.
        httpCent.getShopType(this, 3);


        shopBeanList = new ArrayList<>();

        // The adapter is given shopBeanList itself, so the later clear, addAll and remove calls on
        // that list show up after notifyDataSetChanged.
        shopAdapter = new ShopAdapter(getContext(), shopBeanList, false);
        lvData.setAdapter(shopAdapter);

        shopAdapter.setParams(params);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Auto refresh starts a refresh when the view opens, so the first page loads without a
        // pull; load-more enables the paging path in onXLoadMore.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);

        shopAdapter.setOnClickAddListener(this);
        sortPopupWindow.setOnClickAddListener(this);
        categoryPopupWindow.setOnClickAddListener(this);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // A pull-to-refresh always starts again from page 1, so dataBack clears the old rows.
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // Load-more asks for the next page with the current sort and category, so dataBack appends
        // its rows.
        page++;
        getData();
    }


    AccountInfo accountInfo;

    private void getData() {
        // The account is read again on each request, so the city id is whatever is stored at that
        // moment.
        accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        // Request code 1 is used for both refresh and load-more; dataBack tells them apart only by
        // page.
        httpCent.getShopListBySort(sort, typeId, page,
                accountInfo.getCity_id(),
                this,
                1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Each case matches the request code given to the httpCent call that produced the data.
        switch (requestCode) {
            case 1:
                List<ShopBean> beanListData = MyGsonUtils.getBeanListData(data, new TypeToken<List<ShopBean>>() {
                });
                // Page 1 means a refresh or a filter change, so old rows are dropped; later pages
                // are appended. For example, a refresh with sort 2 replaces the whole list, then
                // load-more adds page 2 below it.
                if (page == 1) {
                    shopBeanList.clear();
                }
                shopBeanList.addAll(beanListData);
                shopAdapter.notifyDataSetChanged();
                break;
            case 2:
                showInfo("推荐成功");
                // After a successful recommendation, this opens the customer list, posts
                // CLOSE_ACTIVITY and closes this screen.
                skipUtils.startNewActivity(MyCustomerActivity.class);
                new EventBusUtils().post(MyState.CLOSE_ACTIVITY, true);
                finish();
                break;
            case 3:
                // The list is kept in categoryPopupList as well as handed to the popup.
                categoryPopupList = MyGsonUtils.getBeanListData(data, new TypeToken<List<CategoryLabel>>() {
                });
                categoryPopupWindow.setCategoryList(categoryPopupList);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // One callback serves both refresh and load-more requests, so both indicators are stopped.
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }

    @Override
    public void itemClick(ShopBean shopBean) {
        // Stored for dialogSure, which runs only after the user confirms the dialog.
        this.shopBean = shopBean;

        commonDialog = new CommonDialog(getContext());
        Log.e("TAG", "itemClick: " + shopBean.getType_id());
        commonDialog.setAlert("是否选择推荐给" + shopBean.getShop_name());
        commonDialog.setDialogClickListener(this);
        commonDialog.show();
    }


    @Override
    public void dialogSure() {
        super.dialogSure();
        // Counters are rebuilt from chooseList each time, so edits made in ChooseShopActivity are
        // reflected without tracking them here.
        initTypeNums();
        // Recounts each chosen shop's type and stops at the first shop whose id matches the tapped
        // one, showing a toast so a shop cannot be picked twice.
        for (int i = 0; i < chooseList.size(); i++) {
            if (chooseList != null) {
                chooseShop(chooseList.get(i).getType_id());
                if (chooseList.get(i).getId() == shopBean.getId()) {
                    Toast.makeText(this, "不可重复推荐!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Counts the tapped shop's type on top of the recount; a third shop of the same type makes
        // chooseShop set chooseFlag.
        chooseShop(shopBean.getType_id());
        // When the per-type limit was hit, the flag is cleared for the next confirm and nothing is
        // added. For example, with two type-3 shops already chosen, the recount gives type3 = 2,
        // and tapping a third makes it 3, so the flag is set.
        if (chooseFlag) {
            chooseFlag = false;
        } else {
            // With ten shops chosen, num becomes 11 here, so the toast shows and the shop is not
            // added.
            num++;
            if (num > 10) {
                Toast.makeText(this, "无法选择更多店铺", Toast.LENGTH_SHORT).show();
                return;
            }
            chooseList.add(shopBean);
            recommendShopListChoose.setText("已选择店铺(" + num + "/10)");
            //改数据显示
            for (int i = 0; i < shopBeanList.size(); i++) {
                if (shopBeanList.get(i).getId() == shopBean.getId()) {
                    shopBeanList.remove(i);
                }
            }
            shopAdapter.notifyDataSetChanged();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets event() receive CLOSE_ACTIVITY posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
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

    @OnClick({R.id.ll_all_category, R.id.ll_sort, R.id.tv_recommend_shops_sure, R.id.ll_recommend_chooseShops})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_category:


                //展开
                lvData.requestFocus();

                // Both popups drop down below llFoot; the choice arrives in the matching
                // labelClick overload.
                categoryPopupWindow.showAsDropDown(llFoot);
                break;
            case R.id.ll_sort:


                //展开

                lvData.requestFocus();
                sortPopupWindow.showAsDropDown(llFoot);
                break;
            case R.id.tv_recommend_shops_sure:


                //请求推荐数据
                if (chooseList.size() < 1) {
                    Toast.makeText(this, "至少选择一个店铺", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the chosen ids with commas and no trailing comma: ids 5, 9 and 12 give
                // "5,9,12", and a single id 7 gives "7".
                StringBuffer sid = new StringBuffer();
                for (int i = 0; i < chooseList.size(); i++) {
                    if (i == chooseList.size() && chooseList.size() > 1) {
                        sid.append("," + chooseList.get(i).getId());
                    } else if (i == chooseList.size() && chooseList.size() == 1) {
                        sid.append(chooseList.get(i).getId());
                    } else {
                        if (i == 0) {
                            sid.append(chooseList.get(i).getId());
                        } else {
                            sid.append("," + chooseList.get(i).getId());
                        }

                    }
                }
                String shopIds = sid.toString();

                // The id string goes into the intent's params, and request code 2 routes the reply
                // to the success branch of dataBack.
                params.setShopId(shopIds);
                httpCent.recommendClient(params, this, 2);
                break;
            case R.id.ll_recommend_chooseShops:


                //跳转查看已选的店铺
                if ((chooseList != null) && (chooseList.size() >= 1)) {
                    Intent intent = new Intent(this, ChooseShopActivity.class);
                    intent.putExtra("chooseList", chooseList);
                    // Request code 230 is the one onActivityResult checks to take back the edited
                    // list.
                    this.startActivityForResult(intent, 230);
                } else {
                    Toast.makeText(this, "店铺数量不可为0", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
        }
    }

    /**
     * Set by chooseShop when a type goes over its limit; dialogSure reads it and clears it.
     */
    public boolean chooseFlag = false;

    /**
     * Adds one to the counter for type_id; a count above 2 sets chooseFlag, shows a toast and puts
     * the counter back to 2. A type_id outside 1 to 29 matches no case and is not limited.
     */
    public void chooseShop(int type_id) {
        switch (type_id) {
            case 1:
                type1++;
                if (type1 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type1 = 2;
                }
                break;
            case 2:
                type2++;
                if (type2 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type2 = 2;
                }
                break;
            case 3:
                type3++;
                if (type3 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type3 = 2;
                }
                break;
            case 4:
                type4++;
                if (type4 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type4 = 2;
                }
                break;
            case 5:
                type5++;
                if (type5 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type5 = 2;
                }
                break;
            case 6:
                type6++;
                if (type6 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type6 = 2;
                }
                break;
            case 7:
                type7++;
                if (type7 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type7 = 2;
                }
                break;
            case 8:
                type8++;
                if (type8 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type8 = 2;
                }
                break;
            case 9:
                type9++;
                if (type9 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type9 = 2;
                }
                break;
            case 10:
                type10++;
                if (type10 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type10 = 2;
                }
                break;
            case 11:
                type11++;
                if (type11 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type11 = 2;
                }
                break;
            case 12:
                type12++;
                if (type12 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type12 = 2;
                }
                break;
            case 13:
                type13++;
                if (type13 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type13 = 2;
                }
                break;
            case 14:
                type14++;
                if (type14 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type14 = 2;
                }
                break;
            case 15:
                type15++;
                if (type15 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type15 = 2;
                }
                break;
            case 16:
                type16++;
                if (type16 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type16 = 2;
                }
                break;
            case 17:
                type17++;
                if (type17 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type17 = 2;
                }
                break;
            case 18:
                type18++;
                if (type18 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type18 = 2;
                }
                break;
            case 19:
                type19++;
                if (type19 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type19 = 2;
                }
                break;
            case 20:
                type20++;
                if (type20 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type20 = 2;
                }
                break;
            case 21:
                type21++;
                if (type21 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type21 = 2;
                }
                break;
            case 22:
                type22++;
                if (type22 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type22 = 2;
                }
                break;
            case 23:
                type23++;
                if (type23 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type23 = 2;
                }
                break;
            case 24:
                type24++;
                if (type24 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type24 = 2;
                }
                break;
            case 25:
                type25++;
                if (type25 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type25 = 2;
                }
                break;
            case 26:
                type26++;
                if (type26 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type26 = 2;
                }
                break;
            case 27:
                type27++;
                if (type27 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type27 = 2;
                }
                break;
            case 28:
                type28++;
                if (type28 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type28 = 2;
                }
                break;
            case 29:
                type29++;
                if (type29 > 2) {
                    chooseFlag = true;
                    Toast.makeText(this, "此类型店铺添加不能超过2个", Toast.LENGTH_SHORT).show();
                    type29 = 2;
                }
                break;
        }
    }

    /**
     * Zeroes all 29 per-type counters; dialogSure calls it before recounting chooseList.
     */
    public void initTypeNums() {
        type1 = 0;
        type2 = 0;
        type3 = 0;
        type4 = 0;
        type5 = 0;
        type6 = 0;
        type7 = 0;
        type8 = 0;
        type9 = 0;
        type10 = 0;
        type11 = 0;
        type12 = 0;
        type13 = 0;
        type14 = 0;
        type15 = 0;
        type16 = 0;
        type17 = 0;
        type18 = 0;
        type19 = 0;
        type20 = 0;
        type21 = 0;
        type22 = 0;
        type23 = 0;
        type24 = 0;
        type25 = 0;
        type26 = 0;
        type27 = 0;
        type28 = 0;
        type29 = 0;
    }

    //排序选择的点击事件
    @Override
    public void labelClick(SortLabel label) {
        sortPopupWindow.dismiss();
        // The sort id is stored even when it is not 1, 2 or 3, in which case the caption stays as
        // it was.
        sort = label.getId();
        switch (sort) {
            case 1:
                tvSort.setText("默认排序");
                break;
            case 2:
                tvSort.setText("推荐最多");
                break;
            case 3:
                tvSort.setText("签单最多");
                break;
        }
        // Starts the refresh view's refresh, which is how the list gets reloaded from page 1 with
        // the new sort.
        refresh.startRefresh();
    }

    @Override
    public void labelClick(CategoryLabel label) {
        categoryPopupWindow.dismiss();
        // The category id becomes the typeId filter, and the label's name replaces the category
        // caption.
        typeId = label.getId();
        tvAllCategory.setText(label.getType_name());
        refresh.startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 230 with returned data counts, and resultCode is not checked. The
        // selection is replaced entirely by the returned list.
        if ((requestCode == 230) && (data != null)) {
            ArrayList<ShopBean> editedList = (ArrayList<ShopBean>) data.getSerializableExtra("chooseList");

            chooseList.clear();
            chooseList.addAll(editedList);
            // Keeps num in step with the edited list; the type counters are left alone because
            // dialogSure rebuilds them from chooseList.
            num = chooseList.size();
            recommendShopListChoose.setText("已选择店铺(" + num + "/10)");
        }
    }
}
