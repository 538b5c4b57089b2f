/*
 * Serves the account page with three independent requests: a page of messages, one contract's
 * details and the latest user agreement. Each request uses a different model, and all three follow
 * the same steps. Each subscribes through the RxManager singleton, keeps the subscription in the
 * inherited mSubscription field and adds it to mCompositeSubscription. The result goes to the view
 * with a string tag, or onError is called.
 */
package com.beltavia.client.presenter.my;

import android.content.Context;

import com.beltavia.client.data.Qianyue.AgreeBean;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.model.my.IMessageCenterModel;
import com.beltavia.client.model.my.IMyFragmentModel;
import com.beltavia.client.model.my.impl.MessageCenterModelImpl;
import com.beltavia.client.model.my.impl.MyFragmentModelImpl;
import com.beltavia.client.model.qianyue.impl.QianyueListModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

public class MyFragmentPresenter extends BasePresenter<ViewImpl> {
	private IMyFragmentModel mMyFragmentModel = new MyFragmentModelImpl();
	private IMessageCenterModel mIMessageCenterModel = new MessageCenterModelImpl();
	/**
	 * Held as the concrete class rather than an interface, so using another agreement source means
	 * changing this field's type.
	 */
	private QianyueListModelImpl mQianyueModel=new QianyueListModelImpl();

		/**
	 * 分页查询消息中心列表
	 * @param context
	 * @param page
	 * @param uuid
	 */
	public void msgList(Context context, String page, String uuid) {

		// Same model call and "msgList" tag as MessageCenterPresenter.msgList, so a view receives
		// identical results from either presenter.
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
		mCompositeSubscription.add(mSubscription);
	}

	/**
	 * 查看合同详情
	 * @param context
	 * @param id  合同编号
	 */
	public void contractDetails(Context context, String id) {
		// Contract details come from the account model here, while ContractDetailsPresenter loads
		// them from its own contract model under the same "contractDetails" tag.
		mSubscription =RxManager.getInstance().doSubscribe(mMyFragmentModel.contractDetails(id),new RxSubscriber<ContractDetailsBean>(context){
			
			@Override
			protected void _onNext(ContractDetailsBean t) {
				mView.onSuccess("contractDetails", t);
			}
			
			@Override
			protected void _onError() {
				mView.onError();
			}
			
		});
		mCompositeSubscription.add(mSubscription);
	}

    /**
     * 查询最新用户协议
     * @param context
     */
    public void userAgreement(Context context) {
        // The agreement request takes no arguments, so any choice of which agreement counts as
        // latest rests with the model.
        mSubscription =RxManager.getInstance().doSubscribe(mQianyueModel.userAgreement(),new RxSubscriber<AgreeBean>(context){

            @Override
            protected void _onNext(AgreeBean t) {
                mView.onSuccess("userAgreement", t);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }

        });
        // Added right after assignment so the composite still holds this subscription once another
        // call reuses mSubscription.
        mCompositeSubscription.add(mSubscription);
    }
}
