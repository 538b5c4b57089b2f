/*
 * Loads into a WebView the URL passed as the "webviewUrl" extra, and offers a confirm button that
 * calls QianyuePresenter.signVoluntary. When the presenter reports success under the tag
 * "signVoluntary", the activity opens QianyueListActivity and passes its own class to
 * finishActivities. fetchData requests nothing, since the page content comes straight from the
 * URL.
 */
package com.beltavia.client.ui.qianyue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

public class QianyueBookActivity extends BaseMvpActivity<ViewImpl, QianyuePresenter> implements Topbar.TopbarClickListener,
        BaseQuickAdapter.OnItemClickListener, ViewImpl<Object> {

    @BindView(R.id.topbar_qianyue_book)
    Topbar topbar;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.webView)
    WebView mWebView;
    private String webviewUrl;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qianyue_book;
    }

    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }

    @Override
    protected void fetchData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        webviewUrl = getIntent().getStringExtra("webviewUrl");
        mWebView.loadUrl(webviewUrl);

    }

    @Override
    public void leftClick() {
        finishActivities(QianyueBookActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onSuccess(String requestCode, Object data) {
        // Only the "signVoluntary" tag is handled here, and success under any other tag does
        // nothing.
        switch (requestCode) {
            case "signVoluntary":
                startActivity(new Intent(this, QianyueListActivity.class));
                finishActivities(QianyueBookActivity.class);

                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The confirm button only starts the request. Moving to the next screen waits for onSuccess.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        mPresenter.signVoluntary(this);
    }
}
