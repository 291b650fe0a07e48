/*
 * Base for the list adapters here: keeps the backing list, the context and a SkipUtils taken for
 * that context, and answers count, item and id from the list. getCount can be capped through
 * setCount, and subclasses only need to supply getView.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;

import java.util.List;

/**
 * 列表适配器基类：持有数据列表与页面跳转工具，context 须是 Activity。
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> dataList;
    protected SkipUtils skipUtils;
    private Context context;
    /**
     * 最多显示的条数，-1 为不限
     */
    private int maxCount = -1;

    public MyBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The cast throws ClassCastException unless the context is an Activity.
        skipUtils = SkipUtils.getInstance((Activity) context);
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    /**
     * 限制显示条数，例如搜索历史只显示 5 条
     */
    public void setCount(int count) {
        maxCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A negative cap means no limit. For example, cap 5 with 8 items gives 5, cap 5 with 3
        // items gives 3, and cap 0 gives an empty list.
        if (maxCount >= 0 && dataList.size() > maxCount) {
            return maxCount;
        }
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
