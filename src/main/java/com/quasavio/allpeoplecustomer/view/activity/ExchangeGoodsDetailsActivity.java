/*
 * Shows the details of one redeemable item and starts its exchange. initView reads the Goods from
 * the "data" extra and starts the banner. initData requests the details by goods id with tag 1,
 * and dataBack parses the response into GoodsDetails and fills the banner and text views. The
 * submit button opens ExchangeActivity only after the details have loaded, and any OK result from
 * it finishes this screen with OK.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Goods;
import com.quasavio.allpeoplecustomer.model.entity.GoodsDetails;
import com.quasavio.allpeoplecustomer.model.utils.BannerImageLoader;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

//商品详情
public class ExchangeGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    private Goods goods;
    /**
     * Stays null until the tag-1 response arrives; submit checks it before opening the exchange
     * screen.
     */
    private GoodsDetails details;

    @Override
    public void initView() {
        setTitle("商品详情");
        goods= (Goods) getIntent().getSerializableExtra("data");
        banner.setImageLoader(new BannerImageLoader());
        banner.start();
    }

    @Override
    public void initData() {
        httpCent.getGoodsDetails(goods.getId(),this,1);
    }

    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_submit){
            // A tap before the details load does nothing.
            if (details!=null){
                skipUtils.startNewActivityWithDataForResult(ExchangeActivity.class,details,100);
            }
        }
        // Every click, including submit, is also passed to the base handler.
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int tag) {
        if (tag==1){
            // The banner receives a one-element list holding only img_details.
            details = MyGsonUtils.getBeanByJson(data,GoodsDetails.class);
            List<String> imgs=new ArrayList<>();
            imgs.add(details.getImg_details());
            banner.update(imgs);
            tvGoodsName.setText(details.getGoods_name());
            tvPrice.setText(details.getIntegral());
            tvIntro.setText(details.getIntro());
            tvProcess.setText(details.getProcess());
            tvPrompt.setText(details.getPrompt());
        }
        super.dataBack(data, tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result closes this screen and reports OK to
        // its caller.
        if (resultCode== Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_goods_details;
    }
}
