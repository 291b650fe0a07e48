/*
 * Lists the user's invitation records page by page in a pull-to-refresh list. Pulling down resets
 * page to 1 and pulling up advances it, and both send the same request. dataBack replaces the list
 * for page 1 and appends for later pages. finishBack stops both loading indicators whatever the
 * outcome.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.InviteRecord;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.InviteRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;
    private InviteRecordAdapter recordAdapter;
    private List<InviteRecord> recordList;
    /**
     * Page number of the latest request; starts at 1 and is set back to 1 by every refresh.
     */
    private int page = 1;

    @Override
    public void initView() {
        setTitle("邀请记录");
        recordList = new ArrayList<>();
        recordAdapter = new InviteRecordAdapter(getContext(), recordList);
        lvData.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        httpCent.getInvitationRecordList(page, this, 1);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_invite_record;
    }

    @Override
    public void initListener() {
        super.initListener();
        // With auto refresh on, onXRefresh can also request page 1 alongside initData; since a
        // page 1 reply clears the list first, two such replies do not duplicate rows.
        refresh.setAutoRefresh(true);
        // 设置是否可以上拉加载
        refresh.setPullLoadEnable(true);
        XRefreshAddListener(refresh);


    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // page is advanced before the request, for example from 1 to 2, so the reply is appended
        // to the list rather than replacing it.
        page++;
        getData();
    }

    private void getData() {
        httpCent.getInvitationRecordList(page, this, 1);
    }

    @Override
    public void dataBack(final Object data, int requestType) {
        super.dataBack(data, requestType);
        if (requestType == 1) {
            List<InviteRecord> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<InviteRecord>>() {
            });
            if (page == 1) recordList.clear();
            recordList.addAll(list);
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络结束请求
     */
    @Override
    public void finishBack() {
        super.finishBack();
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }
}
