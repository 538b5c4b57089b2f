/*
 * Lets the user pick one work item for a renovation stage. Radio buttons choose a stage list, and
 * a grid shows that list's items. init fills the lists, finds the grid and shows the first stage
 * before it starts listening to the radio group. Lists longer than six items are folded to five
 * items plus an expand cell, and the expand and collapse cells rewrite list1 in place. The chosen
 * item is kept in selectedCategory; every stage change or fold resets it, and the stage button
 * shows it in a toast.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.myHome.activity.editlog.adapter.GvFenLeiAdapter;
import com.beltavia.client.ui.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修阶段
 */

public class DecorationStage  extends BaseActivity implements RadioGroup.OnCheckedChangeListener,Topbar.TopbarClickListener{


    @BindView(R.id.topbar_decoration_stage)
    Topbar topbar;
    @BindView(R.id.radioGroupID)
    AutoRadioGroup rgHouseFreeSubmit;
    @BindView(R.id.stage_btn)
    TextView stage_btn;

    /**
     * Found with findViewById in initView rather than bound, so initView must run before
     * getGridView.
     */
    private GridView gv;
    private List<String> list_zb = new ArrayList<>();
    /**
     * Labels of the cells the grid currently shows; the click handler reads them and, for folded
     * lists, rewrites them in place.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list_cg = new ArrayList<>();
    private List<String> list_sd = new ArrayList<>();
    private List<String> list_nm = new ArrayList<>();
    private List<String> list_yq = new ArrayList<>();
    private List<String> list_az = new ArrayList<>();
    private List<String> list_jg = new ArrayList<>();
    private List<String> list_ruanz = new ArrayList<>();
    private List<String> list_rz = new ArrayList<>();
    /**
     * Item picked in the current grid, or empty when nothing is picked.
     */
    String selectedCategory = "";
    private GvFenLeiAdapter gvadapter;

    @Override
    protected int getLayoutID() {
        return R.layout.decoration_stage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        setData();
        initView();
        // Needs gv and list_zb from initView. The radio listener is attached afterwards, so the
        // first stage is shown directly rather than through onCheckedChanged.
        getGridView(list_zb);
        rgHouseFreeSubmit.setOnCheckedChangeListener(this);
    }

    /**
     * Builds a new adapter for the given stage list and installs a new click listener, replacing
     * the previous stage's. For example, list_zb has 11 items, so it shows items 0 to 4 plus the
     * expand cell, 6 cells in all; a list of six or fewer items is shown whole.
     */
    private void getGridView(final List<String> list) {
        if (list.size()> 6){
             list1 = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                list1.add(list.get(i));
            }
            list1.add("更多分类∨");
            gvadapter = new GvFenLeiAdapter(list1, this);
            gv.setAdapter(gvadapter);
        }else{
            // list1 still gets a copy so the click handler can read cell labels. No list this
            // short contains a fold cell.
            list1 = new ArrayList<>(list);
            gvadapter = new GvFenLeiAdapter(list, this);
            gv.setAdapter(gvadapter);
        }

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped cell first; the fold branches below reset this to -1
                // because they rebuild the cells.
                gvadapter.setSelectItem(position);
                gvadapter.notifyDataSetChanged();

                // list1 is never null here, and it mirrors the cells currently shown, so its cells
                // are checked.
                if(list1 != null && list1.size() > 0) {
                    if (list1.get(position).contains("更多分类")) {
                        selectedCategory="";
                        gvadapter.setSelectItem(-1);
                        // Expanding: with list_zb the grid goes from 6 cells to its 11 items plus
                        // the collapse cell, 12 in all. list1 is the list given to the adapter in
                        // the folded case, so it is changed in place rather than replaced.
                        list1.clear();
                        list1.addAll(list);
                        list1.add("收起∧");
                        gvadapter.notifyDataSetChanged();
                    } else if (list1.get(position).contains("收起")) {
                        selectedCategory="";
                        gvadapter.setSelectItem(-1);
                        list1.clear();
                        // The collapse cell only appears after a list longer than six items was
                        // expanded, so indexes 0 to 4 exist.
                        for (int i = 0; i <5; i++) {
                            list1.add(list.get(i));
                        }
                        list1.add("更多分类∨");
                        gvadapter.notifyDataSetChanged();
                    } else {
                        gvadapter.notifyDataSetChanged();
                        // Reads from the full stage list: every item cell sits at the same index
                        // in list1 and in list.
                        selectedCategory= list.get(position);
                    }
                }
            }

        });
    }

    @OnClick(R.id.stage_btn)
    public void onclick(View view){
      Toast.makeText(this,"str="+selectedCategory,Toast.LENGTH_SHORT).show();
    }

    private void initView() {
        list_zb.add("橱柜安装");
        list_zb.add("门窗安装");
        list_zb.add("铺地板");
        list_zb.add("贴壁纸");
        list_zb.add("插座安装");
        list_zb.add("灯具安装");
        list_zb.add("五金安装");
        list_zb.add("洁具安装");
        list_zb.add("窗帘安装");
        list_zb.add("厨房吊顶");
        list_zb.add("产品选购");
        gv = (GridView) findViewById(R.id.gv);
    }

    /**
     * Fills the other stages' lists. list_az holds the same items as list_zb, and only these two
     * exceed six items and get folded.
     */
    public void setData() {
        list_cg.add("装修开工");
        list_cg.add("主图拆改");
        list_cg.add("产品选购");

        list_sd.add("水电改造");
        list_sd.add("水电验收");
        list_sd.add("产品选购");

        list_nm.add("防水");
        list_nm.add("贴砖");
        list_nm.add("木工");
        list_nm.add("泥木验收");
        list_nm.add("产品选购");

        list_yq.add("油漆验收");
        list_yq.add("墙面刷漆");
        list_yq.add("家具刷漆");
        list_yq.add("产品选购");


        list_az.add("橱柜安装");
        list_az.add("门窗安装");
        list_az.add("铺地板");
        list_az.add("贴壁纸");
        list_az.add("插座安装");
        list_az.add("灯具安装");
        list_az.add("五金安装");
        list_az.add("洁具安装");
        list_az.add("窗帘安装");
        list_az.add("厨房吊顶");
        list_az.add("产品选购");

        list_jg.add("全屋保洁");
        list_jg.add("竣工验收");
        list_jg.add("竣工合影");

        list_ruanz.add("家具进场");
        list_ruanz.add("家电进场");
        list_ruanz.add("后期装饰");
        list_ruanz.add("甲醛检查");
        list_ruanz.add("产品选购");
        list_ruanz.add("全屋保洁");

        list_rz.add("经验总结");
        list_rz.add("乔迁新居");
        list_rz.add("产品选购");
    }



    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any stage change drops the pick, since the new grid lists other items. An id not matched
        // below leaves the grid as it was.
        selectedCategory="";
        switch (checkedId) {
            case R.id.rb_zb:
                getGridView(list_zb);
                break;
            case R.id.rb_cg:
                getGridView(list_cg);
                break;
            case R.id.rb_sd:
                getGridView(list_sd);
                break;
            case R.id.rb_nm:
                getGridView(list_nm);
                break;
            case R.id.rb_az:
                getGridView(list_az);
                break;
            case R.id.rb_jg:
                getGridView(list_jg);
                break;
            case R.id.rb_rz:
                getGridView(list_ruanz);
                break;
            case R.id.rb_ruz:
                getGridView(list_rz);
                break;
        }
    }

    @Override
    public void leftClick() {
        finishActivities(DecorationStage.class);
    }

    @Override
    public void rightClick() {

    }
}
