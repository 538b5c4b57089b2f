/*
 * Collects a free-quote request and posts it as a form. The request holds the house type from a
 * radio group, a product and house layout from drop-down spinners, a package chosen in a bottom
 * popup filled by a GET request, and the area and mobile number. init wires the listeners, maps
 * the stored city to site_id and builds both spinners. Clicking the package row fetches the list
 * into bean and shows the popup, which sets inno_id. Clicking save passes a five-second throttle
 * and isSubmit before posting. OkHttp callbacks run off the UI thread and use runOnUiThread before
 * touching views or finishing.
 */
package com.beltavia.client.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.home.FreeSubmitBean;
import com.beltavia.client.presenter.home.FreeSubmitPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.home.adapter.FreeSubmitAdapter;
import com.beltavia.client.ui.widget.SpinerPopWindow;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ScreenUtils;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 免费报价
 */
public class FreeSubmitActivity extends BaseMvpActivity<ViewImpl, FreeSubmitPresenter>
        implements Topbar.TopbarClickListener, RadioGroup.OnCheckedChangeListener, ViewImpl<String> {

    /**
     * Fields marked with BindView are assigned from the layout ids named in their annotations.
     */
    @BindView(R.id.topbar_freeSubmit)
    Topbar topbar;
    @BindView(R.id.tv_choose_product_freeSubmit)
    TextView tvChooseProductFreeSubmit;
    @BindView(R.id.tv_choose_experienceStore_freeSubmit)
    TextView tvChooseExperienceStoreFreeSubmit;
    @BindView(R.id.et_mobile_freeSubmit)
    EditText etMobileFreeSubmit;
    @BindView(R.id.rg_house_freeSubmit)
    AutoRadioGroup rgHouseFreeSubmit;
    @BindView(R.id.rb_new_house_freeSubmit)
    RadioButton rbNewHouseFreeSubmit;
    @BindView(R.id.rb_old_house_freeSubmit)
    RadioButton rbOldHouseFreeSubmit;
    @BindView(R.id.tv_choose_houseType_freeSubmit)
    TextView tvChooseHouseTypeFreeSubmit;
    @BindView(R.id.et_area_freeSubmit)
    EditText etAreaFreeSubmit;
    @BindView(R.id.tv_save_freeSubmit)
    TextView tvSaveFreeSubmit;
    /**
     * Starts as the new-house value and is replaced only by onCheckedChanged; it is posted as the
     * houseType form field.
     */
    private String houseType = "新房";
    private String officeId;
    private SpinerPopWindow productPop;
    private SpinerPopWindow hTypePop;
    /**
     * Defaults to the single productList entry, so a post sent without opening the product spinner
     * still carries a product.
     */
    private String product = "万链盒子";
    private List<String> productList = new ArrayList<>();
    private List<String> houseTypeList = new ArrayList<>();
    /**
     * Looked up in init by the same id as tvChooseExperienceStoreFreeSubmit; isSubmit reads the
     * package label through this reference, while the popup writes it through the bound field.
     */
    TextView tv_choose_experienceStore_freeSubmit;
    PopupWindow window;
    /**
     * Either "2" or "3", set from the stored city; it is used both as the package query parameter
     * and as a posted form field.
     */
    String site_id;
    /**
     * Set by isSubmit from the two edit texts on every save attempt, even one that fails
     * validation; acreage is what the post sends.
     */
    private String mobile, acreage;
    FreeSubmitAdapter adapter;
    /**
     * Time of the last save click that got past the throttle; it starts at 0, so the first click
     * always passes the five-second check.
     */
    private long exitTime;
    /**
     * Written on the OkHttp thread by ok_banner_request and read on the UI thread by showPopwindow
     * and its item listener; popup positions map one-to-one onto bean.getData().
     */
    FreeSubmitBean bean;
    List<String> list;
    private List<String> experienceStoreList = new ArrayList<>();
    private List<String> experienceStoreValueList = new ArrayList<>();
    /**
     * Id of the package picked in the popup; it stays null until a package is picked and is posted
     * as inno_id.
     */
    String inno_id;
    /**
     * Stays empty unless the launching intent carries a "referer" extra; it is posted on every
     * submit.
     */
    String referer = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        tv_choose_experienceStore_freeSubmit = (TextView) findViewById(R.id.tv_choose_experienceStore_freeSubmit);
        rgHouseFreeSubmit.setOnCheckedChangeListener(this);
        // The city comes from SPUtils and defaults to Beijing; Beijing gives "2", Tianjin gives
        // "3", and any other city falls back to "2", so a stored Tianjin value yields site_id "3".
        String city = (String) SPUtils.get(this, "city", "北京市");
        if (getIntent().getStringExtra("referer") != null) referer = getIntent().getStringExtra("referer");
        switch (city) {
            case "北京市":
                site_id = "2";
                break;
            case "天津市":
                site_id = "3";
                break;
            default:
                site_id = "2";
                break;
        }

        // initData fills the lists before initPop hands them to the spinners.
        initData();
        initPop();

        // Both watchers apply one rule: the save button gets the free_submit_back_cor background
        // only when mobile and area both have non-blank text, and back_cor_main_color_nor
        // otherwise. For example, typing "90" into area while mobile is empty keeps the normal
        // background. This only changes how the button looks; submission is still gated by
        // isSubmit.
        etMobileFreeSubmit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (etMobileFreeSubmit.getText().toString().trim().length() > 0
                        && s.length() > 0 && etAreaFreeSubmit.getText().toString().trim().length() > 0) {
                    tvSaveFreeSubmit.setBackgroundResource(R.drawable.free_submit_back_cor);
                } else {
                    tvSaveFreeSubmit.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });

        // Mirror of the mobile watcher with the two fields swapped, so the button reacts whichever
        // field is edited last.
        etAreaFreeSubmit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (etAreaFreeSubmit.getText().toString().trim().length() > 0
                        && s.length() > 0 && etMobileFreeSubmit.getText().toString().trim().length() > 0) {
                    tvSaveFreeSubmit.setBackgroundResource(R.drawable.free_submit_back_cor);
                } else {
                    tvSaveFreeSubmit.setBackgroundResource(R.drawable.back_cor_main_color_nor);
                }
            }
        });


    }


    /**
     * The spinner listeners read these lists by clicked position: one product entry, and five
     * layouts running from one room to five or more.
     */
    private void initData() {
        productList.add("万链盒子");
        houseTypeList.add("一居室");
        houseTypeList.add("二居室");
        houseTypeList.add("三居室");
        houseTypeList.add("四居室");
        houseTypeList.add("五居室及以上");
    }

    /**
     * Each spinner's item listener dismisses it and copies the entry at the clicked position into
     * its TextView. Only the product spinner also stores its choice in product for posting; the
     * house-layout choice only updates tvChooseHouseTypeFreeSubmit.
     */
    private void initPop() {
        productPop = new SpinerPopWindow(this);
        productPop.setData(productList);
        productPop.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                productPop.dismiss();
                product = productList.get(position);
                tvChooseProductFreeSubmit.setText(product);
            }
        });
        hTypePop = new SpinerPopWindow(this);
        hTypePop.setData(houseTypeList);
        hTypePop.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hTypePop.dismiss();
                tvChooseHouseTypeFreeSubmit.setText(houseTypeList.get(position));
            }
        });
    }

    @OnClick({R.id.tv_choose_product_freeSubmit, R.id.tv_choose_experienceStore_freeSubmit, R.id.tv_choose_houseType_freeSubmit, R.id.tv_save_freeSubmit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_save_freeSubmit) {
            // Ignore repeated submits within five seconds
            if (System.currentTimeMillis() - exitTime > 5000) {
                exitTime = System.currentTimeMillis();
                if (isSubmit()) {
                    // The request code 2 selects the submit branches in the response handler.
                    ok_post_request(Api.URL_M + "/api/quote", 2);

                }
            }

        } else if (i == R.id.tv_choose_houseType_freeSubmit) {
            // Both spinners are widened to the full screen before dropping below their TextView.
            hTypePop.setWidth(ScreenUtils.getScreenWidth(this));
            hTypePop.showAsDropDown(tvChooseHouseTypeFreeSubmit);

        } else if (i == R.id.tv_choose_product_freeSubmit) {
            productPop.setWidth(ScreenUtils.getScreenWidth(this));
            productPop.showAsDropDown(tvChooseProductFreeSubmit);

        } else if (i == R.id.tv_choose_experienceStore_freeSubmit) {

            // Fetches the packages again on every click; request code 1 makes the response handler
            // parse bean and open the popup.
            ok_banner_request(Api.URL_M + "/api/inno?site_id=" + site_id, 1);

        }
    }

    @Override
    public void leftClick() {
        finishActivities(getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_new_house_freeSubmit:
                houseType = "新房";
                break;
            case R.id.rb_old_house_freeSubmit:
                houseType = "老房";
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(String v, String result) {
    }


    @Override
    public void onError() {
        ToastUtil.makeShortText(this, "报价失败");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_free_submit;
    }


    @Override
    protected FreeSubmitPresenter initPresenter() {
        return new FreeSubmitPresenter();
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Checks run in order: package label, area, mobile, then phone format through
     * AppUtils.isChinaPhoneLegal. The first failure shows its toast and returns false. Area is
     * only checked for emptiness, and acreage and mobile are stored before any check runs.
     */
    public boolean isSubmit() {
        acreage = etAreaFreeSubmit.getText().toString();
        mobile = etMobileFreeSubmit.getText().toString();
        if (TextUtils.isEmpty(tv_choose_experienceStore_freeSubmit.getText().toString())) {
            ToastUtil.makeShortText(this, "请选择套餐");
            return false;
        } else if (TextUtils.isEmpty(acreage)) {
            ToastUtil.makeShortText(this, "请输入房屋面积");
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtil.makeShortText(this, "请输入手机号");
            return false;
        } else if (!AppUtils.isChinaPhoneLegal(mobile)) {
            ToastUtil.showError(this, "请检查手机号");
            return false;
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name in onResume and onPause, so StatisticsManager
        // can pair them for each visit.
        StatisticsManager.getInstance().onPageStart("免费报价");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("免费报价");
    }


    private void showPopwindow() {

        // Rebuilt on every call from the latest bean as "name price" labels, with cancel appended
        // last; for example, three packages give four rows, and position 3 means cancel.
        list = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            list.add(bean.getData().get(i).getName() + " " + bean.getData().get(i).getPrice());
        }
        list.add("取消");

        View contentView;

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.popupwindow_home_free_submit, null);

        // Full width with wrapped height; the popup is made focusable and given a background
        // drawable, which lets PopupWindow dismiss it on an outside touch or the back key.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));
        window.setBackgroundDrawable(dw);

        //设置popwindow出现和消失动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        //在底部显示
        window.showAtLocation((View) findViewById(R.id.tv_choose_experienceStore_freeSubmit), Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to half while the popup shows; every dismissal, whether by
        // cancel, by a pick or by an outside touch, goes through the dismiss listener, which
        // restores full alpha.
        backgroundAlpha(0.5f);//0.0-1.0

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview_freesubmit);
        recyclerView.setLayoutManager(new LinearLayoutManager(FreeSubmitActivity.this));
        adapter = new FreeSubmitAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last entry is "cancel"
                if (position == list.size() - 1) {
                    window.dismiss();

                } else {
                    // position indexes bean.getData() directly because the labels before cancel
                    // were built in that order.
                    inno_id = bean.getData().get(position).getId();
                    tvChooseExperienceStoreFreeSubmit.setText(bean.getData().get(position).getName() + " " + bean.getData().get(position).getPrice());
                    window.dismiss();

                }

            }
        });

        //popWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }


    /**
     * 获取经验店
     */
    public void ok_banner_request(String urlString, final int i) {
        // A new client is created per call, and its callbacks arrive on OkHttp's background
        // thread.
        OkHttpClient client = new OkHttpClient();
        //创建一个请求实例
        final Request request = new Request.Builder()
                .get()
                .url(urlString)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FreeSubmitActivity.this, "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @SuppressLint("LongLogTag")
            @Override

            public void onResponse(Response response) throws IOException {

                // An empty body shows the failure toast. Otherwise bean is replaced by the parsed
                // result, and a null parse returns without showing a popup.
                String json = response.body().string();
                if (TextUtils.isEmpty(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FreeSubmitActivity.this, "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Gson gson = new Gson();
                    if (i == 1) {
                        bean = gson.fromJson(json, FreeSubmitBean.class);
                        if (bean == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips showing the popup if the activity is already finishing by
                                // the time the response arrives.
                                if (!isFinishing()) {
                                    showPopwindow();
                                }
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * 免费报价提交
     */
    public void ok_post_request(String urlString, final int i) {
        // This local mobile comes from stored preferences with an empty default and is sent as
        // name, while phone is taken live from the mobile edit text.
        String mobile = (String) SPUtils.get(this, "mobile", "");
        OkHttpClient client = new OkHttpClient();
        FormEncodingBuilder formBody = new FormEncodingBuilder();

        formBody.add("houseType", houseType);
        formBody.add("phone", etMobileFreeSubmit.getText().toString());
        formBody.add("inno_id", inno_id);
        formBody.add("acreage", acreage);
        formBody.add("referer", referer);
        formBody.add("site_id", site_id);
        formBody.add("name", mobile);
        formBody.add("officeId", "3b3246b99e13466e8bfb94761b3edad5");
        formBody.add("product", product);

        //创建一个请求实例
        final Request request = new Request.Builder()
                .post(formBody.build())
                .url(urlString)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FreeSubmitActivity.this, "网络请求失败,请重新尝试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {

                String json = response.body().string();

                Gson gson = new Gson();
                try {

                    // Success means returncode equals "0". For example, {"returncode":"0"} shows
                    // success and finishes the screen, and {"returncode":"1"} shows failure and
                    // also finishes it. A body without returncode makes getResultCode return null,
                    // so equals throws, the catch shows the data-error toast, and the screen stays
                    // open.
                    ResultClass result = gson.fromJson(json, ResultClass.class);
                    if (result != null && result.getResultCode().equals("0")) {
                        if (i == 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.makeShortText(FreeSubmitActivity.this, "报价成功");
                                    finishActivities(FreeSubmitActivity.class);
                                }
                            });

                        }
                    } else {
                        if (i == 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.makeShortText(FreeSubmitActivity.this, "报价失败,请重新尝试");
                                    finishActivities(FreeSubmitActivity.class);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (i == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.makeShortText(FreeSubmitActivity.this, "数据异常,请重新尝试");
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Gson fills returncode by its field name, not through these differently named accessors.
     */
    class ResultClass {
        private String returncode;

        public String getResultCode() {
            return returncode;
        }

        public void setResultCode(String i) {
            returncode = i;
        }
    }


}
