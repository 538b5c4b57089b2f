/*
 * Supplies ListView rows for QABean entries, where each bean's type picks the view type and only
 * type 1 rows inflate item_qa. The row count is not the list size but the showindex read from the
 * first bean when the adapter is built. The list must therefore hold at least one bean, and at
 * least showindex beans, or getItem and getView index past its end. A type 1 bean with
 * context_type 2 shows an animated loading image. Any other type 1 bean shows up to five text
 * fields, each hidden when empty.
 */
package com.beltavia.client.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.ui.home.Bean.QABean;

import java.util.List;

public class QAAdapter extends BaseAdapter {

    Context mContext;
    List<QABean> list;

    public QAAdapter(Context mContext, List<QABean> list) {
        this.mContext = mContext;
        this.list = list;
        // Read only once, so the reported row count stays at this value unless the field is
        // assigned again.
        showindex = list.get(0).getShowindex();
    }

    @Override
    public int getCount() {
        return showindex;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // ListView uses the view type as an index into its recycler, so every bean's getType must
        // return 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * Row count reported by getCount, taken from the first bean rather than from list.size().
     */
    int showindex;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        // only type 1 rows have a layout; other types yield an empty view
        if (view == null) {
            if (type == 1) {
                ViewHolder holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_qa, null);
                holder.iv_loading = (ImageView) view.findViewById(R.id.qa_loading_iv);
                holder.tv_content = (TextView) view.findViewById(R.id.qa_tv);
                holder.tv1 = (TextView) view.findViewById(R.id.tv1);
                holder.tv2 = (TextView) view.findViewById(R.id.tv2);
                holder.tv3 = (TextView) view.findViewById(R.id.tv3);
                holder.tv4 = (TextView) view.findViewById(R.id.tv4);
                view.setTag(holder);
            }
        }
        if (view != null) {
            if (type == 1) {
                ViewHolder holder = (ViewHolder) view.getTag();
                // context_type 2 shows only the loading image and starts its drawable. That
                // drawable must be an AnimationDrawable, or the cast throws ClassCastException.
                if (list.get(i).getContext_type() == 2) {
                    holder.iv_loading.setVisibility(View.VISIBLE);
                    holder.tv_content.setVisibility(View.GONE);
                    holder.tv1.setVisibility(View.GONE);
                    holder.tv2.setVisibility(View.GONE);
                    holder.tv3.setVisibility(View.GONE);
                    holder.tv4.setVisibility(View.GONE);
                    AnimationDrawable drawable = (AnimationDrawable) holder.iv_loading.getDrawable();
                    drawable.start();
                } else {
                    // Any other content type hides the loading image and lets setValue decide per
                    // field whether it is shown.
                    holder.iv_loading.setVisibility(View.GONE);
                    setValue(list.get(i).getContent(), holder.tv_content);
                    setValue(list.get(i).getContent1(), holder.tv1);
                    setValue(list.get(i).getContent2(), holder.tv2);
                    setValue(list.get(i).getContent3(), holder.tv3);
                    setValue(list.get(i).getContent4(), holder.tv4);
                }
                return view;
            }
        }
        // A recycled view for a non-type-1 row is returned unchanged, and with nothing to reuse a
        // blank View is returned.
        return view != null ? view : new View(mContext);
    }

    class ViewHolder {
        ImageView iv_loading;
        TextView tv_content;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
    }

    /**
     * Sets value as the text of v and shows it, or hides v when value is null or empty. v must be
     * a TextView because of the cast.
     */
    public void setValue(String value, View v) {
        if (!TextUtils.isEmpty(value)) {
            ((TextView) v).setText(value);
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
