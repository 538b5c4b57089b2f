/*
 * Measures and empties Glide's disk cache. getCacheSize walks the cache folder under the app's
 * cache directory, adds up its file sizes and turns the total into text. clearCacheDiskSelf asks
 * Glide to clear the cache, off the main thread. One lazily made instance is shared through
 * getInstance.
 */
package com.beltavia.client.thirdparty.glide;

import android.os.Looper;

import com.beltavia.client.ClientApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 磁盘缓存的大小和清理
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * The size of Glide's disk cache as text, e.g. "0.0Byte", "12.5KB", "3.2MB".
     */
    public String getCacheSize() {
        File dir = new File(ClientApplication.getInstance().getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
        return getFormatSize(getFolderSize(dir));
    }

    /**
     * Empties the disk cache; on the main thread the work goes to a background thread, as Glide
     * requires. Returns whether the clearing was started.
     */
    public boolean clearCacheDiskSelf() {
        try {
            // Glide's clearDiskCache must not run on the main thread, so there it is started on a
            // new thread, and true means only that it began.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(ClientApplication.getInstance()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(ClientApplication.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file or a missing path, so a missing cache folder
            // counts as 0 bytes.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Each unit is 1024 of the one below. For example, 1536 bytes gives 1.5 KB, printed as
        // 1.50KB, while 512 bytes prints the raw double, 512.0Byte.
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
