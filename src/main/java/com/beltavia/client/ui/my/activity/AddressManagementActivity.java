/*
 * Lists address entries in a RecyclerView and lets the user mark one as selected. A tap sets that
 * entry's img flag to 1 and every other entry's flag to 0, then redraws. The adapter draws the
 * flag as one of two marker images. The entries are seven sample HomeFragmentData objects built in
 * init. The add button and each row's edit button open AddAddressActivity with type "insert" or
 * "update", and the row delete button shows a toast.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.home.HomeFragmentData;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

public class AddressManagementActivity extends BaseActivity implements Topbar.TopbarClickListener ,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.topbar_address_management)Topbar topbar;
    @BindView(R.id.address_management_rv)RecyclerView address_management_rv;
    @BindView(R.id.tv_add_address)TextView tv_add_address;

    /**
     * Holds the same item objects the adapter draws, so onItemClick can change them here and then
     * ask the adapter to redraw.
     */
    List<HomeFragmentData> list=new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_management;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        adapter=new MyAdapter(this);
        address_management_rv.setLayoutManager(new LinearLayoutManager(this));
        address_management_rv.setAdapter(adapter);

        // All seven entries carry identical values. They are added in the order 1, 2, 3, 0, 4, 5,
        // 6 of their variable suffixes, so the first-declared one ends up fourth.
        HomeFragmentData homeFragmentData=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");
        HomeFragmentData homeFragmentData1=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");
        HomeFragmentData homeFragmentData2=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");
        HomeFragmentData homeFragmentData3=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");
        HomeFragmentData homeFragmentData4=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");
        HomeFragmentData homeFragmentData5=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");
        HomeFragmentData homeFragmentData6=new HomeFragmentData(0,"inno X 居住功能升级模块","住宅性能+家居功能，每个模块都是功能极致的生活神器","http://m.homes.example/wapInnoX/index.html","升级模块");

        list.add(homeFragmentData1);
        list.add(homeFragmentData2);
        list.add(homeFragmentData3);
        list.add(homeFragmentData);
        list.add(homeFragmentData4);
        list.add(homeFragmentData5);
        list.add(homeFragmentData6);

        adapter.setNewData(list);
        // The item click listener is set after the data; onItemClick uses the positions it
        // receives to index list.
        adapter.setOnItemClickListener(this);


        tv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddressManagementActivity.this,AddAddressActivity.class);
                intent.putExtra("type","insert");
                startActivity(intent);
            }
        });


    }

    /**
     * An inner class, so its click handlers can start activities and show toasts with the outer
     * activity.
     */
    class MyAdapter extends BaseQuickAdapter<HomeFragmentData, AutoViewHolder>{

        public MyAdapter(Context context) {
            super(R.layout.item_address_management);

        }

        @Override
        protected void convert(AutoViewHolder holder, HomeFragmentData item) {


            // convert sets the row listeners again on every bind, so a recycled row's buttons act
            // for the entry it now shows. The edit button passes only the "update" type, with no
            // entry data.
            ImageView address_selected_iv=holder.getView(R.id.address_selected_iv);

            // Only an img of exactly 1 shows address_selected_sel; any other value shows
            // address_selected_oval.
            address_selected_iv.setImageResource(item.getImg()==1?R.drawable.address_selected_sel:R.drawable.address_selected_oval);

            //修改地址
            holder.getView(R.id.address_management_tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(AddressManagementActivity.this, "修改", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(AddressManagementActivity.this,AddAddressActivity.class);
                    intent.putExtra("type","update");
                    startActivity(intent);
                }
            });

            //删除地址
            holder.getView(R.id.address_management_tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(AddressManagementActivity.this, "删除", Toast.LENGTH_SHORT).show();
                }
            });

        }


    }


    @Override
    public void leftClick() {
        // Closes through the base class helper, passing this class.
        finishActivities(AddressManagementActivity.class);
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        // Clearing every flag first keeps at most one entry selected. For example, tapping
        // position 2 after position 5 sets both flags to 0 and then position 2 to 1, so only row 2
        // shows the selected image.
        for (HomeFragmentData homeFragmentData:list)
        {
            homeFragmentData.setImg(0);

        }
        list.get(position).setImg(1);
        // Redraws every row, since two entries can change on one tap.
        this.adapter.notifyDataSetChanged();
    }


}
