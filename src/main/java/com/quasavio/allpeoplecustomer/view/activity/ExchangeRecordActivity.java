/*
 * Shows the user's exchange records as a paged list with pull-to-refresh. A refresh resets page to
 * 1 and a load-more increments it; both call getData, which requests that page with tag 1.
 * dataBack replaces the list contents for page 1 and appends them for later pages. finishBack
 * stops both the refresh and load-more indicators.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.Activity;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ExchangeRecord;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.ExchangeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

//兑换记录
public class ExchangeRecordActivity extends BaseActivity {

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    private List<ExchangeRecord> recordList;
    private ExchangeRecordAdapter recordAdapter;
    /**
     * Page numbers start at 1. For example, two load-mores after a refresh request page 3, and the
     * next refresh goes back to 1.
     */
    private int page=1;

    @Override
    public void initView() {
        setTitle("兑换记录");
    }

    @Override
    public void initData() {
        // OK is set before anything loads, so leaving this screen in any way reports OK to
        // ExchangeActivity, which then finishes.
        setResult(Activity.RESULT_OK);
        recordList=new ArrayList<>();
        recordAdapter=new ExchangeRecordAdapter(getContext(),recordList);
        // recordList is the adapter's list, so dataBack changes it in place and then notifies the
        // adapter.
        lvData.setAdapter(recordAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // initData sends no request; records are fetched only through onXRefresh and onXLoadMore.
        refresh.setAutoRefresh(true);
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page=1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page counter moves forward before the request is sent.
        page++;
        getData();
    }

    private void getData(){
        httpCent.getExchangeList(page,this,1);
    }

    @Override
    public void dataBack(Object data, int tag) {
        if (tag==1){
            List<ExchangeRecord> exchangeRecordList= MyGsonUtils.getBeanListData(data, new TypeToken<List<ExchangeRecord>>(){});
            // Page 1 means a refresh, so old rows are dropped before the new ones are added.
            if (page==1){
                recordList.clear();
            }
            recordList.addAll(exchangeRecordList);
            recordAdapter.notifyDataSetChanged();
        }
        super.dataBack(data, tag);
    }

    @Override
    public void finishBack() {
        // Both indicators are stopped because it is not tracked which of them started the request.
        refresh.stopRefresh();
        refresh.stopLoadMore();
        super.finishBack();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_record;
    }
}
