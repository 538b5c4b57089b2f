/*
 * Pages SamPlesResidBean sample cases through a ViewPager as a looping carousel, showing cover,
 * title, an area/layout/style line, like and share counts and total cost. The page count is the
 * list size plus two, and each page takes the bean at position modulo that size. finishUpdate
 * moves the pager without animation off the two edge pages onto the page with matching content. A
 * tap opens WebActivity with the bean's link and title and logs event_home_jingdiananli through
 * StatisticsManager. An empty list makes position % 0 throw ArithmeticException.
 */
package com.beltavia.client.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

public class footerAdapter2 extends PagerAdapter {

    private LayoutInflater mInflater;
    Context context;
    List<HomeSamplesResidsBean.SamPlesResidBean> views;
    ViewPager pager;

    public footerAdapter2(Context context,List<HomeSamplesResidsBean.SamPlesResidBean> views, ViewPager pager){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.views = views;
        this.pager = pager;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View inflate = mInflater.inflate(R.layout.item_recyclerview_footer2, view,false);

        // With 4 beans there are 6 pages, and pages 0 to 5 show beans 0, 1, 2, 3, 0, 1.
        HomeSamplesResidsBean.SamPlesResidBean bean = views.get(position % views.size());

        TextView titleTv = (TextView) inflate.findViewById(R.id.item_2_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.item_2_img);
        TextView desTv = (TextView) inflate.findViewById(R.id.item_2_des);
        TextView mianTv = (TextView) inflate.findViewById(R.id.item_2_totle_money);
        TextView linktv = (TextView) inflate.findViewById(R.id.item_2_linknum);
        TextView looktv = (TextView) inflate.findViewById(R.id.item_2_looknum);

        // The cover is loaded with the top corners rounded at radius 8 and a 1000 ms fade-in.
        Glide.with(context)
                .load(bean.getCover())
                .bitmapTransform(new RoundedCornersTransformation(context, 8, 0, RoundedCornersTransformation.CornerType.TOP))
                .crossFade(1000)
                .into(imageView);

        titleTv.setText(bean.getTitle());
        // Example: area "90", layout "A" and an empty style give "90  |  A". A style "B" adds
        // another separator and gives "90  |  A  |  B".
        desTv.setText(bean.getArea()+"  |  "+bean.getLayout() + (TextUtils.isEmpty(bean.getStyle()) ? "" : "  |  " + bean.getStyle()));
        linktv.setText(bean.getLikeds());
        looktv.setText(bean.getShareds());
        mianTv.setText("总价："+bean.getCost());

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The bean is taken from the list again when the tap happens, not captured when
                // the page is built.
                intent.putExtra("url",views.get(position % views.size()).getLink());
                intent.putExtra("title",views.get(position % views.size()).getTitle());
                context.startActivity(intent);
                // The statistics event is sent after the activity start is requested.
                StatisticsManager.getInstance().onEvent(context,"event_home_jingdiananli");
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

        // With 4 beans, page 0 jumps to page 4 and page 5 jumps to page 1, both showing the same
        // bean as the page left.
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

        // Two extra pages give the carousel an edge on each side for finishUpdate to jump from.
        return views.size()+2;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Pages are keyed by their own view, as returned from instantiateItem.
        return view==object;
    }
}
