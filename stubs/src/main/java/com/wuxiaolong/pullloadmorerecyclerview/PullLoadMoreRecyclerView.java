/*
 * Stand-in for PullLoadMoreRecyclerView
 * (com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView), written from this app's calls:
 * a LinearLayout holding a SwipeRefreshLayout with a RecyclerView, built in code. Pulling down
 * calls onRefresh; scrolling down to the last item calls onLoadMore once, until
 * setPullLoadMoreCompleted ends both.
 */
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * No footer with a loading indicator appears below the list while more items load, unlike the
 * library, whose footer shows during onLoadMore and hides on setPullLoadMoreCompleted.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private PullLoadMoreListener pullLoadMoreListener;
    private boolean pushRefreshEnable = true;
    private boolean loadingMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(true);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullLoadMoreListener != null) {
                    pullLoadMoreListener.onRefresh();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || !pushRefreshEnable || loadingMore || pullLoadMoreListener == null
                        || swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                // Only a LinearLayoutManager (GridLayoutManager extends it) can start onLoadMore
                // here; the library also checks the last item of a StaggeredGridLayoutManager.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (last != RecyclerView.NO_POSITION && last == layoutManager.getItemCount() - 1) {
                    loadingMore = true;
                    pullLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** A vertical list. */
    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    /** Whether pulling down refreshes. */
    public void setPullRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    /** Whether reaching the last item loads more. */
    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Ends a refresh or a load-more; the next one may start. */
    public void setPullLoadMoreCompleted() {
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        pullLoadMoreListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
