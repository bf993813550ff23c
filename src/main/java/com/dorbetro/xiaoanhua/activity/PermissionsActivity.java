/*
 * Shows the system permission prompt for the names passed in the Intent, records any denial in a
 * static field and then closes itself. It is started with plain startActivity, so nothing is
 * returned as an activity result.
 */
package com.dorbetro.xiaoanhua.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for the given permissions and closes. Any refusal sets result to 200, which StartActivity
 * reads on return.
 */
public class PermissionsActivity extends AppCompatActivity {
    /**
     * Static and never set back to 100 in this class, so once a denial writes 200 the value stays
     * for the life of the process.
     */
    public static int result = 100;
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivity(Activity activity, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipping on recreation, such as a rotation while the dialog is open, avoids asking
        // twice; the result still arrives.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, which counts as a refusal.
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            // &= keeps the flag false once any entry is denied. For [granted, denied] it goes from
            // true to true to false.
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            result = 200;
        }
        finish();
    }
}
