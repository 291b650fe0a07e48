/*
 * Shows one page of a shared category list, where page curIndex covers indices curIndex * pageSize
 * to curIndex * pageSize + pageSize - 1. getCount gives the size of that page, and getItem,
 * getItemId and getView add the page offset to the local position. A tap goes to
 * adapterClickListener when one is set and otherwise opens the shop list for that category.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.view.activity.ShopListActivity;

import java.util.List;

public class CategoryPagerAdapter extends MyBaseAdapter<CategoryLabel> {

    /**
     * pageSize is the number of cells per page, and curIndex is the zero-based page this adapter
     * shows.
     */
    private int pageSize;
    private int curIndex;
    private Context context;
    public CategoryPagerAdapter(Context context, List<CategoryLabel> dataList, int curIndex, int pageSize) {
        super(context, dataList);
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        super.getCount();
        // Example: with 10 categories and a pageSize of 8, page 0 gets 8 and page 1 gets 10 - 8 =
        // 2.
        return dataList.size() <= (curIndex + 1) * pageSize ?
                dataList.size() - curIndex * pageSize : pageSize;
    }
    @Override
    public CategoryLabel getItem(int position) {
        super.getItem(position);
        // Turns the position on the page into an index in the whole list.
        return dataList.get(position + curIndex * pageSize);
    }
    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        // The id is the index in the whole list, so ids stay unique across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null ){
            convertView = View.inflate(context, R.layout.adapter_category_pager_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryLabel categoryLabel = dataList.get(position + curIndex * pageSize);

        holder.tvCategoryName.setText(categoryLabel.getType_name());
        ImageUtils.displayImage(categoryLabel.getLogo(), holder.imgCategory);
        // Tapping a category hands it to the listener if one is set, else opens ShopListActivity
        // with it. The listener is replaced on every bind, so a recycled row never keeps an old item.
        convertView.setOnClickListener((View view) -> {
            if (adapterClickListener != null) {
                adapterClickListener.click(categoryLabel);
            } else {
                skipUtils.startNewActivityWithData(ShopListActivity.class, categoryLabel);
            }
        });
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.img_category)
        ImageView imgCategory;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Null until set, and then the default shop-list navigation is not used.
     */
    private AdapterClickListener adapterClickListener;
    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
    public interface AdapterClickListener {
        void click(CategoryLabel categoryLabel);
    }

}
