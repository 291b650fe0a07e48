/*
 * Shows the points rules as a list. initData creates an empty list, hands the same list to the
 * adapter, sets it on the ListView and requests the rules with code 1; dataBack parses the reply
 * into PointExplain items, appends them to that shared list and tells the adapter to redraw.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.PointExplain;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.PointExplainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分说明
 */

public class PointExplainActivity extends BaseActivity {
    @BindView(R.id.lv_data)
    ListView lvData;

    private PointExplainAdapter explainAdapter;

    private List<PointExplain> explainList;

    @Override
    public void initView() {
        setTitle("积分说明");
    }

    @Override
    public void initData() {
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance and later additions to it show up on screen.
        explainList=new ArrayList<>();
        explainAdapter=new PointExplainAdapter(getContext(),explainList);
        lvData.setAdapter(explainAdapter);
        // Code 1 is the only code dataBack handles here.
        httpCent.getPointExplainList(this,1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode==1){
            // The anonymous TypeToken keeps the List<PointExplain> element type so the JSON array
            // is parsed into PointExplain items.
            List<PointExplain> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<PointExplain>>() {
            });
            // Items are appended, not replaced, so a second reply would add its rows after the
            // first; notifyDataSetChanged makes the ListView show them.
            explainList.addAll(list);
            explainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_point_explain;
    }
}
