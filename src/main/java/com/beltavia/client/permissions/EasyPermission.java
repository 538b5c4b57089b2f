/*
 * Builds and runs one runtime permission request for an activity. with() starts a builder;
 * rationale(), addRequestCode() and permissions() fill in its fields. request() then either
 * reports the permissions as held at once or hands them to the system, going through a rationale
 * dialog when one is set and the user refused before. The system's answer reaches the activity,
 * which must forward it to the static onRequestPermissionsResult; that method splits it into
 * granted and denied lists for the activity's PermissionCallback.
 * checkDeniedPermissionsNeverAskAgain then offers the app's settings screen for permissions that
 * can no longer be asked for.
 */
package com.beltavia.client.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请
 * The activity that asks implements PermissionCallback and passes its
 * onRequestPermissionsResult on to {@link #onRequestPermissionsResult}.
 */
public class EasyPermission {

    private final Activity mActivity;
    /**
     * Null means no dialog is ever shown, and request() goes straight to the system.
     */
    private String mRationale;
    /**
     * Stays 0 unless addRequestCode() is called; the same code goes to the system and to both
     * callbacks.
     */
    private int mRequestCode;
    /**
     * Empty until permissions() is called. An empty list counts as all held, so request() reports
     * granted with an empty list.
     */
    private String[] mPermissions = new String[0];

    private EasyPermission(Activity activity) {
        this.mActivity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission rationale(String rationale) {
        this.mRationale = rationale;
        return this;
    }

    public EasyPermission addRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        this.mPermissions = permissions;
        return this;
    }

    /**
     * When every permission is held the callback hears granted at once; otherwise the system
     * asks, after the rationale where the user refused before.
     */
    public void request() {
        // The callback is reached only when the activity itself implements PermissionCallback;
        // otherwise nothing is reported.
        if (hasPermissions(mActivity, mPermissions)) {
            if (mActivity instanceof PermissionCallback) {
                ((PermissionCallback) mActivity).onPermissionGranted(mRequestCode, Arrays.asList(mPermissions));
            }
            return;
        }
        boolean showRationale = false;
        for (String perm : mPermissions) {
            // Once one permission needs a rationale, the || skips asking about the rest, since one
            // is enough to show the dialog.
            showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, perm);
        }
        if (showRationale && mRationale != null) {
            new AlertDialog.Builder(mActivity)
                    .setMessage(mRationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports every requested permission as denied without the
                            // system ever being asked.
                            if (mActivity instanceof PermissionCallback) {
                                ((PermissionCallback) mActivity).onPermissionDenied(mRequestCode, Arrays.asList(mPermissions));
                            }
                        }
                    })
                    .create()
                    .show();
        } else {
            // The system's answer arrives in the activity's onRequestPermissionsResult, not here.
            ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
        }
    }

    public static boolean hasPermissions(Activity activity, String... perms) {
        // Stops at the first permission not granted; with no permissions given it returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits the answer into granted and denied permissions and tells the activity's callback.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (!(activity instanceof PermissionCallback)) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are read in pairs at the same index. An empty answer fills
        // neither list, so no callback runs.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = (PermissionCallback) activity;
        // A mixed answer calls both callbacks, granted first, each with its own list.
        if (!granted.isEmpty()) {
            callback.onPermissionGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * When one of the denied permissions may no longer be asked for ("don't ask again"), offers
     * the app's settings screen and returns true.
     *
     * @param negativeListener run on the negative button; may be null
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            // After a refusal, false here is taken to mean the user chose not to be asked again,
            // so only the settings screen can grant the permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's own details page in the system settings, built
                                // from its package name.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener)
                        .create()
                        .show();
                // Returns after the first such permission, so at most one dialog is shown; an
                // empty or fully askable list gives false.
                return true;
            }
        }
        return false;
    }

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }
}
