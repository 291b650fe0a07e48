/*
 * Lists ShopBean shops with logo, name, type, address and recommend and sign counts, and routes
 * clicks in one of two ways. A row click goes to the OnClickAddListener when one is set, otherwise
 * it opens StoreActivity with the bean. In the mode set by isChoose, each row also shows a delete
 * label whose click hands the row position to DeleteListener. Both listener fields are read when
 * the click happens, so they may be set after the list is shown. Rows keep a ViewHolder in the
 * view tag.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.RecommendParams;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.view.activity.StoreActivity;

import java.util.List;

/**
 * 店铺列表。点一行：设了 OnClickAddListener 就交给它（推荐选店），否则进店铺详情。
 * isChoose 为 true 时是已选店铺列表，每行多一个“移除”，交给 DeleteListener。
 */
public class ShopAdapter extends MyBaseAdapter<ShopBean> {

    /**
     * Receives the bean of a tapped row in place of the default StoreActivity navigation.
     */
    public interface OnClickAddListener {
        void itemClick(ShopBean shopBean);
    }

    /**
     * Receives the position of the row whose delete label was tapped; the item itself is not
     * passed.
     */
    public interface DeleteListener {
        void delete(int position);
    }

    /**
     * Fixed at construction; true shows the delete label on every row.
     */
    private boolean isChoose;
    private OnClickAddListener onClickAddListener;
    private DeleteListener deleteListener;
    /**
     * 推荐页传入的客户信息
     */
    private RecommendParams params;

    public ShopAdapter(Context context, List<ShopBean> dataList, boolean isChoose) {
        super(context, dataList);
        this.isChoose = isChoose;
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setParams(RecommendParams params) {
        this.params = params;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopBean shopBean = dataList.get(position);
        ImageUtils.displayImage(shopBean.getLogo(), holder.imgLogo);
        holder.tvShopName.setText(shopBean.getShop_name());
        holder.tvTypeName.setText(shopBean.getType_name());
        holder.tvAddress.setText(shopBean.getAddress());
        // Counts are shown with a fixed text prefix; for example, a recommend_number of 3 becomes
        // "推荐 3".
        holder.tvRecommendNumber.setText("推荐 " + shopBean.getRecommend_number());
        holder.tvSignNumber.setText("签单 " + shopBean.getSign_number());

        // Visibility is set on every bind in both modes, so a recycled row always matches the
        // mode.
        holder.tvDelete.setVisibility(isChoose ? View.VISIBLE : View.GONE);
        // The listener is set even when the label is hidden, and a null deleteListener makes the
        // tap do nothing.
        holder.tvDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                // position is the one bound here; the listener is reset on each bind so a recycled
                // row reports its current position.
                deleteListener.delete(position);
            }
        });
        convertView.setOnClickListener(v -> {
            if (onClickAddListener != null) {
                onClickAddListener.itemClick(shopBean);
            } else {
                skipUtils.startNewActivityWithData(StoreActivity.class, shopBean);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView imgLogo;
        TextView tvShopName;
        TextView tvTypeName;
        TextView tvAddress;
        TextView tvRecommendNumber;
        TextView tvSignNumber;
        TextView tvDelete;

        ViewHolder(View view) {
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvRecommendNumber = (TextView) view.findViewById(R.id.tv_recommend_number);
            tvSignNumber = (TextView) view.findViewById(R.id.tv_sign_number);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
