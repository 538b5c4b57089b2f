/*
 * Lists projects for selection and marks one row with a check icon. The marked row is the one
 * whose adapter position equals switchItem.
 */
package com.beltavia.client.ui.qianyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

//选择签署合同界面使用的适配器
public class ChooseRoomContratListAdapter extends BaseQuickAdapter<ChooseProjectBean, AutoViewHolder> {

    public int getSwitchItem() {
        return switchItem;
    }

    public void setSwitchItem(int switchItem) {
        this.switchItem = switchItem;
    }

    /**
     * -1 matches no adapter position, so no row is marked until an index is set.
     */
    private int switchItem = -1;
    private Context context;

    public ChooseRoomContratListAdapter(Context context) {
        super(R.layout.item_qianyue_list_type2);
        this.context = context;
    }


    @Override
    protected void convert(AutoViewHolder helper, ChooseProjectBean item) {
        // The icon is set both ways on every bind, so a recycled holder never keeps a mark from an
        // earlier row; the setter alone does not redraw rows.
        if (helper.getAdapterPosition()==switchItem){
            helper.setVisible(R.id.iv_is_choose,true);
        }else{
            helper.setVisible(R.id.iv_is_choose,false);
        }
        helper.setText(R.id.textview1, item.getName())
                .setText(R.id.textview2, item.getAllAddress());
    }
}
