/*
 * Serves the contract-signing flow by forwarding calls to a QianyueListModelImpl. Its requests
 * cover contract lists, the customer archive, verification checks, ID-card OCR, the user
 * agreement, signing, the voluntary statement and project choice. Each method sends its result to
 * the view's onSuccess, tagged with the method's own name, and every failure calls onError. The
 * first six methods register through addSubscription. The last five subscribe through RxManager,
 * store the result in mSubscription and add it to mCompositeSubscription.
 */
package com.beltavia.client.presenter.qianyue;

import android.content.Context;

import com.beltavia.client.data.Qianyue.AgreeBean;
import com.beltavia.client.data.Qianyue.ArchiveFileBean;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.data.Qianyue.ContractStatusBean;
import com.beltavia.client.data.Qianyue.IdCardOcrBean;
import com.beltavia.client.data.Qianyue.OtherContractListBean;
import com.beltavia.client.data.Qianyue.VerifyBean;
import com.beltavia.client.model.myhome.IBacklogModel;
import com.beltavia.client.model.myhome.impl.BackModelImpl;
import com.beltavia.client.model.qianyue.QianyueModel;
import com.beltavia.client.model.qianyue.impl.QianyueListModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class QianyuePresenter extends BasePresenter<ViewImpl> {
    /**
     * Every request in this presenter is sent through this one model instance.
     */
    private QianyueModel mQianyueModel = new QianyueListModelImpl();
    private IBacklogModel mIBacklogModel = new BackModelImpl();

    //获取签约列表
    public void getQianyueList(Context context, Map<String, String> params) {
        // The call uses the model's getQinayueList spelling and passes the caller's map through
        // unchanged. The view receives an ArrayList of ContractStatusBean.
        addSubscription(mQianyueModel.getQinayueList(params),
                new RxSubscriber<ArrayList<ContractStatusBean>>(context) {
                    @Override
                    protected void _onNext(ArrayList<ContractStatusBean> list) {
                        mView.onSuccess("getQianyueList", list);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
    }

    //首页 签约列表改造
    public void getChangeQianyueList(Context context, Map<String, String> params) {
        // Same parameters as getQianyueList, but the result is a list of OtherContractListBean
        // under its own tag, so the view can tell the two lists apart.
        addSubscription(mQianyueModel.getChangeQinayueList(params),
                new RxSubscriber<ArrayList<OtherContractListBean>>(context) {
                    @Override
                    protected void _onNext(ArrayList<OtherContractListBean> list) {
                        mView.onSuccess("getChangeQianyueList", list);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
    }

    //获取客户档案
    public void getArchiveFile(Context context, Map<String, String> params) {
        // The ArchiveFileBean is delivered as returned, with no null check.
        addSubscription(mQianyueModel.getArchiveFile(params),
                new RxSubscriber<ArchiveFileBean>(context) {
                    @Override
                    protected void _onNext(ArchiveFileBean bean) {
                        mView.onSuccess("getArchiveFile", bean);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
    }


    /**
     * The result is a plain string that goes to the view unparsed, so the view decides what it
     * means.
     */
    public void needVderify(Context mContext, Map<String, String> params) {
        addSubscription(mQianyueModel.needVderify(params),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String resoult) {
                        mView.onSuccess("needVderify", resoult);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
    }

    //首页完善档案
    public void needVderifyOne(Context mContext, Map<String, String> params) {
        // Unlike needVderify, this returns a parsed VerifyBean.
        addSubscription(mQianyueModel.needVderifyOne(params),
                new RxSubscriber<VerifyBean>(mContext) {
                    @Override
                    protected void _onNext(VerifyBean verifyBean) {
                        mView.onSuccess("needVderifyOne", verifyBean);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
    }

    //比对档案信息
    public void verifySame(Context mContext, Map<String, String> params) {
        // The string result goes to the view unchanged, and the view must read it to know whether
        // the details match.
        addSubscription(mQianyueModel.verifySame(params),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String resoult) {
                        mView.onSuccess("verifySame", resoult);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
    }

    //证件ocr识别
    public void idCardOcr(Context mContext, List<MultipartBody.Part> partList) {
        // The multipart parts are passed as built by the caller, so any files and form fields the
        // OCR call needs must already be in the list.
        mSubscription = RxManager.getInstance().doSubscribe(mQianyueModel.idCardOcr(partList), new RxSubscriber<IdCardOcrBean>(mContext) {
            @Override
            protected void _onNext(IdCardOcrBean result) {
                mView.onSuccess("idCardOcr", result);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
        // Adding to the composite matters because mSubscription is overwritten by each later call
        // in this class.
        mCompositeSubscription.add(mSubscription);
    }

    //用户隐私协议
    public void userAgreement(Context mContext) {
        // Takes no parameters, since the model call needs none here.
        mSubscription = RxManager.getInstance().doSubscribe(mQianyueModel.userAgreement(),
                new RxSubscriber<AgreeBean>(mContext) {
                    @Override
                    protected void _onNext(AgreeBean result) {
                        mView.onSuccess("userAgreement", result);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }

    //签约
    public void signContract(Context mContext, Map<String, String> map) {
        // The signing fields come entirely from the caller's map, and the view receives the raw
        // string response.
        mSubscription = RxManager.getInstance().doSubscribe(mQianyueModel.signContract(map),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String str) {
                        mView.onSuccess("signContract", str);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }


    //用户自愿声明
    public void signVoluntary(Context mContext) {
        // Like userAgreement, this takes only a Context, and the string response goes to the view
        // unparsed.
        mSubscription = RxManager.getInstance().doSubscribe(
                mQianyueModel.signVoluntary(),
                new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String str) {
                        mView.onSuccess("signVoluntary", str);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
        mCompositeSubscription.add(mSubscription);
    }

    //客户选择待选工地
    public void chooseProject(Context mContext) {
        // The result is a list of ChooseProjectBean, delivered to the view even when it is empty.
        mSubscription = RxManager.getInstance().doSubscribe(
                mQianyueModel.chooseProject(),
                new RxSubscriber<List<ChooseProjectBean>>(mContext) {
                    @Override
                    protected void _onNext(List<ChooseProjectBean> str) {
                        // The parameter str holds the whole list, not a string.
                        mView.onSuccess("chooseProject", str);
                    }

                    @Override
                    protected void _onError() {
                        mView.onError();
                    }
                });
        // As with the other RxManager-based calls, this keeps the request in the composite after
        // mSubscription is replaced.
        mCompositeSubscription.add(mSubscription);
    }
}
