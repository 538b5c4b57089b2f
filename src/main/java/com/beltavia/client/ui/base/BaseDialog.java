/*
 * Gives each dialog fragment a titleless window, a layout inflated from getLayoutID with its views
 * bound, a cancel setting taken from cancelable, and then a call to init with the root view; the
 * bindings are released when the view is destroyed.
 */
package com.beltavia.client.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹框的基类：加载布局、绑定控件
 */
public abstract class BaseDialog extends DialogFragment {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for the no-title style; the style has to be set here,
        // before the dialog window is built.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setCancelable(cancelable());
        init(savedInstanceState, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binder lets a recreated view be bound afresh and keeps one binding from
        // being unbound twice, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutID();

    protected abstract boolean cancelable();

    protected abstract void init(Bundle savedInstanceState, View rootView);
}
