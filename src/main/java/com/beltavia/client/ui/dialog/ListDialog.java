/*
 * Bottom-anchored, non-cancelable dialog that lists strings and reports the tapped one. The list
 * travels through the fragment arguments from newInstance to init, which loads it into a
 * DialogListAdapter. onItemClick closes the dialog and, for any row but the last, forwards the
 * position and text to the DataListener set through setDataListener.
 */
package com.beltavia.client.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseDialog;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹框
 */
public class ListDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.diaolg_list_free)
    RecyclerView mRecyclerView;
    private DialogListAdapter mAdapter;
    private DataListener mDataListener;
    private List<String> mList;

    public static ListDialog newInstance(List<String> list) {
        ListDialog dialog = new ListDialog();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("mList", (ArrayList<String>) list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_list;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DialogListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mList = getArguments().getStringArrayList("mList");
        mAdapter.setNewData(mList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        // The dialog is dismissed before the check, so every tap closes it, whether or not a
        // listener is set.
        if (position == mAdapter.getData().size() - 1) {
            //最后一项只关闭弹框
            return;
        } else {
            if (mDataListener != null) {
                mDataListener.getData(position, mAdapter.getData().get(position));
            }
        }
    }

    public void setDataListener(DataListener dataListener) {
        this.mDataListener = dataListener;
    }

    /**
     * Receives the zero-based position and text of a tapped row other than the last.
     */
    public interface DataListener {
        void getData(int position, String data);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        //这里可以调整弹框的大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is a fixed fraction of the screen height from AutoLayoutConifg: for a 1280-pixel
        // screen, 1280 × 0.23671875 = 303 pixels.
        params.height = (int) (AutoLayoutConifg.getInstance().getScreenHeight() * 0.23671875);
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

}
