/*
 * Feeds the home header's RecyclerView from a private copy of FamilyMealBean items and picks one
 * of two layouts per item. Style "one" gets a single-product card, and every other style gets a
 * card with two products built from the plain and the _2 fields of the same bean. Each row's root
 * view forwards taps to an optional OnRecyclerViewItemClickListener. The inner product containers
 * get their own listeners, which log a city-dependent statistics event and open WebActivity with
 * that product's url and title. The list is replaced only through setDatas, which also triggers a
 * full rebind.
 */
package com.beltavia.client.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.data.home.FamilyMealBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.utils.ImageLoader;
import com.beltavia.client.utils.SPUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 首页头布局2的adapter
 */
public class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Optional; it stays null until setOnItemClickListener is called, and onClick skips forwarding
     * while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Used for inflation, image loading, reading the saved city, logging events and starting
     * WebActivity.
     */
    private Context mContext;
    /**
     * Adapter-owned list that callers' lists are copied into, so later changes to a caller's list
     * show only after another setDatas call.
     */
    private List<FamilyMealBean> datas = new ArrayList<>();

    /**
     * Goes through setDatas, so the given list is copied and must not be null.
     */
    public HeadAdapter(Context context, List<FamilyMealBean> datas) {
        mContext = context;
        setDatas(datas);
    }

    /**
     * Receives the taps that reach a row's root view; taps on ll1, ll2 or ll3 are handled by the
     * listeners set in onBindViewHolder instead.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the contents of datas in place with clear followed by addAll, so passing null
     * throws from addAll after the old items were already removed.
     */
    public void setDatas(List<FamilyMealBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        // Full refresh: every visible row is rebound, which also rebuilds the click listeners with
        // their captured positions.
        notifyDataSetChanged();
    }

    /**
     * Maps style to view type: exactly "one" gives 0 (single-product layout), and anything else,
     * including an empty string, gives 1. A null style throws here because equals is called on it,
     * so every item needs a non-null style.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getStyle().equals("one")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 uses item_home_head_layout1 with MyViewHolder; every other value falls through to
        // layout2 with MyViewHolder2, matching the two values getItemViewType returns.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_head_layout1, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            // The root view's listener is this adapter, whose onClick passes the view on to
            // mOnItemClickListener.
            view.setOnClickListener(this);//设置监听器
            return holder;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_head_layout2, parent, false);
        MyViewHolder2 holder = new MyViewHolder2(view);
        view.setOnClickListener(this);//设置监听器
        return holder;
    }

    /**
     * position is captured by the click listeners created here, and they read datas at that index
     * when tapped, not when bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FamilyMealBean data = this.datas.get(position);
        // A null entry returns early and leaves the recycled holder showing whatever it was last
        // bound to.
        if (data == null) {
            return;
        }
        // Any exception while binding is printed and the rest of this row is skipped, so views
        // after the failing call keep their earlier values.
        try {
            // Single-product card: the description and both price titles collapse with GONE when
            // empty, while the two prices turn INVISIBLE and still take their space. The new badge
            // shows only when feature is exactly "new", and the empty check comes first, so equals
            // is never called on a null feature.
            if (holder instanceof MyViewHolder) {
                // The bg_jiazai drawable is loaded before the item image into the same ImageView,
                // and both go through utils.ImageLoader, not the glide wrapper the other adapters
                // use.
                ImageLoader.load(mContext, R.drawable.bg_jiazai, ((MyViewHolder) holder).item_head_iv1);
                ImageLoader.load(mContext, data.getImage(), ((MyViewHolder) holder).item_head_iv1);
                ((MyViewHolder) holder).item_desc_1.setText(data.getDesc());
                ((MyViewHolder) holder).item_desc_1.setVisibility(TextUtils.isEmpty(data.getDesc()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder) holder).item_price_1.setText(data.getPrice());
                ((MyViewHolder) holder).item_price_1.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.INVISIBLE : View.VISIBLE);
                ((MyViewHolder) holder).item_price_2.setText(data.getPricey());
                ((MyViewHolder) holder).item_price_2.setVisibility(TextUtils.isEmpty(data.getPricey()) ? View.INVISIBLE : View.VISIBLE);
                ((MyViewHolder) holder).price_title1.setText(data.getPrice_title());
                ((MyViewHolder) holder).price_title1.setVisibility(TextUtils.isEmpty(data.getPrice_title()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder) holder).price_title2.setText(data.getPricey_title());
                ((MyViewHolder) holder).price_title2.setVisibility(TextUtils.isEmpty(data.getPricey_title()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder) holder).item_head_bq1.setVisibility(TextUtils.isEmpty(data.getFeature()) ? View.GONE : data.getFeature().equals("new") ? View.VISIBLE : View.GONE);
                ((MyViewHolder) holder).item_title_1.setText(data.getTitle());
                ((MyViewHolder) holder).ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: a saved city equal to the second string logs event_taochan_tj,
                        // while any other value, or the default returned when nothing is saved,
                        // logs event_taochan_bj. The cast assumes the preference holds a String.
                        if (((String) SPUtils.get(mContext, "city", "北京市")).equals("天津市")) {
                            StatisticsManager.getInstance().onEvent(mContext, "event_taochan_tj");
                        } else {
                            StatisticsManager.getInstance().onEvent(mContext, "event_taochan_bj");
                        }
                        Intent intent = new Intent(mContext, WebActivity.class);
                        // Reads the list at click time; setDatas rebinds every row through
                        // notifyDataSetChanged, so the index points at whatever item now sits at
                        // that position.
                        intent.putExtra("url", datas.get(position).getUrl());
                        intent.putExtra("title", datas.get(position).getTitle());
                        mContext.startActivity(intent);
                    }
                });

            } else if (holder instanceof MyViewHolder2) {
                // Two-product card: the first half uses the unsuffixed fields and the second half
                // (iv3, tv3, price_3/4, ll3) uses the _2 fields of the same bean. Here an empty
                // price hides both the text and its head_ll container with GONE, unlike the
                // INVISIBLE prices of layout 1.
                ImageLoader.load(mContext, R.drawable.bg_jiazai, ((MyViewHolder2) holder).item_head_iv2);
                ImageLoader.load(mContext, data.getImage(), ((MyViewHolder2) holder).item_head_iv2);
                ((MyViewHolder2) holder).item_head_tv2.setText(data.getTitle());
                ((MyViewHolder2) holder).item_head_jj2.setText(data.getSub_title());
                ((MyViewHolder2) holder).item_head_price_1.setText(data.getPrice());
                ((MyViewHolder2) holder).item_head_price_1.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).head_ll_2.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).item_head_price_2.setText(data.getPricey());
                ((MyViewHolder2) holder).item_head_price_2.setVisibility(TextUtils.isEmpty(data.getPricey()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).head_ll_3.setVisibility(TextUtils.isEmpty(data.getPricey()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).price_title_1.setText(data.getPrice_title());
                ((MyViewHolder2) holder).price_title_1.setVisibility(TextUtils.isEmpty(data.getPrice_title()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).price_title_2.setText(data.getPricey_title());
                ((MyViewHolder2) holder).price_title_2.setVisibility(TextUtils.isEmpty(data.getPricey_title()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).item_head_bq2.setVisibility(TextUtils.isEmpty(data.getFeature()) ? View.GONE : data.getFeature().equals("new") ? View.VISIBLE : View.GONE);
                ((MyViewHolder2) holder).ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((String) SPUtils.get(mContext, "city", "北京市")).equals("天津市")) {
                            StatisticsManager.getInstance().onEvent(mContext, "event_taochan_tj");
                        } else {
                            StatisticsManager.getInstance().onEvent(mContext, "event_taochan_bj");
                        }
                        // Same city check and events as the single card, with url and title taken
                        // from the first product's fields.
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", datas.get(position).getUrl());
                        intent.putExtra("title", datas.get(position).getTitle());
                        mContext.startActivity(intent);
                    }
                });

                /***item_2*******************************************************/
                ImageLoader.load(mContext, R.drawable.bg_jiazai, ((MyViewHolder2) holder).item_head_iv3);
                // From here on only _2 getters are used, so an item with empty _2 fields shows the
                // second card with blank texts and hidden price rows.
                ImageLoader.load(mContext, data.getImage_2(), ((MyViewHolder2) holder).item_head_iv3);
                ((MyViewHolder2) holder).item_head_tv3.setText(data.getTitle_2());
                ((MyViewHolder2) holder).item_head_jj3.setText(data.getSub_title_2());
                ((MyViewHolder2) holder).item_head_price_3.setText(data.getPrice_2());
                ((MyViewHolder2) holder).item_head_price_3.setVisibility(TextUtils.isEmpty(data.getPrice_2()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).head_ll_4.setVisibility(TextUtils.isEmpty(data.getPrice_2()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).item_head_price_4.setText(data.getPricey_2());
                ((MyViewHolder2) holder).item_head_price_4.setVisibility(TextUtils.isEmpty(data.getPricey_2()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).head_ll_5.setVisibility(TextUtils.isEmpty(data.getPricey_2()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).price_title_3.setText(data.getPrice_title_2());
                ((MyViewHolder2) holder).price_title_3.setVisibility(TextUtils.isEmpty(data.getPrice_title_2()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).price_title_4.setText(data.getPricey_title_2());
                ((MyViewHolder2) holder).price_title_4.setVisibility(TextUtils.isEmpty(data.getPricey_title_2()) ? View.GONE : View.VISIBLE);
                ((MyViewHolder2) holder).item_head_bq3.setVisibility(TextUtils.isEmpty(data.getFeature_2()) ? View.GONE : data.getFeature_2().equals("new") ? View.VISIBLE : View.GONE);

                ((MyViewHolder2) holder).ll3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((String) SPUtils.get(mContext, "city", "北京市")).equals("天津市")) {
                            StatisticsManager.getInstance().onEvent(mContext, "event_taochan_tj");
                        } else {
                            StatisticsManager.getInstance().onEvent(mContext, "event_taochan_bj");
                        }
                        Intent intent = new Intent(mContext, WebActivity.class);
                        // ll3 opens the second product through getUrl_2 and getTitle_2, while the
                        // logged event is the same as for the first product.
                        intent.putExtra("url", datas.get(position).getUrl_2());
                        intent.putExtra("title", datas.get(position).getTitle_2());
                        mContext.startActivity(intent);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too, which onBindViewHolder then skips.
        return this.datas.size();
    }

    /**
     * Shared by every root view made in onCreateViewHolder. The listener receives only the view,
     * so it has to work out the position or data on its own, for example through the RecyclerView.
     */
    @Override
    public void onClick(View view) {
        //如果mOnItemClickListener不为null，则调用它的onItemClick方法
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view);
        }
    }


    /**
     * Views of item_home_head_layout1, looked up once per holder so that binding does not search
     * the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_head_iv1;
        TextView item_title_1;
        TextView item_price_1;
        TextView item_price_2;
        TextView item_desc_1;
        ImageView item_head_bq1;
        LinearLayout ll1;
        TextView price_title1, price_title2;

        /**
         * findViewById returns null for an id absent from the layout, and using such a field in
         * onBindViewHolder throws inside its try, so the rest of that row stays unbound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            item_head_iv1 = (ImageView) itemView.findViewById(R.id.item_head_iv1);
            item_title_1 = (TextView) itemView.findViewById(R.id.item_title_1);
            item_price_1 = (TextView) itemView.findViewById(R.id.item_price_1);
            price_title2 = (TextView) itemView.findViewById(R.id.price_title2);
            price_title1 = (TextView) itemView.findViewById(R.id.price_title1);
            item_price_2 = (TextView) itemView.findViewById(R.id.item_price_2);
            item_desc_1 = (TextView) itemView.findViewById(R.id.item_desc_1);
            item_head_bq1 = (ImageView) itemView.findViewById(R.id.item_head_bq1);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll1);
        }
    }

    /**
     * Views of item_home_head_layout2: iv2, tv2, jj2, bq2, ll2 and price_1/price_2 with
     * head_ll_2/3 belong to the first product, while iv3, tv3, jj3, bq3, ll3 and price_3/price_4
     * with head_ll_4/5 belong to the second.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        ImageView item_head_iv2;
        TextView item_head_tv2;
        TextView item_head_jj2;
        TextView item_head_price_1;
        TextView item_head_price_2;
        TextView item_head_price_3;
        TextView item_head_price_4;
        TextView price_title_3;
        TextView price_title_4;
        TextView price_title_1;
        TextView price_title_2;
        ImageView item_head_bq2;
        ImageView item_head_iv3;
        TextView item_head_tv3;
        TextView item_head_jj3;
        ImageView item_head_bq3;
        /**
         * Containers around each price, bound with the same GONE rule as the price inside them.
         */
        LinearLayout head_ll_2;
        LinearLayout head_ll_3;
        LinearLayout head_ll_4;
        LinearLayout head_ll_5;
        LinearLayout ll2;
        LinearLayout ll3;

        public MyViewHolder2(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            price_title_1 = (TextView) itemView.findViewById(R.id.price_title_1);
            price_title_2 = (TextView) itemView.findViewById(R.id.price_title_2);
            price_title_3 = (TextView) itemView.findViewById(R.id.price_title_3);
            price_title_4 = (TextView) itemView.findViewById(R.id.price_title_4);
            head_ll_2 = (LinearLayout) itemView.findViewById(R.id.head_ll_2);
            head_ll_3 = (LinearLayout) itemView.findViewById(R.id.head_ll_3);
            head_ll_4 = (LinearLayout) itemView.findViewById(R.id.head_ll_4);
            head_ll_5 = (LinearLayout) itemView.findViewById(R.id.head_ll_5);
            item_head_price_1 = (TextView) itemView.findViewById(R.id.item_head_price_1);
            item_head_price_4 = (TextView) itemView.findViewById(R.id.item_head_price_4);
            ll2 = (LinearLayout) itemView.findViewById(R.id.ll2);

            item_head_iv2 = (ImageView) itemView.findViewById(R.id.item_head_iv2);
            item_head_iv3 = (ImageView) itemView.findViewById(R.id.item_head_iv3);
            item_head_tv2 = (TextView) itemView.findViewById(R.id.item_head_tv2);
            item_head_tv3 = (TextView) itemView.findViewById(R.id.item_head_tv3);
            item_head_jj2 = (TextView) itemView.findViewById(R.id.item_head_jj2);
            item_head_price_2 = (TextView) itemView.findViewById(R.id.item_head_price_2);
            item_head_price_3 = (TextView) itemView.findViewById(R.id.item_head_price_3);
            item_head_jj3 = (TextView) itemView.findViewById(R.id.item_head_jj_3);

            item_head_bq2 = (ImageView) itemView.findViewById(R.id.item_head_bq2);
            item_head_bq3 = (ImageView) itemView.findViewById(R.id.item_head_bq3);

            ll3 = (LinearLayout) itemView.findViewById(R.id.ll3);

        }
    }


    /**
     * Callback for root-view taps; it receives only the tapped view, not a position or a bean.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view);
    }


}
