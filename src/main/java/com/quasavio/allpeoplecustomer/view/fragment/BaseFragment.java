/*
 * Inflates its layout once, binds views with ButterKnife, sets up shared helpers and the status
 * bar, then hands over to the subclass through initView, initData and initListener in that order.
 * It also forwards clicks to onMyOnclick and connects pull-to-refresh to onXRefresh and
 * onXLoadMore. Text, selection and data callbacks have empty defaults, so subclasses override only
 * the ones they use.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.gyf.barlibrary.ImmersionBar;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.utils.PreferencesUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.presenter.myinterface.DataCallBack;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        TextWatcher, DataCallBack, AdapterView.OnItemSelectedListener{

    /**
     * The inflated root, cached for the life of the fragment instance.
     */
    private View view;
    private Context context;
    private LayoutInflater mInflater;
    private Unbinder unbinder;
    private Handler handler;
    protected ImmersionBar mImmersionBar;

    public PreferencesUtils preferencesUtils;
    public HttpCent httpCent;
    public SkipUtils skipUtils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Setup runs only on the first call. Later calls, such as when the fragment comes back
        // from the back stack, return the same view without inflating or binding again.
        if (view == null) {
            context = getActivity();
            mInflater = LayoutInflater.from(context);
            // The helpers are created before initView and initData, because subclasses use them
            // there; CategoryFragment, for example, calls httpCent in initData.
            httpCent = HttpCent.getInstance(getActivity());
            skipUtils = SkipUtils.getInstance(getActivity());
            view = inflater.inflate(getLayout(), null);


            preferencesUtils =  PreferencesUtils.get(context);

            // Binding comes before initView, so the @BindView fields are already set when the
            // subclass starts using them.
            unbinder = ButterKnife.bind(this, view);
            // The Handler is created here, so closeKeyboard may be called only after onCreateView
            // has run.
            handler = new Handler();

            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }

            initView(view);
            initData();
            initListener();
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        this.onMyOnclick(view);
    }


    protected void showInfo(String content) {
        Tools.ShowInfo(context, content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here rather than when the view is torn down matches the cached view, which
        // survives that teardown.
        unbinder.unbind();

        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reapplies the bar settings each time the fragment is shown again after being hidden.
        if (!hidden && mImmersionBar != null)
            mImmersionBar.init();
    }


    public void XRefreshAddListener(final XRefreshView xRefreshView) {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The subclass hook runs before the library's own refresh handling.
                onXRefresh();
                super.onRefresh(isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                onXLoadMore();
                super.onLoadMore(isSilence);
            }

        });
    }

    public void stopXRefresh(final XRefreshView xRefreshView) {
        // Stops the animation after a fixed 2000 ms, whenever the data arrived. The Handler is
        // created on the calling thread, so call this from the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                xRefreshView.stopRefresh();
            }
        }, 2000);
    }

    public void stopXLoadMore(final XRefreshView xRefreshView) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                xRefreshView.stopLoadMore();
            }
        }, 2000);
    }

    public void closeKeyboard() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Tools.hideSoftInput(getActivity());
            }
        });

    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
    }

    /**
     * Subclasses return false to skip initImmersionBar. mImmersionBar then stays null, which the
     * null checks in onDestroy and onHiddenChanged allow for.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected abstract void onMyOnclick(View view);

    public void onXRefresh(){}

    public void onXLoadMore(){}

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected void initListener() { }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void dataBack(Object object, int type) {}

    @Override
    public void errorBack(String error) {}

    @Override
    public void finishBack() {}

    @Override
    public void solve(String str) {}

}
