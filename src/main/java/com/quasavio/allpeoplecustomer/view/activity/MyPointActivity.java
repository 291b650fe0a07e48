/*
 * Shows the user's point balance above a paged list of point entries. The title button opens
 * PointExplainActivity and the record button opens ExchangeRecordActivity. Pull-to-refresh resets
 * page to 1 and load-more raises it; both call getData, which requests that page under request id
 * 1. dataBack parses the reply as one Integral, writes its total into tvPoint, clears the shared
 * list only for page 1 and appends the entries. finishBack stops both indicators.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.Integral;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.PointBillAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyPointActivity extends BaseActivity {


    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_point_info)
    TextView tvPointInfo;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;

    /**
     * Also held by the adapter, so it is filled in place and never replaced.
     */
    private List<Integral.IntegralBean> pointList;
    /**
     * Reset by onXRefresh and raised by onXLoadMore; dataBack clears the list only when it is 1.
     */
    private int page = 1;
    private PointBillAdapter pointAdapter;

    @Override
    public void initView() {
        setTitle("我的积分");
        showTitleRightBt("积分说明", this);
    }

    @Override
    public void initData() {
        pointList = new ArrayList<>();
        pointAdapter = new PointBillAdapter(getContext(), pointList);
        lvData.setAdapter(pointAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Starts the first load without a pull. Load-more is turned on so that onXLoadMore can
        // run.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    /**
     * One handler serves the record button and the title-bar right button, told apart by view id.
     */
    @OnClick({R.id.bt_record, R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_record:
                skipUtils.startNewActivity(ExchangeRecordActivity.class);
                break;
            case R.id.tv_right:
                skipUtils.startNewActivity(PointExplainActivity.class);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Reset before the request, so the reply replaces the old entries instead of being added
        // to them.
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // Raised before the request, so after a refresh the first load-more asks for page 2.
        page++;
        getData();
    }

    public void getData() {
        // Request id 1 is the id that dataBack checks for.
        HttpCent.getInstance(this).getIntegralList(page, this, 1);
    }

    @Override
    public void dataBack(Object result, int id) {
        if (id == 1) {
            Integral integral = MyGsonUtils.getBeanByJson(result, Integral.class);
            // The balance is rewritten on every reply, load-more pages included.
            tvPoint.setText(integral.getIntegral());
            // A page-1 reply replaces all entries; any later page appends to them.
            if (page == 1) pointList.clear();
            pointList.addAll(integral.getList());
            pointAdapter.notifyDataSetChanged();
        }

        super.dataBack(result, id);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_my_point;
    }
}
