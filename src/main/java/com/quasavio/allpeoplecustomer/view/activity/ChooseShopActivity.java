/*
 * Shows the shops passed in the "chooseList" extra and lets the user remove entries after a
 * confirmation dialog. When the title's right button is pressed, it returns the remaining list
 * under the same key. The adapter and the result share one list, so removals show up in both.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.view.adapter.ShopAdapter;

import java.util.ArrayList;

public class ChooseShopActivity extends BaseActivity {

    @BindView(R.id.lv_chooseShops)
    ListView lvChooseShops;

    private ArrayList<ShopBean> chooseList;
    private ShopAdapter shopAdapter;

    @Override
    public void initView() {
        setTitle("已选择店铺");
        chooseList = (ArrayList<ShopBean>) getIntent().getSerializableExtra("chooseList");
        // The adapter wraps chooseList itself, which is why removing from the list and calling
        // notifyDataSetChanged refreshes the rows.
        shopAdapter = new ShopAdapter(this, chooseList, true);
        lvChooseShops.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();
        showTitleRightBt("确定", v -> {
            Intent intent = new Intent();
            intent.putExtra("chooseList", chooseList);
            // Returns with result code 230 rather than RESULT_OK, so the caller must check for
            // that value.
            setResult(230, intent);
            finish();
        });
        shopAdapter.setDeleteListener(position -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChooseShopActivity.this);
            builder.setMessage("是否移除该店铺!");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("确定", (dialog, which) -> {
                // position is the row reported when delete was tapped; the list changes only after
                // the user confirms.
                chooseList.remove(position);
                shopAdapter.notifyDataSetChanged();
                dialog.dismiss();
            });
            builder.create().show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_shop;
    }

    @Override
    public void initData() {
    }

}
