/*
 * Fills a home page for a user whose building site is already added, using two server responses,
 * and opens related screens when views are tapped. Responses arrive through onSuccess, keyed by a
 * tag string. The "myHome" result stores projectId, shows the contract number and product logo,
 * and asks the presenter for the site's backlog data. The "backLog" branch then formats the
 * contract amount, construction period, staff lines and site address from that data. projectId,
 * set by the first branch, is the state shared with the to-do click handler.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.data.myhome.MyHomeBean;
import com.beltavia.client.indicator.page.Page;
import com.beltavia.client.presenter.myhome.AreadyAddProjectPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.activity.ComplaintRecordActivity;
import com.beltavia.client.ui.myHome.activity.DecorationLogActivity;
import com.beltavia.client.ui.myHome.activity.DoEverythingInOnePowerActivity;
import com.beltavia.client.ui.myHome.activity.MyTodoDetailsActivity;
import com.beltavia.client.utils.L;
import com.beltavia.client.view.ViewImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 已经添加工地的页面
 */
public class AlreadyAddedProjectFragment extends BaseMvpFragment<ViewImpl, AreadyAddProjectPresenter> implements ViewImpl {


    @BindView(R.id.tv_complaint_addproject)
    TextView tvComplaintAddproject;
    @BindView(R.id.tv_repair_addproject)
    TextView tvRepairAddproject;
    /**
     * Receives the product logo loaded in onSuccess from the myHome response.
     */
    @BindView(R.id.autu_banner_addproject)
    ImageView iv_Logo;
    @BindView(R.id.tv_villa_decoration_addfragment)
    TextView tvVillaDecorationAddfragment;
    @BindView(R.id.tv_sgdz_addFragment)
    TextView tvSgdzAddFragment;
    @BindView(R.id.tv_sgzq_addFragment)
    TextView tvSgzqAddFragment;
    /**
     * Filled with one line per matching staff entry from the backLog list; it is set to an empty
     * string when no entry matches.
     */
    @BindView(R.id.tv_sgry_value_addFragment)
    TextView tvSgzyValueAddFragment;
    @BindView(R.id.tv_my_todo_addfragment)
    TextView tvMyTodoAddfragment;
    @BindView(R.id.tv_living_room_addFragment)
    TextView tvLivingRoomAddFragment;
    @BindView(R.id.tv_sgry_addFragment)
    TextView tvSgryAddFragment;
    @BindView(R.id.tv_myhome_decoration_progress)
    TextView tvMyhomeDecorationProgress;
    @BindView(R.id.tv_myhome_power)
    TextView tv_myhome_power;
    //合同金额
    @BindView(R.id.tv_contractMoney_addFragment)
    TextView tvContractMoneyAddFragment;

    /**
     * Set from the myHome response and passed to the to-do screen on click; it stays 0 if that
     * screen is opened before the response has arrived.
     */
    private int projectId;

    private List<Page> bannerList = new ArrayList<>();


    @Override
    protected void fetchData() {

    }

    @Override
    protected AreadyAddProjectPresenter initPresenter() {
        return new AreadyAddProjectPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        fetchData();


    }


    private void initBanner() {
    }

    /**
     * Pads to exactly two decimals with at least one integer digit and no grouping, so 1234.5
     * becomes 1234.50 and 0.5 becomes 0.50; DecimalFormat rounds half-even by default.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_already_added_project;
    }


    /**
     * object must be the bean type matching TAG, or the cast throws ClassCastException; any other
     * tag leaves every view unchanged.
     */
    @Override
    public void onSuccess(String TAG, Object object) {

        // Local placeholder, reset on every call, so the backLog branch never sees the contract
        // number set in the myHome branch.
        String num = "暂无";
        if ("myHome".equals(TAG)) {
            MyHomeBean bean = (MyHomeBean) object;
            projectId = bean.getProjectId();
            //从网络获取待办信息
            mPresenter.backLog(getActivity(), projectId);

            if (!TextUtils.isEmpty(bean.getContractNo())) {
                num = bean.getContractNo();
            }
            // indexOf matches "http" anywhere in the string, so absolute http and https addresses
            // load as given and any other value is treated as a path appended to Api.IMAGE_URL.
            if (bean.getSpProduct().getLogo().indexOf("http") > -1) {
                ImageLoader.load(getActivity(), bean.getSpProduct().getLogo(), iv_Logo, R.drawable.bg_jiazai);
            } else {
                ImageLoader.load(getActivity(), Api.IMAGE_URL + bean.getSpProduct().getLogo(), iv_Logo, R.drawable.bg_jiazai);
            }
            tvVillaDecorationAddfragment.setText("合同号：" + num);
        } else if ("backLog".equals(TAG)) {

            BacklogBean bean = (BacklogBean) object;

            // parseDouble throws on a non-numeric sign money, which would stop the period,
            // staff and address views below from being filled. A null or empty one shows the placeholder.
            String signMoney = bean.getProject().getSignMoney();
            if (TextUtils.isEmpty(signMoney)) {
                tvContractMoneyAddFragment.setText("合同金额：暂无");
            } else {
                String contractangle_valu = df.format(Double.parseDouble(signMoney));
                tvContractMoneyAddFragment.setText("合同金额：￥" + contractangle_valu);
            }

            String s3 = "";
            if (!TextUtils.isEmpty(bean.getProject().getBeginDate())) {
                // Keeps only the text before the first space, so a value with a trailing time part
                // shows just its date part; a value with no space is kept whole.
                s3 = bean.getProject().getBeginDate().split(" ")[0];
            } else {
                s3 = "暂无";
            }
            String s4 = "";
            if (!TextUtils.isEmpty(bean.getProject().getEndDate())) {
                s4 = bean.getProject().getEndDate().split(" ")[0];
            } else {
                s4 = "暂无";
            }
            // The period collapses to a single placeholder only when both ends are missing; with
            // one end missing the line reads, for example, start - 暂无.
            if (s3.equals("暂无") && s4.equals("暂无")) {
                tvSgzqAddFragment.setText("施工周期：暂无");
            } else {
                tvSgzqAddFragment.setText("施工周期：" + s3 + " - " + s4);
            }
            String s1 = "";

            // A null or empty list leaves s1 empty, which clears the staff view below.
            if (bean.getList() == null || bean.getList().size() == 0) {

            } else {
                // Lines follow list order, not label order, and a label that appears twice is
                // added twice; only the 工长 line has no trailing newline, so any entry after it
                // continues on the same line.
                for (BacklogBean.ListBean listBean : bean.getList()) {
                    if ("设计管家".equals(listBean.getLabel())) {
                        if (!TextUtils.isEmpty(listBean.getName())) {
                            s1 = s1 + "设计管家 " + listBean.getName() + "\n";
                        }
                    }
                    if ("品控师".equals(listBean.getLabel())) {
                        if (!TextUtils.isEmpty(listBean.getName())) {
                            s1 = s1 + "品控师　 " + listBean.getName() + "\n";

                        }
                    }
                    if ("工长".equals(listBean.getLabel())) {
                        if (!TextUtils.isEmpty(listBean.getName())) {
                            s1 = s1 + "工长　　 " + listBean.getName();
                        }
                    }
                }
            }
            tvSgzyValueAddFragment.setText(s1);
            // num is still the placeholder in this branch, so a missing project name shows 施工地点：暂无
            // rather than the contract number.
            String address = !TextUtils.isEmpty(bean.getProject().getName()) ? bean.getProject().getName() : num;
            tvSgdzAddFragment.setText("施工地点：" + address);
        }


    }

    @Override
    public void onError() {

    }

    @OnClick({2131297705, 2131297722, 2131297836, 2131297720, 2131297721, 2131297777, 2131297610, 2131297775})
    public void onClick(View view) {
        // Every case except the power entry records a statistics event before starting its screen.
        switch (view.getId()) {
            // All three ComplaintRecordActivity entries open one screen and differ only in the
            // type extra: 1 for this entry, 2 for repairs, 3 for complaints.
            case R.id.tv_question_addproject:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_tjgd_myhome");
                Intent intent1 = new Intent(getActivity(), ComplaintRecordActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_repair_addproject:
                StatisticsManager.getInstance().onEvent(getActivity(), "event_jgbx_myhome");
                /**
                 * 报修
                 * */
                Intent intent2 = new Intent(getActivity(), ComplaintRecordActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.tv_complaint_addproject:

                StatisticsManager.getInstance().onEvent(getActivity(), "event_complate_myhome");
                /**
                 * 投诉
                 * */
                Intent intent3 = new Intent(getActivity(), ComplaintRecordActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.tv_my_todo_addfragment:
                /**
                 * 点击我的待办
                 */

                StatisticsManager.getInstance().onEvent(getActivity(), "event_my_todo_addfragment");
                Intent intent = new Intent(getActivity(), MyTodoDetailsActivity.class);
                // projectId goes in as an int extra, so the receiving screen must read it as an
                // int; it is 0 if no myHome response has arrived yet.
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.tv_myhome_decoration_progress:
                /**
                 * 装修进程
                 */
                StatisticsManager.getInstance().onEvent(getActivity(), "event_decoration_progress");
                Intent intent0 = new Intent(getActivity(), DecorationLogActivity.class);
                startActivity(intent0);
                break;
            case R.id.tv_myhome_power:
                startActivity(new Intent(getActivity(), DoEverythingInOnePowerActivity.class));
                break;
            default:
                break;
        }


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        L.d(TAG, "lazyLoad");

    }
}
