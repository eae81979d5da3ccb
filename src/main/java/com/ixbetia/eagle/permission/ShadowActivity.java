/*
 * Activity used only to issue the system permission request for the names in the intent's
 * "permissions" extra. It hands the outcome to PermissionRequester and finishes immediately. It
 * targets API M, where Activity.requestPermissions exists.
 */
package com.ixbetia.eagle.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import unnamed.PermissionRequester;

@TargetApi(Build.VERSION_CODES.M)
public class ShadowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start requests, so a recreated activity with saved state does not ask a
        // second time.
        if (savedInstanceState == null) {
            startPermissionRequest(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Activity已运行时，再次弹出权限申请界面
        startPermissionRequest(intent);
    }

    private void startPermissionRequest(Intent intent) {
        String[] permissions = intent.getStringArrayExtra("permissions");
        // The same request code reaches PermissionRequester.onResult unchanged in
        // onRequestPermissionsResult.
        requestPermissions(permissions, 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded before finish(), so subscribers are notified even though this
        // activity closes right away.
        PermissionRequester.getInstance(this).onResult(requestCode, permissions, grantResults);
        finish();
    }

}
