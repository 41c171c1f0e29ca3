/*
 * Wraps a subclass's layout in a StatusView that swaps between a spinner, an empty text and the
 * content. onCreateView inflates getLayoutId() into the wrapper. onViewCreated hands the inflated
 * layout, not the wrapper, to initView and then calls bindListeners. loadData runs in
 * onViewCreated when isLazyLoad() is false; otherwise it runs in the first onResume only.
 */
package com.nj.baijiayun.module_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.R;

/**
 * A fragment whose layout sits inside a status view (loading, empty or content). Once the view
 * exists it runs initView, bindListeners, then loadData (at once, or on the first resume when lazy).
 */
public abstract class BaseFragment extends Fragment {

    protected StatusView statusView;
    /**
     * Set on the first lazy load and never cleared, so a lazy fragment loads once per instance,
     * even when its view is created again.
     */
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void bindListeners();

    public abstract void loadData();

    protected boolean isLazyLoad() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        statusView = new StatusView(inflater.getContext());
        // Inflated with statusView as parent but not attached, so the layout's own layout params
        // are made for a FrameLayout. setContent then adds the layout and shows it first.
        statusView.setContent(inflater.inflate(getLayoutId(), statusView, false));
        return statusView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(statusView.content);
        bindListeners();
        if (!isLazyLoad()) {
            // Non-lazy fragments load each time their view is created.
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad() && !loaded) {
            loaded = true;
            loadData();
        }
    }

    /**
     * statusView exists only from onCreateView on. Calling these before then throws a
     * NullPointerException.
     */
    protected void showLoadView() {
        statusView.showLoading();
    }

    protected void showNoDataView() {
        statusView.showEmpty();
    }

    /** Shows one of its children: the loading spinner, the empty text or the content. */
    public static class StatusView extends FrameLayout {
        private final ProgressBar loading;
        private final TextView empty;
        /**
         * Added after loading and empty, so it is the last child and draws on top of them.
         */
        private View content;

        public StatusView(Context context) {
            super(context);
            loading = new ProgressBar(context);
            addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            empty = new TextView(context);
            empty.setText(R.string.common_status_empty);
            empty.setGravity(Gravity.CENTER);
            addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        void setContent(View view) {
            content = view;
            addView(view);
            showContent();
        }

        public void showLoading() {
            show(loading);
        }

        public void showEmpty() {
            show(empty);
        }

        public void showContent() {
            show(content);
        }

        /**
         * Makes shown the only visible child and sets the rest GONE. With a null content, before
         * setContent, showContent hides every child.
         */
        private void show(View shown) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
            }
        }
    }
}
