// Stand-in for OliveApp's ID-card capture screen (the SDK's sample captor, not served here): the camera is a device and
// is not rebuilt. This plain screen's shutter "captures" the frame a test handed in with setFrame (else a blank
// card-sized frame) and hands it over as the SDK's captor does.
package com.beltavia.client.ui.my.activity.ocr.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.ui.my.activity.ocr.IdentityAuthenticationActivity;

/**
 * Shoots one side of the ID card: extra {@code card_type} 0x110 is the portrait side, 0x111 the
 * emblem side. The picture goes to {@link IdentityAuthenticationActivity#bitmap_s} and is announced
 * with the broadcast {@code cn.beltavia.identityimg}.
 */
public class SampleIdcardCaptorActivity extends Activity {

    /**
     * A missing card_type counts as the front. Any other value, 0x111 included, gets the back-side
     * tip.
     */
    public static final int CARD_FRONT = 0x110;

    /** What the stand-in camera sees; null gives a blank frame. */
    private static Bitmap frame;

    /**
     * The frame is static, so it stays set for every later capture until it is replaced. Passing
     * null goes back to the blank frame.
     */
    public static void setFrame(Bitmap picture) {
        frame = picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_idcard_captor);
        boolean front = getIntent().getIntExtra("card_type", CARD_FRONT) == CARD_FRONT;
        ((TextView) findViewById(R.id.captor_tip_tv)).setText(front ? R.string.captor_front : R.string.captor_back);
        findViewById(R.id.captor_shutter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bitmap_s is written before the broadcast goes out, so a receiver already finds
                // the new picture when the broadcast arrives.
                IdentityAuthenticationActivity.bitmap_s = shoot();
                sendBroadcast(new Intent("cn.beltavia.identityimg"));
                finish();
            }
        });
        findViewById(R.id.captor_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves bitmap_s as it was and sends no broadcast.
                finish();
            }
        });
    }

    private Bitmap shoot() {
        if (frame != null) {
            // The capture is an immutable copy, so the picture handed over does not change with
            // frame or with a later setFrame.
            return frame.copy(Bitmap.Config.ARGB_8888, false);
        }
        // An ID card is 85.6 x 54 mm.
        Bitmap blank = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.LTGRAY);
        return blank;
    }
}
