/*
 * Shows one decoration tip: its title and a list of text and image parts passed in through the
 * Intent, plus a star button for collecting it and a share popup. init reads the extras "content",
 * "title", "status" and "id". MyAdapter renders each TipsContext from that list, and the stored id
 * goes into every collect request that liked and unLiked send through LinkPresenter. onSuccess
 * reacts to the "linkstatus" reply, and the share icon opens a popup that dims the window until it
 * is dismissed.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.customview.linkview.LikeButton;
import com.beltavia.client.customview.linkview.OnLikeListener;
import com.beltavia.client.data.myhome.TipsContext;
import com.beltavia.client.presenter.home.LinkPresenter;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.MyFindList;
import com.beltavia.client.utils.wxapi.ShareUtils;
import com.beltavia.client.view.ViewImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装修攻略详情
 */
public class DecorationDetailAcitivity extends BaseMvpActivity<ViewImpl,LinkPresenter> implements ViewImpl, Topbar.TopbarClickListener , OnLikeListener {

    @BindView(R.id.topbar_decoration_details)
    Topbar topbar;
    @BindView(R.id.decoration_details_lv)
    MyFindList find_lv;
    @BindView(R.id.decoration_title)        //标题
    TextView decoration_title;
    @BindView(R.id.decoration_sc)
    ScrollView decoration_sc;
    /**
     * Parts of the tip from the "content" extra, in display order; MyAdapter reads this field
     * directly, so it must be set before the list view first queries the adapter.
     */
    List<TipsContext> list;
    MyAdapter adapter;
    /**
     * Id of the tip from the "id" extra, sent as collectionId each time the star is toggled.
     */
    String id;
    @BindView(R.id.detail_mark_iv)
    LikeButton starButton;

    @Override
    protected int getLayoutID() {
        return R.layout.acitivty_decoration_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        adapter = new MyAdapter();
        starButton.setOnLikeListener(this);
        decoration_sc.smoothScrollBy(0,0);
        // The cast is unchecked; the extra has to be a Serializable List of TipsContext for the
        // adapter to work.
        list = (List<TipsContext>) getIntent().getSerializableExtra("content");
        String title = getIntent().getStringExtra("title");
        String status = getIntent().getStringExtra("status");
        id = getIntent().getStringExtra("id");
        // Only a status of exactly "0" starts the star as liked; any other value starts it
        // unliked.
        if(status.equals("0")){
            starButton.setLiked(true);
        }else{
            starButton.setLiked(false);
        }
        decoration_title.setText(title);
        // Setting the adapter last means list is already assigned when the list view first calls
        // getCount.
        find_lv.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void leftClick() {
        finishActivities(DecorationDetailAcitivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onError() {

    }

    /**
     * Adapter over list; each row shows the part's image and text and hides whichever of the two
     * is empty.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids only stay meaningful while list is
            // unchanged.
            return position;
        }

        @Override
        public View getView(final int position, View converView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row already carries its ViewHolder in the tag, so the findViewById
            // lookups run only once per inflated row.
            if (converView == null) {
                converView = LayoutInflater.from(DecorationDetailAcitivity.this).inflate(R.layout.item_decoration_details, null);
                holder = new ViewHolder();
                holder.item_decoration_tv = (TextView) converView.findViewById(R.id.item_decoration_tv);
                holder.item_decoration_iv = (ImageView) converView.findViewById(R.id.item_decoration_iv);
                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }
            // TextUtils.isEmpty treats null and "" alike, so a part without a picture hides the
            // image view.
            if(!TextUtils.isEmpty(list.get(position).getPicUrl())) {
                // A URL containing "http" anywhere is loaded as is; anything else is treated as a
                // path on the image host, so "/a.jpg" becomes Api.IMAGE_URL + "/a.jpg".
                if(list.get(position).getPicUrl().indexOf("http")>-1){
                    ImageLoader.loadImage(DecorationDetailAcitivity.this, list.get(position).getPicUrl(), holder.item_decoration_iv);

                }else{
                    ImageLoader.loadImage(DecorationDetailAcitivity.this, Api.IMAGE_URL + list.get(position).getPicUrl(), holder.item_decoration_iv);
                }
                // Visibility is set in both branches because a recycled row may still be GONE from
                // a part it showed earlier.
                holder.item_decoration_iv.setVisibility(View.VISIBLE);
            } else {
                holder.item_decoration_iv.setVisibility(View.GONE);
            }
            // Text follows the same rule: it is shown when non-empty and hidden otherwise.
            if(!TextUtils.isEmpty(list.get(position).getText())) {
                holder.item_decoration_tv.setText(list.get(position).getText());
                holder.item_decoration_tv.setVisibility(View.VISIBLE);
            } else {
                holder.item_decoration_tv.setVisibility(View.GONE);
            }
            return converView;
        }

        class ViewHolder {
            ImageView item_decoration_iv;
            TextView item_decoration_tv;
        }
    }

    @Override
    public void liked(final LikeButton likeButton) {            //当前未收藏
        // The request carries only the tip id and the type "tips", not whether this is a like or
        // an unlike.
        Map<String,String> params  =new HashMap<>();
        params.put("collectionId",id);
        params.put("type","tips");
        mPresenter.ilinkstatus(this,params);
        // For about one second after a like, the button's touch listener returns true and consumes
        // every touch. It is then replaced by one that returns false, which lets touches through
        // again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                likeButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;    //禁止TouchEvent事件
                    }
                });
                try {
                    Thread.sleep(1000);
                    likeButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Sends exactly the same parameters as liked, so liking and unliking produce the same
        // request.
        Map<String,String> params  =new HashMap<>();
        params.put("collectionId",id);
        params.put("type","tips");
        mPresenter.ilinkstatus(this,params);
    }

    @Override
    protected LinkPresenter initPresenter() {
        return new LinkPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared SignleBean loading flag back to true when this screen stops; onDestroy
        // does the same.
        SignleBean.getInstance().setShowLoading(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SignleBean.getInstance().setShowLoading(true);
    }

    @Override
    public void onSuccess(String type, Object content) {
        // Only the "linkstatus" result is handled. It shows the server message and broadcasts
        // com.beltavia.refreshlog so that listeners can refresh.
        if(type.equals("linkstatus")){
            AppUtils.showToastKQ(DecorationDetailAcitivity.this,content.toString(),0);
            Intent intent=new Intent();
            intent.setAction("com.beltavia.refreshlog");
            sendBroadcast(intent);
        }
    }

    @OnClick({R.id.detail_share_iv})
    public void onclick(View view){
        // Only detail_share_iv is bound to this method in the view binding.
        if(view.getId()==R.id.detail_share_iv){
            showPopwindow();
        }
    }
   /**
    * The most recently shown share popup; every click listener inside showPopwindow dismisses it
    * through this field.
    */
   PopupWindow window;
    /**
     * Builds a new popup on every call, shows it at the bottom of the screen and dims the activity
     * window to half opacity while it is open.
     */
    private void showPopwindow() {
        View inflate = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popopwindow_share, null);

        window = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);                      // 设置 PopupWindow可获得焦点
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));//使用颜色来替代背景
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.detail_share_iv), Gravity.BOTTOM, 0, 0);
        // Dimming happens after the popup is shown; the dismiss listener set below restores full
        // opacity.
        backgroundAlpha(0.5f);
        LinearLayout share_wechat = (LinearLayout) inflate.findViewById(R.id.share_wechat);
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four share targets pass the same link, text, title, empty string and logo
                // and differ only in the SHARE_MEDIA value. Dismissing afterwards also triggers
                // the opacity restore.
                ShareUtils.shareWeb(DecorationDetailAcitivity.this,
                        "http://m.sample-home.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【好宅装修APP】！",
                        "【好宅装修 品质保障】", "", R.mipmap.logo2,
                        SHARE_MEDIA.WEIXIN);

                window.dismiss();
            }
        });
        LinearLayout share_qq = (LinearLayout) inflate.findViewById(R.id.share_qq);
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(DecorationDetailAcitivity.this,
                        "http://m.sample-home.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【好宅装修APP】！",
                        "【好宅装修 品质保障】", "", R.mipmap.logo2,
                        SHARE_MEDIA.QQ);
                window.dismiss();
            }
        });
        LinearLayout share_qzone = (LinearLayout) inflate.findViewById(R.id.share_qzone);
        share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(DecorationDetailAcitivity.this,
                        "http://m.sample-home.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【好宅装修APP】！",
                        "【好宅装修 品质保障】", "", R.mipmap.logo2,
                        SHARE_MEDIA.QZONE);
                window.dismiss();
            }
        });
        LinearLayout share_cricle = (LinearLayout) inflate.findViewById(R.id.share_wechar_circle);
        share_cricle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(DecorationDetailAcitivity.this,
                        "http://m.sample-home.example/download.html",
                        "要想装修省钱、省心又省力，快去下载【好宅装修APP】！",
                        "【好宅装修 品质保障】", "", R.mipmap.logo2,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                window.dismiss();
            }
        });
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the popup, which still restores the background through the
                // dismiss listener.
                window.dismiss();
            }
        });
        //当PopupWindow消失时,恢复其为原来的颜色
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * Sets the alpha of the whole activity window, from 0 for invisible to 1 for opaque;
     * showPopwindow uses 0.5 and the dismiss listener uses 1.
     */
    public void backgroundAlpha(float bgAlpha) //更改背景的透明度
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The changed attributes take effect only once they are written back with setAttributes.
        getWindow().setAttributes(lp);
    }
}
