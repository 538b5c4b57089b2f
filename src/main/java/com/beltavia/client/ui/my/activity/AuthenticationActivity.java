/*
 * Offers two ways to continue a contract's authentication: MessageAuthenticationActivity or
 * FaceAuthenticationActivity. Each is passed the contractId and titleName extras this screen
 * received. The message route finishes this screen, while the face route leaves it on the stack.
 * The top bar's back button shows a dialog instead of closing directly; the dialog's negative
 * button closes the screen and its positive button only dismisses the dialog.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.my.activity.authentication.FaceAuthenticationActivity;
import com.beltavia.client.ui.my.activity.authentication.MessageAuthenticationActivity;
import com.beltavia.client.ui.widget.CommonDialog;
import com.beltavia.client.ui.widget.Topbar;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.duanxin_bg_view)View duanxinBgView;
    @BindView(R.id.face_bg_view)View faceBgView;
    @BindView(R.id.topbar_aboutWe)Topbar topbarAboutWe;
    private CommonDialog commonDialog;
    private String contractId;
    private String titleName;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        Logger.d("合同号:"+ contractId);
       // This handler reads commonDialog, which initDialog creates at the end of init. A tap can
       // only arrive after init returns, so the dialog exists by then.
       topbarAboutWe.setListener(new Topbar.TopbarClickListener() {
           @Override
           public void leftClick() {
               commonDialog.show();
           }

           @Override
           public void rightClick() {

           }
       });
        duanxinBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthenticationActivity.this,MessageAuthenticationActivity.class);
                intent.putExtra("contractId",contractId);
                intent.putExtra("titleName",titleName);
                startActivity(intent);
                // Finishing here means going back from the message screen does not return to this
                // one.
                finish();
            }
        });

        faceBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthenticationActivity.this,FaceAuthenticationActivity.class);
                intent.putExtra("contractId",contractId);
                intent.putExtra("titleName",titleName);
                // There is no finish here, so going back from the face screen returns to this one.
                startActivity(intent);
            }
        });
        initDialog();
    }

    private void initDialog() {
        commonDialog = new CommonDialog(this);
        commonDialog.setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                // The dialog is dismissed before finish so it is closed when the activity ends.
                commonDialog.dismiss();
                finish();
            }
        });
    }

}
