/*
 * Launch screen: on each resume it checks the network and, when connected, asks StartPresenter to
 * start. The presenter calls back into getPermissions, which either opens the permission screen
 * or, if all four permissions are already granted, asks the presenter to check the login state.
 * Depending on the result, goMain or goGuide opens the next screen and closes this one. The static
 * PermissionsActivity.result is shared with the permission screen.
 */
package com.dorbetro.xiaoanhua.activity;

import android.os.Bundle;
import android.view.View;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.presenter.StartPresenter;
import com.dorbetro.xiaoanhua.utils.PermissionsCheckerUtils;
import com.dorbetro.xiaoanhua.utils.SystemUtils;

public class StartActivity extends BaseActivity implements StartPresenter.Listener {

    StartPresenter presenter;
    /**
     * All four permissions have to be granted before the login check runs.
     */
    private static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    private PermissionsCheckerUtils mPermissionsChecker;

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start);
        super.onCreate(savedInstanceState);
        // The checker and presenter are created in onCreate, before onResume first uses them.
        mPermissionsChecker = new PermissionsCheckerUtils(this);
        presenter = new StartPresenter(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void getPermissions() {
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            // When PermissionsActivity.result equals 200 it is reset to 100 and this screen closes,
            // instead of opening the permission screen again.
            if (PermissionsActivity.result == 200) {
                PermissionsActivity.result = 100;
                finish();
            } else {
                PermissionsActivity.startActivity(this, PERMISSIONS);
            }
        } else {
            // All permissions are present, so the presenter decides between the main screen and
            // the guide.
            presenter.isLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection only a toast is shown and the presenter is not started; the check
        // repeats on the next resume.
        boolean isConnect = SystemUtils.isConnect(this);
        if (!isConnect) {
            showToast("请检查网络");
        } else {
            if (presenter != null) {
                presenter.init();
            }
        }
    }

    @Override
    public void goMain() {
        MainActivity.open(this);
        // Finishing removes the launch screen from the back stack, so back does not return to it.
        finish();
    }

    @Override
    public void goGuide() {
        GuidePageActivity.open(this);
        finish();
    }
}
