/*
 * Backs a message centre view with three requests: a page of messages, the unread counts, and one
 * message by id that is marked read. Each method subscribes through the RxManager singleton and
 * stores the returned subscription in the inherited mSubscription field. It then adds that
 * subscription to mCompositeSubscription. All three calls share that one field, so only the
 * composite keeps every live subscription.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.model.my.IMessageCenterModel;
import com.beltavia.client.model.my.impl.MessageCenterModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.List;

public class MessageCenterPresenter extends BasePresenter<ViewImpl> {
	 
	private IMessageCenterModel mIMessageCenterModel=new MessageCenterModelImpl();

	/**
	 * 分页查询消息中心列表
	 * @param context
	 * @param page
	 * @param uuid
	 */
	public void msgList(Context context, String page, String uuid) {

		// page is passed as a string, so the caller formats the page number, and mSubscription is
		// overwritten here and by the other two methods.
		mSubscription =RxManager.getInstance().doSubscribe(mIMessageCenterModel.msgList(page,uuid),new RxSubscriber<MessageCenterBean>(context){
			
			@Override
			protected void _onNext(MessageCenterBean t) {
				mView.onSuccess("msgList", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
			
		});
		// Adding right after assignment matters, because the next call replaces mSubscription and
		// after that only the composite still holds this one.
		mCompositeSubscription.add(mSubscription);
	}

	/**
	 * 查询消息所有未读数量
	 * @param context
	 * @param uuid
	 */
	public void totalAread(Context context, String uuid) {
		mSubscription =RxManager.getInstance().doSubscribe(mIMessageCenterModel.totalAread(uuid),new RxSubscriber<List<MessageCenterBean>>(context){
			
			@Override
			protected void _onNext(List<MessageCenterBean> t) {
				// Unlike msgList, the result is a list of beans, and it is forwarded as is under
				// "totalAread".
				mView.onSuccess("totalAread", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
			
		});
		mCompositeSubscription.add(mSubscription);
	}

	/**
	 * 根据id查询消息并设置为已读
	 * @param context
	 * @param id
	 */
	public void oneAread(Context context, int id) {
		// id is an int here, unlike the string uuid used by the other two calls.
		mSubscription =RxManager.getInstance().doSubscribe(mIMessageCenterModel.oneAread(id),new RxSubscriber<MessageCenterBean>(context){
			
			@Override
			protected void _onNext(MessageCenterBean t) {
				mView.onSuccess("oneAread", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
			
		});
		mCompositeSubscription.add(mSubscription);
	}
	
}
