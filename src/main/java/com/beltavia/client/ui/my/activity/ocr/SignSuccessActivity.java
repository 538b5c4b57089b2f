/*
 * Shown after signing, with contractId, titleName and signMoney extras. One button opens
 * PayDepositActivity with signMoney as a double and calls finishActivities for this screen,
 * ContractPdfActivity and ChangeQianyueActivity. The other calls finishActivities for
 * ContractPdfActivity and this screen, then starts a new ContractPdfActivity for the same
 * contract.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.qianyue.ChangeQianyueActivity;
import com.beltavia.client.ui.widget.Topbar;

public class SignSuccessActivity extends BaseActivity implements Topbar.TopbarClickListener {
    private String contractId = "";
    private String titleName = "";
    private String signMoney = "";
    @BindView(R.id.topbar_sign_success)
    Topbar topbar;

    @Override
    protected void init(Bundle save) {
        // getStringExtra returns null for a missing extra and replaces the field defaults; of the
        // three, only signMoney is checked before use.
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        signMoney = getIntent().getStringExtra("signMoney");
        topbar.setListener(this);

        findViewById(R.id.to_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // signMoney is parsed before the intent is sent: "1200.50" becomes 1200.5, null or
                // empty becomes 0, and a non-numeric string throws NumberFormatException inside
                // this click handler.
                Intent intent = new Intent(SignSuccessActivity.this, PayDepositActivity.class);
                intent.putExtra("price", "");
                intent.putExtra("contratNo", "");
                // PayDepositActivity reads signMoney as a double.
                intent.putExtra("signMoney", TextUtils.isEmpty(signMoney) ? 0d : Double.parseDouble(signMoney));
                intent.putExtra("pay_type", "");
                startActivity(intent);
                finishActivities(SignSuccessActivity.class);
                finishActivities(ContractPdfActivity.class);
                finishActivities(ChangeQianyueActivity.class);
            }
        });

        findViewById(R.id.loock_contract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivities(ContractPdfActivity.class);
                finishActivities(SignSuccessActivity.class);
                // Only contractId and titleName go to the contract screen; signMoney is not passed
                // on.
                Intent intent1 = new Intent(SignSuccessActivity.this, ContractPdfActivity.class);
                intent1.putExtra("contractId", contractId);
                intent1.putExtra("titleName", titleName);
                startActivity(intent1);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign_success;
    }

    @Override
    public void leftClick() {
        finishActivities(SignSuccessActivity.class);
    }

    @Override
    public void rightClick() {

    }
}
