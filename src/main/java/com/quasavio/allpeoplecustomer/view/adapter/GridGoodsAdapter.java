/*
 * Builds grid cells for Goods items, showing the image loaded by ImageUtils, the name and the
 * points price. A tap opens ExchangeGoodsDetailsActivity with that item. Cells are recycled, and
 * their views are cached in a ViewHolder kept as the view tag.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Goods;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.view.activity.ExchangeGoodsDetailsActivity;

import java.util.List;

/**
 * 积分商城商品宫格，点一格进商品详情
 */
public class GridGoodsAdapter extends MyBaseAdapter<Goods> {

    public GridGoodsAdapter(Context context, List<Goods> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Goods goods = dataList.get(position);
        // The image is loaded on every bind so a recycled cell shows the current goods.
        ImageUtils.displayImage(goods.getImg_logo(), holder.imgGoods);
        holder.tvGoodsName.setText(goods.getGoods_name());
        // Example: an integral of 500 shows as "500积分".
        holder.tvIntegral.setText(goods.getIntegral() + "积分");
        // The listener is replaced on every bind, so a recycled cell opens the goods it now shows.
        convertView.setOnClickListener(v -> skipUtils.startNewActivityWithData(ExchangeGoodsDetailsActivity.class, goods));
        return convertView;
    }

    static class ViewHolder {
        ImageView imgGoods;
        TextView tvGoodsName;
        TextView tvIntegral;

        ViewHolder(View view) {
            imgGoods = (ImageView) view.findViewById(R.id.img_goods);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvIntegral = (TextView) view.findViewById(R.id.tv_integral);
        }
    }
}
