/*
 * Shows the signed-in user's profile card (avatar, name, phone, commission, points, coupons,
 * customer count) and sends taps on the menu rows to their screens. Data comes from two places. On
 * every resume, cached UserInfo and AccountInfo are read from DataSaveUtils and drawn. A
 * pull-to-refresh, started automatically in initData, asks httpCent.upDateUserInfo for fresh user
 * info under request type 1. dataBack parses that reply, writes it back to the cache and redraws,
 * and finishBack stops the refresh spinner.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.activity.AboutUsActivity;
import com.quasavio.allpeoplecustomer.view.activity.AuthenticationActivity;
import com.quasavio.allpeoplecustomer.view.activity.CommissionActivity;
import com.quasavio.allpeoplecustomer.view.activity.CouponActivity;
import com.quasavio.allpeoplecustomer.view.activity.InviteFiendActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyCustomerActivity;
import com.quasavio.allpeoplecustomer.view.activity.MyPointActivity;
import com.quasavio.allpeoplecustomer.view.activity.OpinionFeedBackActivity;
import com.quasavio.allpeoplecustomer.view.activity.PersonInfoActivity;
import com.quasavio.allpeoplecustomer.view.activity.RankingActivity;
import com.quasavio.allpeoplecustomer.view.activity.ServiceCenterActivity;
import com.quasavio.allpeoplecustomer.view.activity.SetActivity;

public class MineFragment extends BaseFragment {

    @BindView(R.id.refresh)
    XRefreshView refresh;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_point_count)
    TextView tvPointCount;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    /**
     * Cached account record, reloaded on each resume; showUserInfo only uses it when userInfo is
     * null.
     */
    private AccountInfo accountInfo;
    /**
     * Latest user record, either read from the cache in onResume or replaced by a parsed network
     * reply in dataBack.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Auto-refresh makes the view start a refresh on its own, so onXRefresh and the user-info
        // request run without the user pulling.
        refresh.setAutoRefresh(true);
        // Load-more is off because the profile is a single record with nothing to page through.
        refresh.setPullLoadEnable(false);
        // Registers the view through the base fragment, so a pull leads to the onXRefresh override
        // below.
        XRefreshAddListener(refresh);
    }
    /**
     * The ids in this annotation and the cases in the switch must match. An id listed here but
     * missing below is ignored on tap. A case below whose id is not listed here is never reached.
     */
    @OnClick({R.id.rl_zh_rz,R.id.tv_about_us,R.id.tv_rank,R.id.bt_set_info,R.id.ll_coupon,R.id.ll_point,R.id.img_set,R.id.ll_commission,R.id.tv_opinion_back,R.id.tv_invite_friend,R.id.rl_my_customer,R.id.tv_kf_center})
    @Override
    public void onMyOnclick(View v){
        // Each case opens exactly one screen through skipUtils. There is no default, so an id
        // outside the twelve cases does nothing.
        switch (v.getId()){
            case R.id.bt_set_info:
                skipUtils.startNewActivity(PersonInfoActivity.class);
                break;
            case R.id.img_set:
                skipUtils.startNewActivity(SetActivity.class);
                break;
            case R.id.rl_zh_rz:
                skipUtils.startNewActivity(AuthenticationActivity.class);
                break;
            case R.id.tv_rank:
                skipUtils.startNewActivity(RankingActivity.class);
                break;
            case R.id.ll_commission:
                skipUtils.startNewActivity(CommissionActivity.class);
                break;
            case R.id.ll_point:
                skipUtils.startNewActivity(MyPointActivity.class);
                break;
            case R.id.ll_coupon:
                skipUtils.startNewActivity(CouponActivity.class);
                break;
            case R.id.tv_about_us:
                skipUtils.startNewActivity(AboutUsActivity.class);
                break;
            case R.id.tv_opinion_back:
                skipUtils.startNewActivity(OpinionFeedBackActivity.class);
                break;
            case R.id.tv_invite_friend:
                skipUtils.startNewActivity(InviteFiendActivity.class);
                break;
            case R.id.rl_my_customer:
                skipUtils.startNewActivity(MyCustomerActivity.class);
                break;
            case R.id.tv_kf_center:
                skipUtils.startNewActivity(ServiceCenterActivity.class);
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Request type 1 is the tag dataBack checks; changing it here means changing the check
        // there as well.
        httpCent.upDateUserInfo(this,1);
    }

    @Override
    public void dataBack(Object data, int type) {
        // Only the user-info reply is handled here; any other type goes straight to the base
        // class.
        if (type == 1){
            userInfo = MyGsonUtils.getBeanByJson(data, UserInfo.class);
            // Caching the fresh record means the next onResume shows these values even before
            // another refresh completes.
            DataSaveUtils.getInstance().saveUserInfo(userInfo);
            showUserInfo();
        }
        // The base class sees the reply only after this fragment has stored and drawn it.
        super.dataBack(data, type);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the spinner that the auto-refresh or a user pull started.
        refresh.stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both records are re-read on every resume, so changes cached while another screen was in
        // front show up on return.
        userInfo = DataSaveUtils.getInstance().getUserInfo();
        accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        showUserInfo();
    }

    /**
     * Chooses one source per call: userInfo when present, otherwise accountInfo.
     */
    public void showUserInfo(){
        if (userInfo != null){
            ImageUtils.displayCircleImage(userInfo.getHead_img(),imgAvatar,R.mipmap.head_no_have);
            tvName.setText(userInfo.getNick_name());
            tvPhone.setText(userInfo.getPhone());
            tvCommission.setText(userInfo.getCommission());
            tvPointCount.setText(userInfo.getIntegral());
            tvCouponCount.setText(userInfo.getCoupon_number());
            tvCustomerCount.setText(userInfo.getClient_number());
        }else {
            ImageUtils.displayCircleImage(accountInfo.getHead_img(),imgAvatar,R.mipmap.head_no_have);
            tvName.setText(accountInfo.getNick_name());
            tvPhone.setText(accountInfo.getPhone());
            tvCommission.setText(accountInfo.getCommission());
            tvPointCount.setText(accountInfo.getIntegral());
        }
    }
}
