/*
 * Screen for editing a log message with three click targets: the save button shows a short toast,
 * the check row toggles check_iv, and the style row opens DecorationStyleActivity, whose returned
 * style name is written into style_tv.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;

public class EditLogMessage extends BaseActivity {
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.style_tv)
    TextView style_tv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_log_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.edit_log_message_btn, R.id.check_ll, R.id.ll_zxfg})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.edit_log_message_btn:
                Toast.makeText(this, "保存", Toast.LENGTH_SHORT).show();
                break;
            case R.id.check_ll:
                // The check state lives only in check_iv's selected flag, and each tap flips it.
                check_iv.setSelected(!check_iv.isSelected());
                break;
            case R.id.ll_zxfg:
                startActivityForResult(new Intent(this, DecorationStyleActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return that carries no intent, such as a plain back press, is ignored here.
        if (data == null) {
            return;
        }
        // Both codes must be 1, so a standard RESULT_OK, which is -1, leaves the text unchanged.
        if (requestCode == 1 && resultCode == 1) {
            String string = data.getStringExtra("style");
            style_tv.setText(string);
        }
    }
}
