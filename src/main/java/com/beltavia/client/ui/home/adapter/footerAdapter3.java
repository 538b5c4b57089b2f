/*
 * Pages SamPlesResidBean cards through a ViewPager as a looping carousel, showing cover, title,
 * address, area and cost. The page count is the list size plus two, and each page shows the bean
 * at position modulo that size. finishUpdate moves the pager without animation from either edge
 * page to the page with the same content. A tap opens WebActivity with the bean's link and title
 * and logs event_home_rezhuangxiaoqu through StatisticsManager. The list must hold at least one
 * bean, or the modulo divides by zero.
 */
package com.beltavia.client.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeSamplesResidsBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.home.activity.WebActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class footerAdapter3 extends PagerAdapter {

    private LayoutInflater mInflater;
    Context context;
    List<HomeSamplesResidsBean.SamPlesResidBean> views;
    ViewPager pager;

    public footerAdapter3(Context context,List<HomeSamplesResidsBean.SamPlesResidBean> views, ViewPager pager){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.views = views;
        this.pager = pager;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View inflate = mInflater.inflate(R.layout.item_recyclerview_footer3, view,false);

        // With 2 beans there are 4 pages, and pages 0 to 3 show beans 0, 1, 0, 1.
        HomeSamplesResidsBean.SamPlesResidBean bean = views.get(position % views.size());

        TextView titleTv = (TextView) inflate.findViewById(R.id.item_3_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.item_3_img);
        TextView desTv = (TextView) inflate.findViewById(R.id.item_3_des);
        TextView totalMoneyTv = (TextView) inflate.findViewById(R.id.item_3_totle_money);
        TextView moneyTv = (TextView) inflate.findViewById(R.id.item_3_mianji);

        Glide.with(context)
                .load(bean.getCover())
                .bitmapTransform(new RoundedCornersTransformation(context, 8, 0, RoundedCornersTransformation.CornerType.TOP))
                .crossFade(1000)
                .into(imageView);

        titleTv.setText(bean.getTitle());
        desTv.setText(bean.getAddress());
        // The area view gets the area with a "面积：" prefix, while the total money view gets the
        // cost with no prefix.
        moneyTv.setText("面积："+bean.getArea());
        totalMoneyTv.setText(bean.getCost());

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // Link and title are read from the list at tap time, using the same modulo index
                // as the binding.
                intent.putExtra("url",views.get(position % views.size()).getLink());
                intent.putExtra("title",views.get(position % views.size()).getTitle());
                context.startActivity(intent);
                // The event is logged after the activity start is requested.
                StatisticsManager.getInstance().onEvent(context,"event_home_rezhuangxiaoqu");
            }
        });

        view.addView(inflate);

        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View)object);
    }
    @Override
    public void finishUpdate(ViewGroup container) {

        // With 2 beans, page 0 jumps to page 2 and page 3 (size + 2 - 1) jumps to page 1. Each
        // shows the same bean as the page it replaces.
        int position = pager.getCurrentItem();
        if(position == 0){
            position = views.size();
            pager.setCurrentItem(position, false);
        }else if(position == views.size()+2-1){
            position = 1;
            pager.setCurrentItem(position, false);
        }
    }
    @Override
    public int getCount() {

        // The two added pages are the wrap-around edges that finishUpdate leaves right away.
        return views.size()+2;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page view itself as its key, so identity equality is enough.
        return view==object;
    }
}
