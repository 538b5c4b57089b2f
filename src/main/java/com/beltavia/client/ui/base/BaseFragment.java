package com.beltavia.client.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类：加载布局、绑定控件、懒加载
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();

    /**
     * init has run on the current view.
     */
    private boolean isPrepared;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Kept so onDestroyView can unbind. Views are bound before init uses them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * init runs here, after BaseMvpFragment has attached its presenter. A fragment that is
     * already visible (one added by a transaction, or the pager's current page) loads at once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is the view returned by onCreateView, already bound.
        init(savedInstanceState, getView());
        isPrepared = true;
        // A pager may set the hint before the view exists. That onVisible call did nothing while
        // isPrepared was false, so the first load happens here.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    /**
     * A pager tells its pages when they are shown and hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView or after onDestroyView. onVisible checks isPrepared
        // for that reason.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * The page became visible; it loads when its view is ready.
     */
    protected void onVisible() {
        // Both checks are needed: the hint can come before init, and onActivityCreated also runs
        // for pages that are not shown.
        if (isPrepared && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * Loads the page's data; called each time the ready page becomes visible.
     */
    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a hint arriving while there is no view loads nothing. The next
        // onActivityCreated runs init on the new view.
        isPrepared = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutID();

    protected abstract void init(Bundle savedInstanceState, View view);
}
