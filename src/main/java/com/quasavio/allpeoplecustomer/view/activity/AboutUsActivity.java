/*
 * Shows the About Us screen and routes three taps. The agreement row opens AgreementActivity,
 * while version update and rating only show a short text.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitle("关于我们");
    }

    @Override
    public void initData() {
    }

    /**
     * Reached through the matching binding class, which sends all three rows to this one method.
     */
    @OnClick({R.id.tv_version_update, R.id.tv_agreement, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version_update:
                showInfo("版本更新");
                break;
            case R.id.tv_agreement:
                skipUtils.startNewActivity(AgreementActivity.class);
                break;
            case R.id.tv_comment:
                showInfo("评价");
                break;
        }
    }
}
