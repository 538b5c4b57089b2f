/*
 * Item holder that passes each item view to AutoUtils.auto right after the base constructor,
 * adapting its layout sizes.
 */
package com.beltavia.client.thirdparty.baserecyclerviewadapterhelper;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class AutoViewHolder extends BaseViewHolder {

    public AutoViewHolder(View itemView) {
        super(itemView);
        //适配
        AutoUtils.auto(itemView);

    }


}
