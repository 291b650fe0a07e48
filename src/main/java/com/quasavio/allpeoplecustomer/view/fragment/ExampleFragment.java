/*
 * Shows a shop's case images. initView splits the ShopBean's comma-separated image string and, for
 * each entry, inflates an image layout, sizes it and loads the image into it, then appends the row
 * to the llCase container. setShopBean must be called before the view is created, because initView
 * reads shopBean without a null check.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.text.TextUtils;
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
 * 案例
 */
public class ExampleFragment extends BaseFragment{

    @BindView(R.id.ll_case)
    LinearLayout llCase;
    private ShopBean shopBean;

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    @Override
    protected void initView(View view) {
        if (!TextUtils.isEmpty(shopBean.getCase_img())){
            // For example, "a.jpg,b.jpg" yields two entries and so two image rows. A trailing
            // comma adds no empty entry, because String.split drops trailing empty strings.
            String[] split = shopBean.getCase_img().split(",");
            for (String imgUrl : split) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.image_layout, null);
                ImageView imgItem = (ImageView) inflate.findViewById(R.id.img_item);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The height is set to the screen width, so each image row is as tall as the
                // screen is wide.
                layoutParams.height = Tools.getScreenWidth(getActivity());
                imgItem.setLayoutParams(layoutParams);
                ImageUtils.displayImage(imgUrl,imgItem);
                llCase.addView(inflate);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_example;
    }

    @Override
    protected void onMyOnclick(View view) {

    }
}
