/*
 * Pages HomeLogBean cards through a ViewPager as a looping carousel. getCount reports two more
 * pages than there are beans, and each page shows the bean at position modulo the list size.
 * finishUpdate jumps the pager without animation from either edge page to the page with the same
 * content, so a swipe never reaches an end. Tapping a card opens WebActivity with that bean's
 * target url and title. The list must not be empty, since position % 0 throws ArithmeticException.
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
import com.beltavia.client.data.home.HomeLogBean;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.utils.ImageLoader;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class footerAdapter1 extends PagerAdapter {

    private LayoutInflater mInflater;
    Context context;
    List<HomeLogBean> views;
    ViewPager pager;

    public footerAdapter1(Context context,List<HomeLogBean> views, ViewPager pager){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.views = views;
        this.pager = pager;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View inflate = mInflater.inflate(R.layout.item_recyclerview_footer1, view,false);
        // With 3 beans there are 5 pages, and pages 0 to 4 show beans 0, 1, 2, 0, 1.
        HomeLogBean bean = views.get(position % views.size());

        TextView titleTv = (TextView) inflate.findViewById(R.id.footer_item_1_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.item_1_img);
        ImageView headImage = (ImageView) inflate.findViewById(R.id.item_1_headimg);
        TextView desTv = (TextView) inflate.findViewById(R.id.item_1_des);
        TextView contentTv = (TextView) inflate.findViewById(R.id.item_1_content);
        TextView linktv = (TextView) inflate.findViewById(R.id.item_1_linknum);
        TextView looktv = (TextView) inflate.findViewById(R.id.item_1_looknum);

        // The image field is parsed with Integer.valueOf and given to Glide as a resource id, so
        // it must hold numeric text. The top corners are rounded with radius 8 and the image fades
        // in over 1000 ms.
        Glide.with(context)
                .load(Integer.valueOf(bean.getImg_url()))
                .bitmapTransform(new RoundedCornersTransformation(context, 8, 0, RoundedCornersTransformation.CornerType.TOP))
                .crossFade(1000)
                .into(imageView);

        titleTv.setText(bean.getTitle());
        desTv.setText(bean.getDescription());
        linktv.setText(bean.getLink_num());
        looktv.setText(bean.getLook_num());
        contentTv.setText(bean.getContent());

        // The avatar goes through the app's own ImageLoader rather than the Glide call used for
        // the card image.
        ImageLoader.load(context, bean.getHead_url(), headImage);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The bean is looked up again when the tap happens, so the intent carries whatever
                // the list holds at that position then.
                intent.putExtra("url",views.get(position % views.size()).getTo_url());
                intent.putExtra("title",views.get(position % views.size()).getTitle());
                context.startActivity(intent);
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

        // With 3 beans, landing on page 0 jumps to page 3 and landing on page 4 (size + 2 - 1)
        // jumps to page 1. Each target shows the same bean as the page left, so the jump is not
        // seen.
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

        // The two extra pages are the wrap-around edges handled in finishUpdate.
        return views.size()+2;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // matches a page to its view.
        return view==object;
    }
}
