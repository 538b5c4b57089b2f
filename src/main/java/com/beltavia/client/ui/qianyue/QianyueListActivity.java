/*
 * Lists the electronic contracts of one project in a RecyclerView, with the project's name and
 * address as a header item at index 0. fetchData either asks the presenter for the projects or,
 * once customerId is known, for that customer's contracts. Every presenter reply comes back
 * through onSuccess, chosen by its tag string. A chooseProject reply builds the header and then
 * requests the list. Tapping a contract row asks the server which step comes next, and the reply
 * decides the screen to open. The top bar's right button picks another project, which rebuilds the
 * header and fetches again.
 */
package com.beltavia.client.ui.qianyue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltavia.client.R;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.data.Qianyue.ContractStatusBean;
import com.beltavia.client.data.Qianyue.VerifyBean;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.my.activity.ocr.ContractPdfActivity;
import com.beltavia.client.ui.my.activity.ocr.IdentityAuthenticationActivity;
import com.beltavia.client.ui.qianyue.adapter.QianyueListAdapter;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.view.ViewImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//电子合同列表界面
public class QianyueListActivity extends BaseMvpActivity<ViewImpl,QianyuePresenter> implements Topbar.TopbarClickListener, BaseQuickAdapter.OnItemClickListener, ViewImpl<Object> {
    @BindView(R.id.topbar_qianyue_book)
    Topbar topbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    /**
     * Index 0 always holds the header built in chooseProject or onActivityResult; contract rows
     * follow it.
     */
    List<ContractStatusBean> contractStatusBeanList = new ArrayList<>();         // 列表展示的数据，第一项为项目信息
    private QianyueListAdapter mAdapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //第一栏为项目信息，点击不处理
        if (position == 0) {
        } else {
            // The tapped contract is kept in a field because onSuccess reads it later, when the
            // server reply arrives; routing therefore uses the most recently tapped row.
            contractStatus = (ContractStatusBean) adapter.getData().get(position);
            httpNeedVderify();
        }
    }


    /**
     * Matched against the request code in onActivityResult to recognise the project picker's
     * result.
     */
    public static int REQUEST_CODE = 1;
    private ContractStatusBean contractStatus;

    /**
     * Stays null until a project is known; fetchData uses its emptiness to choose between loading
     * projects and loading contracts.
     */
    private String customerId;

    private void httpNeedVderify() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contractId", "" + contractStatus.getId());
        // The reply arrives in onSuccess under the tag "needVderifyOne".
        mPresenter.needVderifyOne(this, params);
    }

    @Override
    public void onSuccess(String tagStr, Object data) {
        // Each tag handles one presenter call's reply; a tag matching no case is ignored.
        switch (tagStr) {
            case "needVderifyOne":
                VerifyBean bean = (VerifyBean) data;
                // Checks go in order: the user agreement first, then identity verification, then
                // the contract type. For example, userAgreement "N" with identityVderify "Y" opens
                // IdentityAuthenticationActivity.
                if ("Y".equals(bean.getUserAgreement())) {
                    //去跳到web界面
                    Intent intent = new Intent(QianyueListActivity.this, QianyueBookActivity.class);
                    intent.putExtra("webviewUrl", bean.getAgreementUrl());
                    startActivity(intent);
                } else {
                    if ("Y".equals(bean.getIdentityVderify())) {
                        //去鉴权
                        Intent intent = new Intent(QianyueListActivity.this, IdentityAuthenticationActivity.class);
                        intent.putExtra("contractId", "" + contractStatus.getId());
                        intent.putExtra("titleName", contractStatus.getContractTypeStr());
                        startActivity(intent);
                    } else {
                        // 修改合同不会显示pdf文件
                        if (contractStatus.getContractType() == 3) {
                            //延期合同
                            Intent intent = new Intent(QianyueListActivity.this, ChangeQianyueActivity.class);
                            intent.putExtra("contractType", "3");
                            startActivity(intent);

                        } else if (contractStatus.getContractType() == 4) {
                            //补充合同
                            Intent intent = new Intent(QianyueListActivity.this, ChangeQianyueActivity.class);
                            intent.putExtra("contractType", "4");
                            startActivity(intent);
                        } else {
                            //直接跳到最后一步
                            Intent intent = new Intent(QianyueListActivity.this, ContractPdfActivity.class);
                            intent.putExtra("contractId", "" + contractStatus.getId());
                            intent.putExtra("titleName", contractStatus.getContractTypeStr());
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Here the reply is a plain "Y"/"N" string and only the identity step is checked; the
            // contract-type routing is the same as above.
            case "needVderify":
                if (((String) data).equals("Y")) {
                    //去鉴权
                    Intent intent = new Intent(QianyueListActivity.this, IdentityAuthenticationActivity.class);
                    intent.putExtra("contractId", "" + contractStatus.getId());
                    intent.putExtra("titleName", contractStatus.getContractTypeStr());
                    startActivity(intent);
                } else {
                    if (contractStatus.getContractType() == 3) {
                        //延期合同
                        Intent intent = new Intent(QianyueListActivity.this, ChangeQianyueActivity.class);
                        intent.putExtra("contractType", "3");
                        startActivity(intent);

                    } else if (contractStatus.getContractType() == 4) {
                        //补充合同
                        Intent intent = new Intent(QianyueListActivity.this, ChangeQianyueActivity.class);
                        intent.putExtra("contractType", "4");
                        startActivity(intent);
                    } else {
                        //直接跳到最后一步
                        Intent intent = new Intent(QianyueListActivity.this, ContractPdfActivity.class);
                        intent.putExtra("contractId", "" + contractStatus.getId());
                        intent.putExtra("titleName", contractStatus.getContractTypeStr());
                        startActivity(intent);
                    }
                }
                break;
            case "getQianyueList":
                List<ContractStatusBean> list = (List<ContractStatusBean>) data;
                // When contract rows are already present, the field is narrowed to a view over
                // just the header, so the new rows are appended right after it. Header plus 3 old
                // rows with 2 new ones gives header plus the 2 new rows in the view.
                if (contractStatusBeanList.size() > 1) {
                    contractStatusBeanList = contractStatusBeanList.subList(0, 1);
                }
                contractStatusBeanList.addAll(list);
                mAdapter.setNewData(contractStatusBeanList);
                // A fresh empty view is inflated and handed to the adapter on every list reply.
                RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_qianyue_list_empty_view, null);
                mAdapter.setEmptyView(relativeLayout);
                break;
            case "chooseProject":
                List<ChooseProjectBean> list1 = (List<ChooseProjectBean>) data;
                // Clearing first drops the old header and rows; with no projects returned the list
                // stays empty and no contract request is made.
                contractStatusBeanList.clear();
                HashMap<String, String> params = new HashMap<>();
                // Only the first project is used: its name and address fill the header and its id
                // becomes customerId for the contract request.
                if (list1.size() > 0) {
                    ContractStatusBean contractStatusBean = new ContractStatusBean();
                    contractStatusBean.setItemType(1);
                    contractStatusBean.setCheckStatusStr(list1.get(0).getName());
                    contractStatusBean.setContractTypeStr(list1.get(0).getAllAddress());
                    contractStatusBeanList.add(contractStatusBean);
                    customerId = list1.get(0).getId();
                    params.put("customerId", customerId);
                    mPresenter.getQianyueList(this, params);
                }
                break;
        }
    }

    /**
     * Failures do nothing, so the list keeps whatever it showed before.
     */
    @Override
    public void onError() {

    }

    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }

    @Override
    protected void fetchData() {
        // Without a customer the project must be loaded first; its reply then triggers the
        // contract request itself.
        if (TextUtils.isEmpty(customerId)) {
            mPresenter.chooseProject(this);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("customerId", customerId);
            mPresenter.getQianyueList(this, params);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        topbar.setRightVisiable(true);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QianyueListAdapter(this);
        mRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void leftClick() {
        // finishActivities comes from the base class and is given this class to close this screen.
        finishActivities(QianyueListActivity.class);
    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(QianyueListActivity.this, ChooseRoomContractActivity.class);
        // The current customerId goes to the picker; it is null if no project has been chosen yet.
        intent.putExtra("customerId", customerId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's own result code must match, so a cancelled picker
        // or another request leaves the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == ChooseRoomContractActivity.RESULT_CODE) {
            ChooseProjectBean project = (ChooseProjectBean) data.getSerializableExtra("ChooseProjectBean");
            // The header is rebuilt from the chosen project before fetching, and setting
            // customerId makes fetchData load contracts rather than projects.
            contractStatusBeanList.clear();
            ContractStatusBean contractStatusBean = new ContractStatusBean();
            contractStatusBean.setItemType(1);
            contractStatusBean.setCheckStatusStr(project.getName());
            contractStatusBean.setContractTypeStr(project.getAllAddress());
            contractStatusBeanList.add(contractStatusBean);
            customerId = project.getId();
            fetchData();
        }
    }

    @Override
    protected void onRestart() {
        // Adds nothing to the default restart; the list is not reloaded here.
        super.onRestart();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qianyue_list;
    }
}
