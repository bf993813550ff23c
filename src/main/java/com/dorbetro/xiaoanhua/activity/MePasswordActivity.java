/*
 * Lets the user change a password. The screen has an old-password field (jiu), a new-password
 * field (xin) with a visibility toggle, a confirm button and a progress bar. onCreate builds
 * MePasswordPresenter with this activity as its Listener. The confirm click passes both trimmed
 * strings to presenter.editPass, and the presenter reports back through onToast, onProgress and
 * setToolbar. The presenter is destroyed in onDestroy.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.presenter.MePasswordPresenter;

/**
 * Description：修改密码
 */
public class MePasswordActivity extends BaseActivity implements MePasswordPresenter.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_me_password_xin)
    EditText xin;
    @BindView(R.id.et_me_password_jiu)
    EditText jiu;
    @BindView(R.id.bt_ok)
    Button ok;
    @BindView(R.id.iv_me_password)
    ImageView ivPassword;
    @BindView(R.id.loading)
    ProgressBar bar;
    /**
     * Tracks which input type the toggle last set. Because it starts false, the first tap switches
     * xin to visible text.
     */
    private boolean visiblePassword = false;//是否可见密码
    MePasswordPresenter presenter;

    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MePasswordActivity.class));
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Only xin is toggled; jiu keeps the input type from its layout. After each change the
            // cursor is moved back to the end of the text, and the icon switches between login_no
            // and login_yes.
            case R.id.iv_me_password:
                if (visiblePassword) {
                    visiblePassword = false;
                    xin.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    xin.setSelection(xin.length());
                    ivPassword.setImageResource(R.drawable.login_no);
                } else {
                    visiblePassword = true;
                    xin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    xin.setSelection(xin.length());
                    ivPassword.setImageResource(R.drawable.login_yes);
                }
                break;
            case R.id.bt_ok:
                // Nothing is checked here, so either string may be empty after trimming. Argument
                // order matters: the old password jiuStr goes first, the new xinStr second.
                String xinStr = xin.getText().toString().trim();
                String jiuStr = jiu.getText().toString().trim();
                presenter.editPass(jiuStr,xinStr);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_password);
        super.onCreate(savedInstanceState);
        presenter = new MePasswordPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {
        ok.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
    }

    @Override
    public void setToolbar(String s) {
        toolbar.setTitle(s);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean b) {
        // true shows the bar. false sets GONE, which also frees its space in the layout.
        bar.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
