// Stand-in for com.andview.refreshview.XRefreshView (the pull-to-refresh / load-more container).
// Used by the app's layouts as a tag with one scrolling child (a ListView, GridView or ScrollView),
// bound by ButterKnife, and driven through: setAutoRefresh(true) (refresh once its window is laid out),
// setPullLoadEnable / setAutoLoadMore (load more at the end of the list), setXRefreshViewListener
// with a SimpleXRefreshListener overriding onRefresh(boolean) and onLoadMore(boolean),
// startRefresh(), stopRefresh() and stopLoadMore().
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    /** 回调：下拉刷新与加载更多 */
    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** 空实现，调用方只重写需要的方法 */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private XRefreshViewListener listener;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean autoRefreshPending;
    private boolean refreshing;
    private boolean loadingMore;

    private View child;
    private int lastFirstVisible;

    // 手势
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** 上拉加载：滑到底部时加载更多 */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** 滑到底部自动加载更多 */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** 挂到窗口且窗口布局完成后自动刷新一次，本控件显示或隐藏都一样 */
    public void setAutoRefresh(boolean autoRefresh) {
        if (!autoRefresh) {
            autoRefreshPending = false;
        } else if (isLaidOut()) {
            post(this::startRefresh);
        } else {
            autoRefreshPending = true;
            // 未挂到窗口时是临时的观察者，挂上时并入窗口的观察者
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (autoRefreshPending) {
                        autoRefreshPending = false;
                        // 推迟到本次布局之后，调用方此时已设置好监听
                        post(XRefreshView.this::startRefresh);
                    }
                }
            });
        }
    }

    public void startRefresh() {
        refresh(false);
    }

    public void stopRefresh() {
        // Here stopRefresh only clears the flag, whereas XRefreshView also hides its header when a
        // refresh stops.
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    private void refresh(boolean isPullDown) {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    private void loadMore() {
        if (!(pullLoadEnable || autoLoadMore) || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    /** 监听唯一的子控件滑到底部 */
    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        child = view;
        if (view instanceof AbsListView) {
            ((AbsListView) view).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView list, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && !list.canScrollVertically(1)) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // 只在列表位置变化时判断，数据刷新后的重新布局不算滑动
                    if (firstVisibleItem != lastFirstVisible) {
                        lastFirstVisible = firstVisibleItem;
                        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                            loadMore();
                        }
                    }
                }
            });
        } else {
            view.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                    loadMore();
                }
            });
        }
    }

    // 手势：在顶部下拉刷新，在底部上拉加载

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = isPull(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = isPull(dy);
                }
                if (dragging && child != null) {
                    // The stub only slides the child by half the drag. XRefreshView shows header
                    // and footer views for the pull and loading state, and this stub never draws
                    // either.
                    child.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child != null) {
                    child.setTranslationY(0);
                }
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > triggerDistance) {
                        refresh(true);
                    } else if (dy < -triggerDistance) {
                        loadMore();
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isPull(float dy) {
        if (child == null) {
            return false;
        }
        if (dy > touchSlop) {
            return !refreshing && !child.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return (pullLoadEnable || autoLoadMore) && !loadingMore && !child.canScrollVertically(1);
        }
        return false;
    }
}
