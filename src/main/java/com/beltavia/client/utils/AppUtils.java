package com.beltavia.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.beltavia.client.ui.home.activity.CustomerGroupActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class AppUtils {

    /**
     * Exactly eleven digits with nothing around them: "13912345678" matches; "12912345678",
     * "+8613912345678" and "1391234567" do not.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A toast of the given length (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public static void showToastKQ(Context context, String text, int duration) {
        // Any other value, such as a count of milliseconds, gives a short toast.
        ToastUtil.show(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * 在线客服
     */
    public static void to_customerservice(Context context) {
        Intent intent = new Intent(context, CustomerGroupActivity.class);
        // A context that is not an Activity has no task to start into, so NEW_TASK is required or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 大陆手机号：1 then 3-9, eleven digits in all.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * Whether the first time is later than the second. Each may be "y-M-d" or
     * "y-M-d H:m:s"; when one of them has no time of day, only the days are compared.
     * A text that is no date counts as not later.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        // A text without a time of day fails here and falls through to the day comparison.
        Date d1 = parseTime(str1);
        Date d2 = parseTime(str2);
        if (d1 != null && d2 != null) {
            return d1.after(d2);
        }
        // parse reads from the start and ignores what follows, so a date-time parses here too with
        // its time dropped; "2019-03-05 10:00:00" against "2019-03-05" gives false.
        d1 = parseDay(str1);
        d2 = parseDay(str2);
        return d1 != null && d2 != null && d1.after(d2);
    }

    private static Date parseTime(String str) {
        try {
            // A new formatter per call, since SimpleDateFormat keeps state and must not be shared
            // between threads. Null or unparseable text gives null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str);
        } catch (Exception e) {
            return null;
        }
    }

    private static Date parseDay(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Seconds as "HH时mm分ss秒"; hours are not folded into days.
     */
    public static String secToTimeNorday(int time) {
        if (time < 0) {
            time = 0;
        }
        // 3725 gives "01时02分05秒"; 90000 gives "25时00分00秒".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", hour, minute, second);
    }

    /**
     * Opens the system installer for the downloaded APK.
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * The date part of a date-time: "2019-03-05 10:00:00" gives "2019-03-05".
     */
    public static String interceptTime(String time) {
        if (time == null) {
            return "";
        }
        time = time.trim();
        // Trimmed first so a leading space does not cut the text to nothing; text with no space
        // comes back whole.
        int space = time.indexOf(' ');
        return space > 0 ? time.substring(0, space) : time;
    }

    /**
     * A day as "yyyy-MM-dd" with zero padding ("2019-3-5" gives "2019-03-05"); text that is no
     * day comes back unchanged.
     */
    public static String formatTimeStringtoString(String time) {
        // The parser is lenient: "2019-3-5" is accepted, and "2019-13-01" rolls over to
        // "2020-01-01".
        Date date = parseDay(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatTimeDatetoString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * The size a view would take with no constraint: {width, height}.
     */
    public static int[] unDisplayViewSize(View view) {
        // UNSPECIFIED lets the view report the size it wants, even before it has been laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * The bitmap as a base64 JPEG, no line breaks.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The bitmap as a base64 JPEG of at most sizeKb kilobytes where lowering the quality allows.
     */
    public static String compressBmpToFile(Bitmap bitmap, int sizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division: 1,500 bytes counts as 1 KB. Quality steps 90, 80 … 10; at 10 the
        // result is returned even if still over sizeKb.
        while (out.size() / 1024 > sizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Saves the bitmap in the app's cache and returns the file's Uri; null if it cannot be saved.
     */
    public static Uri bitmap2uri(Context context, Bitmap bitmap) {
        // Named by the current millisecond; two saves in the same millisecond write the same file.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and system bar backgrounds drawn, or the colour
            // does not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * The time in whole seconds since 1970.
     */
    public static int getSecondTimestampTwo(Date date) {
        // Truncated to whole seconds; an int holds at most 2147483647 seconds, and later times
        // wrap negative.
        return (int) (date.getTime() / 1000);
    }
}
