/*
 * Lists the tips the user has collected. DecorationTipsPresenter loads them and reports back
 * through onSuccess or onError. init registers a broadcast receiver, wires item clicks and the
 * pull-to-refresh layout, and starts the first fetch. Later fetches come from a pull-down or from
 * the "com.beltavia.refreshlog" broadcast. Each successful reply replaces tiplist, which the
 * adapter, the click handler and the empty-state label all read, and every reply ends the refresh
 * animation.
 */
package com.beltavia.client.ui.my.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.myhome.TipsContext;
import com.beltavia.client.data.myhome.TipsContextList;
import com.beltavia.client.presenter.myhome.DecorationTipsPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.activity.DecorationDetailAcitivity;
import com.beltavia.client.view.ViewImpl;

import java.io.Serializable;
import java.util.List;

/**
 * Shows a user's collected tips in a list that reloads on pull-to-refresh and on the
 * "com.beltavia.refreshlog" broadcast.
 */
public class TipsCollectionFragment extends BaseMvpFragment<ViewImpl, DecorationTipsPresenter> implements ViewImpl {
    @BindView(R.id.decoration_lv)
    ListView decoration_lv;
    @BindView(R.id.empty_tv)
    TextView empty_tv;
    MyAdapter adapter;
    private MaterialRefreshLayout materialRefreshLayout;
    /**
     * Null until the first "tipsCollectionlist" reply; the adapter is attached to the ListView
     * only in onSuccess after this is assigned, so rows and clicks only appear once it is set.
     */
    List<TipsContextList> tiplist;

    public static TipsCollectionFragment newInstance() {
        // Every call creates a fresh instance so no fragment outlives its hosting activity.
        return new TipsCollectionFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init through the same activity; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(broadcast);
    }

    @Override
    public void onSuccess(String tag, Object response) {
        // Replies under any other tag leave the list untouched and only stop the refresh below.
        if (tag.equals("tipsCollectionlist")) {
            tiplist = (List<TipsContextList>) response;
            // Setting the adapter again on each reply makes the ListView rebuild its rows from the
            // new tiplist, standing in for notifyDataSetChanged.
            decoration_lv.setAdapter(adapter);
            // For example, an empty reply shows empty_tv, and a reply with three tips hides it.
            if (tiplist.size() > 0) {
                empty_tv.setVisibility(View.GONE);
            } else {
                empty_tv.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every tag so the pull-to-refresh spinner does not stay on after a reply.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected DecorationTipsPresenter initPresenter() {
        return new DecorationTipsPresenter();
    }

    @Override
    protected void fetchData() {
        // The result is only used when onSuccess receives it under the "tipsCollectionlist" tag.
        mPresenter.getCollectionTipsList(getActivity(), "tips");
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // The receiver is registered on the activity, so it stays active until onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltavia.refreshlog");
        getActivity().registerReceiver(broadcast, filter);
        // Created here but only attached in onSuccess, once tiplist holds data.
        adapter = new TipsCollectionFragment.MyAdapter();

        decoration_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), DecorationDetailAcitivity.class);
                // Position i indexes tiplist directly, which works because no header views are
                // added to this ListView.
                intent.putExtra("title", tiplist.get(i).getTitle());
                intent.putExtra("status", tiplist.get(i).getCollectState());
                intent.putExtra("id", tiplist.get(i).getId());
                Bundle bundle = new Bundle();
                // The tip's whole entry list goes to the detail screen as one extra; the cast
                // throws ClassCastException if the list type is not Serializable.
                bundle.putSerializable("content", (Serializable) tiplist.get(i).getList());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The first load starts here, before the refresh layout is looked up below.
        fetchData();

        materialRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh_my_tipscollection);
        // Clears any load-more state; onRefreshLoadMore below is empty, so only a pull-down
        // fetches data.
        materialRefreshLayout.finishRefreshLoadMore();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                fetchData();
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
            }
        });

    }

    @Override
    public void onError() {
        // Only stops the spinner; the previous list and empty label stay as they were.
        materialRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_tipscollection;
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter from init carries only this action, so this check matches every delivery
            // from that registration.
            if (intent.getAction().equals("com.beltavia.refreshlog")) {
                fetchData();
            }

        }
    };

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Only reached after onSuccess attaches the adapter, by which point tiplist is set.
            return tiplist.size();
        }

        @Override
        public Object getItem(int i) {
            return tiplist.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids are not stable across reloads.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh = null;
            if (view == null) {
                // Inflating with a null parent means the layout params on the row's root in XML
                // are not applied.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_decoration_tips, null);
                vh = new ViewHolder();
                vh.tv_content = (TextView) view.findViewById(R.id.tv_content);
                vh.tv_title = (TextView) view.findViewById(R.id.tv_title);
                vh.iv = (ImageView) view.findViewById(R.id.round_iv);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            // The placeholder and cleared texts reset a recycled row, so it never shows the
            // previous tip's picture or text.
            ImageLoader.loadName(getActivity(), "img_home_xts", vh.iv);
            vh.tv_content.setText("");
            vh.tv_title.setText("");
            // Show the first non-empty text of the tip as its summary
            for (int k = 0; k < tiplist.get(i).getList().size(); k++) {
                // For example, entries with texts null, "" and " Hi " give the summary "Hi".
                if (!TextUtils.isEmpty(((TipsContext) tiplist.get(i).getList().get(k)).getText())) {
                    vh.tv_content.setText(((TipsContext) tiplist.get(i).getList().get(k)).getText().trim());
                    break;
                }
            }
            boolean hasPic = false;
            vh.tv_title.setText(tiplist.get(i).getTitle().trim());
            // Use the first picture of the tip; relative paths are resolved against the image server
            for (int j = 0; j < tiplist.get(i).getList().size(); j++) {
                if (!TextUtils.isEmpty(((TipsContext) tiplist.get(i).getList().get(j)).getPicUrl())) {
                    hasPic = true;
                    // Any URL containing "http" is used as is; otherwise, for example, "img/a.png"
                    // becomes Api.IMAGE_URL + "img/a.png".
                    if (((TipsContext) tiplist.get(i).getList().get(j)).getPicUrl().indexOf("http") > -1) {
                        ImageLoader.xts_load(getActivity(), ((TipsContext) tiplist.get(i).getList().get(j)).getPicUrl(), vh.iv);
                    } else {
                        ImageLoader.xts_load(getActivity(), Api.IMAGE_URL + ((TipsContext) tiplist.get(i).getList().get(j)).getPicUrl(), vh.iv);
                    }
                    break;
                }
            }
            // When no entry has a picture, the placeholder is loaded by name again.
            if (!hasPic) {
                ImageLoader.loadName(getActivity(), "img_home_xts", vh.iv);
            }
            return view;
        }

        /**
         * Holds the three row views on the row's tag, so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tv_content;
            TextView tv_title;
            ImageView iv;
        }
    }
}
