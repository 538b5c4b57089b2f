package com.beltavia.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavia.client.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start (README): starts the server replacement, launches the launcher
 * activity, follows the activities the app starts until it settles, then prints the texts on
 * screen and writes target/start.png. Not part of the test run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The server must be up before the first activity, because the app reads its addresses
        // once, on first use.
        TestServer.start();
        // front always holds the last activity opened; its screen is the one printed and drawn at
        // the end.
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Let the app go where it goes: run its main thread, its clock beside real time, and open
        // each screen it starts, until nothing new has been started for four seconds (longer than
        // the splash's ad; requests run on their own threads).
        for (long quiet = 0; quiet < 4000; quiet += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Robolectric hands the started activities out newest first; open them oldest first.
            List<Intent> started = new ArrayList<>();
            // Drains the queue, so each intent is opened once and the next round sees only newly
            // started screens.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next : started) {
                // Intents without a component, such as implicit views, are not opened and do not
                // reset the quiet count.
                if (next.getComponent() != null) {
                    front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    // Each opened screen restarts the count, so the loop ends only after 80 rounds
                    // of 50 ms with nothing new.
                    quiet = 0;
                }
            }
            Thread.sleep(50);
        }
        // Runs whatever the last screen posted, so the printed texts match its settled state.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = front.getWindow().getDecorView();
        System.out.println("Screen: " + front.getClass().getName());
        print(decor);

        // With the qualifiers w360dp-h640dp-xxhdpi (3 px per dp), this is 1080 by 1920 pixels.
        int width = front.getResources().getDisplayMetrics().widthPixels;
        int height = front.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out by hand so that it has a size to draw into the
        // bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown also checks ancestors, so a hidden container hides its whole subtree, and none
        // of it is printed.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
