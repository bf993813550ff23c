/*
 * Screen for resetting a password with a phone number, a new password and a code. ForgetActivity
 * is only the view: its clicks read and trim the input fields and pass the values to a
 * ForgetPresenter. The presenter calls back through the Listener methods to show toasts, toggle
 * the progress bar, set the code button's label and clickability, set the toolbar title, and
 * finally open the login screen. The presenter is created and initialised in onCreate and released
 * in onDestroy.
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
import com.dorbetro.xiaoanhua.presenter.ForgetPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;

public class ForgetActivity extends BaseActivity implements ForgetPresenter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_forget_call)
    EditText call;
    @BindView(R.id.et_forget_password)
    EditText password;
    @BindView(R.id.et_forget_yzm)
    EditText yzm;
    @BindView(R.id.bt_forget_yzm)
    Button getYzm;
    @BindView(R.id.bt_forget)
    Button forget;
    @BindView(R.id.loading)
    ProgressBar bar;
    @BindView(R.id.iv_forget_password)
    ImageView ivPassword;

    /**
     * Created in onCreate with this activity as its listener; null before that, hence the check in
     * onDestroy.
     */
    ForgetPresenter presenter;

    //密码可见
    private boolean visiblePassword = false;
    /**
     * Last trimmed phone number read from the input, updated on both the send-code and the submit
     * click.
     */
    private String mobile;

    public static void open(Context context){
        context.startActivity(new Intent(context, ForgetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the content view is in place
        // when that call continues.
        setContentView(R.layout.activity_forget);
        super.onCreate(savedInstanceState);
        AddActivityUtils.activity.add(this);

        presenter = new ForgetPresenter(this);
        // init runs only after the presenter holds this listener, so its callbacks, such as
        // setToolbar, can reach the bound views.
        presenter.init();
    }

    @Override
    protected void setListener() {
        getYzm.setOnClickListener(this);
        forget.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.bt_forget_yzm://获取验证码
                // Only whitespace is removed here; whether the number is empty or valid is left to
                // the presenter.
                mobile = call.getText().toString().trim();
                presenter.sendCode(mobile);
                break;
            case R.id.bt_forget://提交
                mobile = call.getText().toString().trim();
                String pass = password.getText().toString().trim();
                String code = yzm.getText().toString().trim();
                // All three values are passed as trimmed strings, so an empty field arrives as an
                // empty string.
                presenter.forgetUser(mobile, pass, code);
                break;
            case R.id.iv_forget_password://密码显示与隐藏
                if (visiblePassword){
                    visiblePassword = false;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text after each switch.
                    password.setSelection(password.length());
                    ivPassword.setImageResource(R.drawable.login_no);
                }else {
                    visiblePassword = true;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    password.setSelection(password.length());
                    ivPassword.setImageResource(R.drawable.login_yes);
                }
                break;
        }
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean show) {
        if (show){
            bar.setVisibility(View.VISIBLE);
        }else {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSendCodeClickable(boolean enabled, String msg) {
        getYzm.setText(msg);
        getYzm.setClickable(enabled);
    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void goLogin() {
        Intent intent = new Intent();
        // Opens the login screen with type 1, then finishes this screen so Back does not return to
        // the reset form.
        intent.putExtra("type",1);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.destroy();
        }
    }
}
