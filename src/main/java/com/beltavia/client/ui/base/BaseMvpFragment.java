/*
 * Ties a presenter to the fragment's lifecycle: the subclass supplies it through initPresenter, it
 * is attached in onActivityCreated and detached in onDestroy.
 */
package com.beltavia.client.ui.base;

import android.os.Bundle;

import com.beltavia.client.presenter.base.BasePresenter;

/**
 * 绑定Presenter的基本fragment
 * 一个基本MVP
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends BaseFragment {

    protected P mPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mPresenter = initPresenter();
        // Unchecked cast, so each subclass must itself implement V.
        mPresenter.attach((V)this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    protected abstract P initPresenter();

    protected abstract void fetchData();

}
