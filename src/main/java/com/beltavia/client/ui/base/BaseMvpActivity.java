package com.beltavia.client.ui.base;

import android.os.Bundle;

import com.beltavia.client.presenter.base.BasePresenter;

/**
 * 绑定Presenter的基本Activity
 * 一个基本MVP
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before init runs in super.onCreate, and the first load
        // follows init, so init may set up what fetchData uses.
        mPresenter = initPresenter();
        // The unchecked cast holds only if the subclass implements V.
        mPresenter.attach((V) this);
        super.onCreate(savedInstanceState);
        fetchData();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter lets go of this view before the
        // activity leaves sActivities.
        mPresenter.detach();
        super.onDestroy();
    }

    protected abstract P initPresenter();

    protected abstract void fetchData();
}
