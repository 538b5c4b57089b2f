/*
 * Shows a project header followed by contract rows, using two layouts chosen from each item's
 * itemType. Position 0 is filled as the header with project name and address. Every other position
 * shows the date, contract type, status with a coloured background, and the amount when it is
 * non-zero.
 */
package com.beltavia.client.ui.qianyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.ContractStatusBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;

//电子合同界面使用
public class QianyueListAdapter extends BaseQuickAdapter<ContractStatusBean, AutoViewHolder> {
    private Context context;

    public QianyueListAdapter(Context context) {
        // No single layout is passed; the layout for each row comes from the multi-type delegate
        // registered below.
        super(null);
        this.context = context;

        setMultiTypeDelegate(new MultiTypeDelegate<ContractStatusBean>() {
            @Override
            protected int getItemType(ContractStatusBean entity) {
                //根据实体类来判断布局类型
                return entity.getItemType();
            }
        });
        // Type 2 uses the contract row layout and type 1 the header layout; QianyueListActivity
        // builds its header with type 1.
        getMultiTypeDelegate()
                .registerItemType(2, R.layout.item_qianyue_list)
                .registerItemType(1, R.layout.item_qianyue_list_type2);

    }

    @Override
    protected void convert(AutoViewHolder helper, ContractStatusBean item) {
        // The header is recognised by its position rather than its item type, so only the item at
        // index 0 gets the header fields.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.textview1,item.getCheckStatusStr())
                    .setText(R.id.textview2, item.getContractTypeStr());

        }else{
            helper.setText(R.id.textview_time, item.getCreateDate())
                    .setText(R.id.textview_name, item.getContractTypeStr())
                    .setText(R.id.textview_style, item.getCustomerStatusStr());
            int type = item.getCustomerStatus();
            // Status 1 uses one background, 2 and 3 share another, and every other value gets the
            // third.
            if (type == 1) {
                //未签订
                helper.setBackgroundRes(R.id.textview_style, R.drawable.qianyue_list_no);
            } else if (type == 2 || type == 3) {
                helper.setBackgroundRes(R.id.textview_style, R.drawable.qianyue_list_really);
            } else {
                helper.setBackgroundRes(R.id.textview_style, R.drawable.qianyue_list_delete);
            }

            // A missing or non-numeric amount throws and hides the money view. A zero amount such
            // as "0.00" also hides the view, and any other amount makes it visible again.
            try {
                double money = Double.parseDouble(item.getAmountMoney());
                if (money == 0) {
                    helper.setVisible(R.id.tv_money, false);
                } else {
                    helper.setText(R.id.tv_money, "￥" + item.getAmountMoney());
                    helper.setVisible(R.id.tv_money, true);
                }
            } catch (Exception e) {
                helper.setVisible(R.id.tv_money, false);
            }


        }
    }
}
