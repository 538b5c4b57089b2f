// Stand-in for OliveApp's liveness-check screen (the SDK's sample, not served here): the camera and the liveness
// detection are a device and are not rebuilt. This plain screen shows the instruction and ends the check when tapped.
package com.beltavia.client.ui.my.activity.ocr.livingthing.liveness;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.beltavia.client.R;

/** Started plainly by IdentityAuthenticationResultActivity; it hands nothing back. */
public class SampleLivenessActivity extends Activity {

    /**
     * No result is ever set, so a caller using startActivityForResult would get RESULT_CANCELED.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_liveness);
        findViewById(R.id.liveness_done_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only closes the screen. No outcome of the check is recorded or broadcast.
                finish();
            }
        });
    }
}
