/*
 * Lists product manual titles and opens the matching PDF in OpenPdfActivity on tap. setData()
 * fills two parallel lists of titles and links, and init() hands the titles to HelpCenterAdapter.
 * The layout position of a tapped row indexes both lists to build the "title" and "link" extras.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_help_center)
    Topbar topbar_help_center;
    @BindView(R.id.help_center_rv)
    RecyclerView help_center_rv;
    HelpCenterAdapter adpater;
    /**
     * str_list and link_list are parallel: entry i of each belongs to the same manual, so both
     * must keep the same order and the same length of 20.
     */
    List<String> str_list = new ArrayList<>();
    List<String> link_list = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar_help_center.setListener(this);
        // This must run before setNewData() so that the adapter receives the filled title list.
        setData();
        help_center_rv.setLayoutManager(new LinearLayoutManager(this));
        adpater = new HelpCenterAdapter();
        help_center_rv.setAdapter(adpater);
        adpater.setNewData(str_list);
    }

    /**
     * Appends to the lists rather than replacing them, so each call adds another 20 titles and 20
     * links.
     */
    public void setData(){
        str_list.add("INNO人脸识别智能门锁安装使用说明");
        str_list.add("Z4极光投影使用说明书");
        str_list.add("东鹏马桶安装说明书");

        str_list.add("INNOHOME恒温花洒安装说明书");
        str_list.add("龙胜排风扇安装使用说明书");
        str_list.add("集成平板灯说明书");

        str_list.add("角阀中文说明书");
        str_list.add("净水器安装使用说明书");
        str_list.add("美的电气两用灶安装使用说明书");

        str_list.add("美的嵌入式烤箱说明书");
        str_list.add("美的双眼猛火灶说明书");
        str_list.add("美的油烟机说明书");

        str_list.add("前置过滤器说明书");
        str_list.add("水槽洗碗机产品使用说明书");
        str_list.add("洗衣机龙头中文说明书");

        str_list.add("音乐花洒中文说明书");
        str_list.add("名族吊顶安装使用说明书");
        str_list.add("智能马桶25005-305坑距（WL)说明书");

        str_list.add("智能马桶25006-400坑距（WL)说明书");
        str_list.add("柱盆安装使用说明书");

        // Links follow the same order as the titles above; adding or removing a manual means
        // editing both blocks at the same index.
        link_list.add("http://www.manuals.example/product_manual/INNO_zns.pdf");
        link_list.add("http://www.manuals.example/product_manual/Z4_jgtouy.pdf");
        link_list.add("http://www.manuals.example/product_manual/dpeng_mt.pdf");

        link_list.add("http://www.manuals.example/product_manual/hengw_hs.pdf");
        link_list.add("http://www.manuals.example/product_manual/huanqs.pdf");
        link_list.add("http://www.manuals.example/product_manual/jic_pbd.pdf");

        link_list.add("http://www.manuals.example/product_manual/jiaofa.pdf");
        link_list.add("http://www.manuals.example/product_manual/jingsq.pdf");
        link_list.add("http://www.manuals.example/product_manual/meid_dqlyz.pdf");

        link_list.add("http://www.manuals.example/product_manual/meid_qrkx.pdf");
        link_list.add("http://www.manuals.example/product_manual/meid_symhz.pdf");
        link_list.add("http://www.manuals.example/product_manual/meid_youyj.pdf");

        link_list.add("http://www.manuals.example/product_manual/qizhi_glq.pdf");
        link_list.add("http://www.manuals.example/product_manual/shuic_xwj.pdf");
        link_list.add("http://www.manuals.example/product_manual/xiyij_lt.pdf");

        link_list.add("http://www.manuals.example/product_manual/yiny_hs.pdf");
        link_list.add("http://www.manuals.example/product_manual/mzdd.pdf");
        link_list.add("http://www.manuals.example/product_manual/zhin_mt-25005-305.pdf");

        link_list.add("http://www.manuals.example/product_manual/zhin_mt-25006-400.pdf");
        link_list.add("http://www.manuals.example/product_manual/zhupen.pdf");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_help_center;
    }

    @Override
    public void leftClick() {
        finishActivities(HelpCenterActivity.class);
    }

    @Override
    public void rightClick() {

    }

    /**
     * Binds one title per row from item_help_center; the click handler reads the activity's lists
     * rather than the bound item.
     */
    class HelpCenterAdapter extends BaseQuickAdapter<String, AutoViewHolder>{


        public HelpCenterAdapter() {
            super(R.layout.item_help_center);
        }

        @Override
        protected void convert(final AutoViewHolder helper, String item) {
            TextView tv = helper.getView(R.id.item_help_center_tv);
            tv.setText(item);
            // The listener reads helper.getLayoutPosition() at click time instead of capturing a
            // position, so it uses the row's current place in the list.
            helper.getView(R.id.item_help_center_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HelpCenterActivity.this,OpenPdfActivity.class);
                    intent.putExtra("title",str_list.get(helper.getLayoutPosition()));
                    intent.putExtra("link",link_list.get(helper.getLayoutPosition()));
                    // Only the titles at indexes 17 and 18 get startWeb set to true; the match is
                    // on the exact title text, so renaming either entry drops the flag.
                    if(str_list.get(helper.getLayoutPosition()).equals("智能马桶25005-305坑距（WL)说明书") ||
                            str_list.get(helper.getLayoutPosition()).equals("智能马桶25006-400坑距（WL)说明书")){
                        intent.putExtra("startWeb",true);
                    }
                    startActivity(intent);
                }
            });
        }
    }
}
