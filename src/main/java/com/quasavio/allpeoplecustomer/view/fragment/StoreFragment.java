/*
 * Shows a shop's pictures as a vertical stack of images, each as tall as the screen is wide.
 * initView splits the shop's image field on commas and adds one inflated row per URL to llShop.
 * setShopBean must therefore be called before the view is built.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ShopBean;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

/**
 * 铺子
 */

public class StoreFragment extends BaseFragment {
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    private ShopBean shopBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView(View view) {
        // Empty segments between commas still produce a row, while trailing empty ones are dropped
        // by split.
        for (String imgUrl : shopBean.getShop_img().split(",")) {
            View imageRow = LayoutInflater.from(getContext()).inflate(R.layout.image_layout, null);
            ImageView imgItem = (ImageView) imageRow.findViewById(R.id.img_item);
            // The height is set to the screen width, so each image is as tall as the screen is wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = Tools.getScreenWidth(getActivity());
            imgItem.setLayoutParams(params);
            ImageUtils.displayImage(imgUrl, imgItem);
            // Rows are appended in the same order as the URLs in the string.
            llShop.addView(imageRow);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMyOnclick(View v) {

    }

    public void setShopBean(ShopBean bean) {
        this.shopBean = bean;
    }

}
