/*
 * Failed-authentication screen that keeps the contractId and titleName extras it was started with.
 * The face-auth option passes both on to FaceAuthenticationActivity, asks finishActivities to
 * close MessageAuthenticationActivity, then finishes itself. The re-auth option and the top bar's
 * back button only finish this screen.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

public class AuthenticationFailActivity extends BaseActivity {
    @BindView(R.id.topbar_aboutWe)
    Topbar topbarAboutWe;
    private String contractId;

    private String titleName;


    @BindView(R.id.use_face_auth_tv)
    TextView useFaceAuthTv;
    @BindView(R.id.reauth_tv)
    TextView reauthTv;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_authentication_fail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Either extra is null when the launcher did not set it, and is then passed on as null.
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        topbarAboutWe.setListener(new Topbar.TopbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        useFaceAuthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The face screen is started before finishActivities and finish run, so it opens
                // while the named screens are being closed.
                Intent intent=new Intent(AuthenticationFailActivity.this,FaceAuthenticationActivity.class);
                intent.putExtra("contractId",contractId);
                intent.putExtra("titleName",titleName);
                startActivity(intent);
                finishActivities(MessageAuthenticationActivity.class);
                finish();
            }
        });
        reauthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-auth only closes this screen, returning to whatever lies beneath it.
                finish();
            }
        });

    }
}
