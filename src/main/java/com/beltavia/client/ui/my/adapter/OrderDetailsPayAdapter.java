/*
 * Feeds a ListView with payment entries, each showing a title, a price and a pay button. The price
 * is formatted to two decimals after a yuan sign. Tapping pay starts PayDepositActivity with that
 * entry's price and pay type, plus the sign money and contract number shared by every row.
 */
package com.beltavia.client.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.data.my.OrderDetailsPayBean;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailsPayAdapter extends BaseAdapter {

    public Context context;
    public List<OrderDetailsPayBean> data;
    /**
     * Always two decimals and at least one integer digit: 1234.5 becomes "1234.50" and 0.456
     * becomes "0.46".
     */
    private DecimalFormat df=new DecimalFormat("######0.00");
    /**
     * signMoney and contratNo are set once in the constructor and go into every row's pay intent
     * unchanged.
     */
    double signMoney;
    String contratNo;

    public OrderDetailsPayAdapter(Context context, List<OrderDetailsPayBean> data, double signMoney, String contratNo) {
        this.context = context;
        this.data=data;
        this.signMoney=signMoney;
        this.contratNo=contratNo;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder built only when there is no recycled view; a recycled
        // view reuses the holder stored in its tag.
        if (convertView==null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_orderdetails_pay, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.to_pay= (TextView) convertView.findViewById(R.id.order_details_to_pay);
            holder.price =(TextView)convertView.findViewById(R.id.order_details_pay_price);
            holder.title=(TextView)convertView.findViewById(R.id.order_details_pay_title);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind so that it captures this call's position; a
        // recycled button would otherwise launch with the price and pay type of the row it showed
        // before.
        holder.to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.getInstance().onEvent(context, "event_order_detail_pay");
                Intent intent=new Intent(context, PayDepositActivity.class);
                intent.putExtra("price",data.get(position).getPrice());
                intent.putExtra("signMoney",signMoney);
                intent.putExtra("contratNo",contratNo);
                intent.putExtra("pay_type",data.get(position).getPayTyle());
                context.startActivity(intent);
            }
        });
        // The price is kept as a string and parsed here, so a null or non-numeric price throws
        // while binding.
        holder.price.setText("￥"+df.format(Double.parseDouble(data.get(position).getPrice())));
        holder.title.setText(data.get(position).getTitle());
        return convertView;
    }
    class ViewHolder{
        TextView to_pay,price,title;
    }
}
