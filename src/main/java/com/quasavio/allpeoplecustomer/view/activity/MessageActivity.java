/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Refresh sets page
 * to 1 and load-more increments it, and both call getData. Its reply arrives in dataBack with
 * request code 1: page 1 replaces messageList, later pages append to it, and then the adapter is
 * told to redraw. finishBack stops both loading indicators once a request ends.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.Message;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    XRefreshView refresh;

    private int page = 1;
    private List<Message> messageList;
    private MessageAdapter messageAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        setTitle("消息");
    }

    @Override
    public void initData() {
        // The adapter holds this same list, so dataBack changes it in place and then notifies the
        // adapter, without creating a new list.
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(getContext(), messageList);
        lvData.setAdapter(messageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refresh.setAutoRefresh(true);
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
        page++;
        getData();
    }

    private void getData() {
        HttpCent.getInstance(this).getMessageList(page, this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        if (requestCode == 1) {
            List<Message> dataList = MyGsonUtils.getBeanListData(data, new TypeToken<List<Message>>() {
            });
            // Example: after scrolling to page 3, a refresh sets page to 1, so the reply clears
            // the older rows before adding the new ones.
            if (page == 1) {
                messageList.clear();
            }
            messageList.addAll(dataList);
            messageAdapter.notifyDataSetChanged();
        }

        super.dataBack(data, requestCode);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        refresh.stopRefresh();
        refresh.stopLoadMore();
    }
}
