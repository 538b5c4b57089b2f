/*
 * Shows the start-of-construction summary for one project: address, construction period, staff and
 * plan. getInstance stores the project and task ids as arguments, init reads them back, and
 * lazyLoad asks BackLogPresenter for the project's backlog. onSuccess then fills the bound text
 * views from the returned BacklogBean, and onError leaves them untouched.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.presenter.myhome.BackLogPresenter;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.view.ViewImpl;

public class ConfirmStartFragment extends BaseMvpFragment<ViewImpl, BackLogPresenter>
        implements ViewImpl<BacklogBean> {

    @BindView(R.id.tv_construction_address_confirm)
    TextView tvConstructionAddressConfirm;
    @BindView(R.id.construction_cycle_confirm)
    TextView constructionCycleConfirm;
    @BindView(R.id.tv_constructionPersonnel_confirm)
    TextView tvConstructionPersonnelConfirm;
    @BindView(R.id.tv_constructionPersonnel_value_confirm)
    TextView tvConstructionPersonnelValueConfirm;
    @BindView(R.id.tv_construction_plan_confirm)
    TextView tvConstructionPlanConfirm;
    /**
     * Placeholder shown when the project has no begin date; endDate works the same way.
     */
    private String beginDate = "暂无";
    private String endDate = "暂无";
    /**
     * onSuccess builds this up by appending to it and never resets it.
     */
    private String label = "";
    private String productName;
    private String constructionAddress;
    private int projectId;
    private int taskId;

    /**
     * Use this factory rather than the constructor so that init finds both ids in the arguments; a
     * missing key would read as 0.
     */
    public static ConfirmStartFragment getInstance(int projectId,int taskId) {
        ConfirmStartFragment fragment = new ConfirmStartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        bundle.putInt("taskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        projectId = getArguments().getInt("projectId");
        taskId = getArguments().getInt("taskId");

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData();
    }

    @Override
    public void onSuccess(String responseCode, BacklogBean data) {
        if (!TextUtils.isEmpty(data.getProject().getBeginDate())) {
            // Keeps only the text before the first space, so a value with a time part after a
            // space shows just its date part.
            beginDate = data.getProject().getBeginDate().split(" ")[0];
        }
        if (!TextUtils.isEmpty(data.getProject().getEndDate())) {
            endDate = data.getProject().getEndDate().split(" ")[0];
        }
        constructionCycleConfirm.setText("施工周期：" + beginDate + " - " + endDate);
        if (data.getList() != null && data.getList().size() != 0) {
            // Only entries with one of the three role labels and a non-empty name are added. Lines
            // appear in list order, and the first two kinds end with a newline while the third
            // does not.
            for (BacklogBean.ListBean item : data.getList()) {
                if ("设计管家".equals(item.getLabel())) {
                    if (!TextUtils.isEmpty(item.getName()))
                        label += "设计管家 " + item.getName() + "\n";
                }
                if ("品控师".equals(item.getLabel())) {
                    if (!TextUtils.isEmpty(item.getName()))
                        label += "品控师　 " + item.getName() + "\n";
                }
                if ("工长".equals(item.getLabel())) {
                    if (!TextUtils.isEmpty(item.getName()))
                        label += "工长　　 " + item.getName();
                }

            }
        }
        tvConstructionPersonnelValueConfirm.setText(label);
        productName = data.getProductName();
        tvConstructionPlanConfirm.setText("施工方案：" + productName);
        // An empty project name falls back to the same placeholder as the dates.
        constructionAddress = TextUtils.isEmpty(data.getProject().getName()) ? "暂无" : data.getProject().getName();
        tvConstructionAddressConfirm.setText("施工地点：" + constructionAddress);
    }

    @Override
    public void onError() {
    }

    @Override
    protected BackLogPresenter initPresenter() {
        return new BackLogPresenter();
    }

    @Override
    protected void fetchData() {
        // Only projectId is sent; the result arrives in onSuccess or onError.
        mPresenter.backLog(getActivity(), projectId);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_confirm_start;
    }


}
