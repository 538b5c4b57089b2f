/*
 * Authentication-success screen that loads the user's face photo and offers the next signing step.
 * init reads contractId, titleName, sid and orderNo from the intent, wires the buttons and calls
 * getImgUrl, which queries AuthLoader.getFaceImgUrl with orderNo and sid. A returncode of "0"
 * loads the result's face photo into the image with Glide; any other code, or an error, shows a
 * toast with the message. The subscription is kept so that onDestroy can cancel a pending request.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.beltavia.client.R;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.auth.AuthImgUrlBean;
import com.beltavia.client.model.loader.AuthLoader;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.my.activity.ocr.ContractPdfActivity;
import com.beltavia.client.ui.widget.Topbar;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class AuthenticationSuccessActivity extends BaseActivity {
    @BindView(R.id.topbar_aboutWe)
    Topbar topbarAboutWe;
    @BindView(R.id.to_sign_tv)
    TextView toSignTv;
    @BindView(R.id.auth_success_img)
    ImageView authSuccessImg;
    private String contractId;
    private String titleName;
    /**
     * These defaults are replaced in init by getStringExtra, which returns null when an extra is
     * missing.
     */
    private String sid="";
    private String orderNo="";
    private AuthLoader authLoader;
    private Subscription imgUrlSubscription;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_authentication_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        authLoader=new AuthLoader();
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        sid=getIntent().getStringExtra("sid");
        orderNo=getIntent().getStringExtra("orderNo");


        topbarAboutWe.setListener(new Topbar.TopbarClickListener() {
            @Override
            public void leftClick() {
               finish();
            }

            @Override
            public void rightClick() {

            }
        });
        toSignTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign button passes contractId, sid and titleName on to ContractPdfActivity.
                Intent intent = new Intent(AuthenticationSuccessActivity.this, ContractPdfActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("titleName", "定金签约");
                intent.putExtra("sid", sid);
                intent.putExtra("titleName",titleName);
                startActivity(intent);
            }
        });
        getImgUrl();
    }

    private void getImgUrl() {
        HashMap<String,String> paramsMap=new HashMap<>();
        paramsMap.put("orderNo",orderNo);
        paramsMap.put("sid",sid);
        imgUrlSubscription = authLoader.getFaceImgUrl(paramsMap).subscribe(new Action1<HttpResult<AuthImgUrlBean>>() {
            @Override
            public void call(HttpResult<AuthImgUrlBean> authImgUrlBeanHttpResult) {
                // Returncode is compared as the string "0"; on any other value the server's
                // message is shown in a toast and the image keeps its layout content.
                if("0".equals(authImgUrlBeanHttpResult.getReturncode())){
                    Glide.with(AuthenticationSuccessActivity.this).load(authImgUrlBeanHttpResult.getResult().getFacePhoto()).into(authSuccessImg);
                }else {
                    Toast.makeText(mContext, authImgUrlBeanHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Stream errors show the throwable's message as a toast.
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before getImgUrl assigned the subscription;
        // unsubscribing stops a late reply from reaching this closed screen.
        if (imgUrlSubscription != null) {
            imgUrlSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
