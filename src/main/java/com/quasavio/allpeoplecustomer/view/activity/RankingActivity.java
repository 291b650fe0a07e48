/*
 * Shows a leaderboard that can be ranked by one of three metrics (sign count, commission or
 * integral), with the current choice held in the `type` field. initView applies the colour scheme
 * for the default type, and initData builds the list and adapter before asking for the first
 * ranking. Each radio-button click sets `type`, sends a new request and recolours the page. The
 * request code 1 passed in getData is the one dataBack handles: it fills the user's own row from
 * `midUser` according to the current type and replaces the list contents in place.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.Rank;
import com.quasavio.allpeoplecustomer.model.entity.RankBean;
import com.quasavio.allpeoplecustomer.model.utils.DialogUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.RankingAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜页面
 */
@RequiresApi(api = 16)
public class RankingActivity extends BaseActivity {


    // 按签单数排名
    private final static int TYPE_SIGN = 1;

    // 按佣金排名
    private final static int TYPE_COMMISSION = 2;

    // 按积分排名
    private final static int TYPE_INTEGRAL = 3;

    /**
     * 指标图标
     */
    @BindView(R.id.img_rank_type)
    ImageView imgRankType;


    /**
     * 排名签单数
     */
    @BindView(R.id.rbt_order)
    RadioButton rbtOrder;

    /**
     * 排名佣金
     */
    @BindView(R.id.rbt_commission)
    RadioButton rbtCommission;

    /**
     * 排名积分
     */
    @BindView(R.id.rbt_recommend)
    RadioButton rbtRecommend;

    /**
     * 内容
     */
    @BindView(R.id.lv_data)
    ShowAllListView lvData;

    /**
     * 指标类型
     */
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * 我的排名
     */
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    /**
     * 我的名称
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * 我的指标值
     */
    @BindView(R.id.tv_my_count)
    TextView tvMyCount;


    /**
     * Row whose background changeBgColor switches to the lighter item colour of the current type.
     */
    @BindView(R.id.ll_item)
    LinearLayout llItem;


    /**
     * Scroll view whose background takes the main colour of the current type.
     */
    @BindView(R.id.root)
    ScrollView root;

    /**
     * Created once in initData; dataBack updates it through setType after each response.
     */
    private RankingAdapter rankingAdapter;
    /**
     * Given to the adapter in initData and afterwards only cleared and refilled, never reassigned.
     */
    private List<RankBean> rankList;

    /**
     * 排行榜类型,默认是按照签单数
     */
    private int type = TYPE_SIGN;

    @Override
    protected int getLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initView() {
        setTitle("排行榜");
        // The default type is TYPE_SIGN, so the page opens with the sign-count colour scheme before any
        // data arrives.
        changeBgColor(type);
    }

    @Override
    public void initData() {
        // The list and adapter must exist before getData, because dataBack writes into both when
        // the response arrives.
        rankList = new ArrayList<>();
        rankingAdapter = new RankingAdapter(getContext(), rankList);
        lvData.setAdapter(rankingAdapter);
        rankingAdapter.setType(type);
        getData();
    }

    /**
     * Each case sets type before getData() and changeBgColor(), because both read the current
     * type.
     */
    @OnClick({R.id.rbt_order, R.id.rbt_commission, R.id.rbt_recommend})
    public void onViewClicked(View view) {
        // The three cases differ only in the label, the icon and the type constant; everything
        // after that is shared.
        switch (view.getId()) {
            case R.id.rbt_order:
                tvCount.setText("签单数");
                imgRankType.setImageResource(R.mipmap.ic_order_b);
                type = TYPE_SIGN;
                getData();
                changeBgColor(type);
                break;
            case R.id.rbt_commission:
                tvCount.setText("佣金");
                imgRankType.setImageResource(R.mipmap.ic_commission_b);
                type = TYPE_COMMISSION;
                getData();
                changeBgColor(type);
                break;
            case R.id.rbt_recommend:
                tvCount.setText("积分");
                imgRankType.setImageResource(R.mipmap.ic_recommend_b);
                type = TYPE_INTEGRAL;
                getData();
                changeBgColor(type);
                break;
        }
    }

    private void getData() {
        // The trailing 1 is the request code that dataBack checks, so a response to this call
        // takes the `code == 1` branch.
        HttpCent.getInstance(this).getRank(type, this, 1);
    }

    @Override
    public void dataBack(Object data, int code) {
        // Only code 1 is parsed here; every code, including 1, is still passed on to
        // super.dataBack afterwards.
        if (code == 1) {
            Rank rank = MyGsonUtils.getBeanByJson(data, Rank.class);
            tvGrade.setText(rank.getMid());
            tvName.setText(rank.getMidUser().getNick_name());
            // The value shown comes from the type current when the response is handled; for
            // example, with type TYPE_COMMISSION (2) the row shows getCommission(). A type outside
            // 1 to 3 leaves the previous value in place.
            switch (type) {
                case TYPE_SIGN:
                    tvMyCount.setText(rank.getMidUser().getSign_number());
                    break;
                case TYPE_COMMISSION:
                    tvMyCount.setText(rank.getMidUser().getCommission());
                    break;
                case TYPE_INTEGRAL:
                    tvMyCount.setText(rank.getMidUser().getIntegral());
                    break;
            }
            // Clearing before addAll replaces the old ranking instead of appending the new one to
            // it.
            rankList.clear();
            rankList.addAll(rank.getList());
            // Tells the adapter which metric the rows now represent.
            rankingAdapter.setType(type);
        }

        super.dataBack(data, code);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Dismisses the dialog once the base class has finished its own handling of the request's
        // end.
        DialogUtils.disMissDialog();
    }

    /**
     * The parameter shadows the field of the same name. Each case sets the top bar and bar colour,
     * the root and row backgrounds, one button's text colour selector, and the shape backgrounds
     * of all three buttons. A value outside the three constants changes nothing.
     */
    private void changeBgColor(int type) {
        switch (type) {
            case TYPE_SIGN:
                setTopBarBgColor(R.color.sky_blue_bg);
                setBarColor(R.color.sky_blue_bg);
                root.setBackgroundColor(getResources().getColor(R.color.sky_blue_bg));
                llItem.setBackgroundColor(getResources().getColor(R.color.light_blue_bg));
                rbtOrder.setTextColor(getResources().getColorStateList(R.color.selector_rank_order_text_color));
                rbtOrder.setBackground(getResources().getDrawable(R.drawable.selector_rank_order_left_shape));
                rbtCommission.setBackground(getResources().getDrawable(R.drawable.selector_rank_order_center_shape));
                rbtRecommend.setBackground(getResources().getDrawable(R.drawable.selector_rank_order_right_shape));
                break;
            case TYPE_COMMISSION:
                setTopBarBgColor(R.color.rank_commission_bg);
                setBarColor(R.color.rank_commission_bg);
                root.setBackgroundColor(getResources().getColor(R.color.rank_commission_bg));
                llItem.setBackgroundColor(getResources().getColor(R.color.rank_commission_item_bg));
                rbtCommission.setTextColor(getResources().getColorStateList(R.color.selector_rank_commission_text_color));
                rbtOrder.setBackground(getResources().getDrawable(R.drawable.selector_rank_commission_left_shape));
                rbtCommission.setBackground(getResources().getDrawable(R.drawable.selector_rank_commisson_center_shape));
                rbtRecommend.setBackground(getResources().getDrawable(R.drawable.selector_rank_commisson_right_shape));
                break;
            case TYPE_INTEGRAL:
                setTopBarBgColor(R.color.rank_integral_bg);
                setBarColor(R.color.rank_integral_bg);
                root.setBackgroundColor(getResources().getColor(R.color.rank_integral_bg));
                llItem.setBackgroundColor(getResources().getColor(R.color.rank_integral_item_bg));
                rbtRecommend.setTextColor(getResources().getColorStateList(R.color.selector_rank_integral_text_color));
                rbtOrder.setBackground(getResources().getDrawable(R.drawable.selector_rank_integral_left_shape));
                rbtCommission.setBackground(getResources().getDrawable(R.drawable.selector_rank_integral_center_shape));
                rbtRecommend.setBackground(getResources().getDrawable(R.drawable.selector_rank_integral_right_shape));
                break;
        }

    }
}
