/*
 * Fills each message center row with title, content and creation date from a
 * MessageCenterBean.MessageListBean and shows or hides the unread dot from its status.
 */
package com.beltavia.client.ui.myHome.adapter;

import com.beltavia.client.R;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.thirdparty.baserecyclerviewadapterhelper.AutoViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 消息中心列表：标题、内容、时间，未读消息带红点
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.MessageListBean, AutoViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.item_message_center);
    }

    @Override
    protected void convert(AutoViewHolder helper, MessageCenterBean.MessageListBean item) {
        helper.setText(R.id.tv_title_message_center, item.getTitle());
        helper.setText(R.id.tv_content_message_center, item.getContent());
        helper.setText(R.id.tv_time_message_center, item.getCreateDate());
        // "Y" is read; any other status keeps the dot.
        helper.setVisible(R.id.view_unread_message_center, !"Y".equals(item.getStatus()));
    }
}
