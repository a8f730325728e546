/*
 * checkPermission starts this activity over the top activity when the phone-state or storage-write
 * permission is missing. The activity asks for both at once in onCreate and finishes as soon as
 * the answer arrives.
 */
package com.syvetor.business.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import permissions.dispatcher.PermissionUtils;

/** Asks the permissions the app cannot work without, then returns RESULT_OK to the activity that started it. */
public class MustCheckPermissionActivity extends Activity {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE = 1;

    public static boolean needRequestPermission(Context context) {
        // True when any one of the permissions is missing.
        return !PermissionUtils.hasSelfPermissions(context, PERMISSIONS);
    }

    /** Asks the permissions over the top activity when they are not all granted. */
    public static void checkPermission() {
        Activity top = ActivityUtils.getTopActivity();
        // Nothing happens when there is no top activity or when both permissions are already held.
        if (top != null && needRequestPermission(top)) {
            top.startActivity(new Intent(top, MustCheckPermissionActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // RESULT_OK is set whatever grantResults holds, so the result does not tell whether the
        // user granted anything.
        setResult(RESULT_OK);
        finish();
    }
}
