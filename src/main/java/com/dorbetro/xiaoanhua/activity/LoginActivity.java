/*
 * Login screen: it reads a phone number and password, hands them to LoginPresenter and shows the
 * presenter's callbacks as a toast, a progress bar and a toolbar title. The int extra "type" from
 * the starting intent decides what goMain does after login, on the up arrow and on back. With 1 it
 * opens the main screen and finishes every activity in the shared AddActivityUtils list. With 2 it
 * returns result code 2 to the caller, and with any other value it does nothing. An eye icon
 * switches the password field between hidden and plain text.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.presenter.LoginPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;

/**
 * APP登陆页面
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.Listener {


    @BindView(R.id.et_login_call)
    EditText call;
    @BindView(R.id.et_login_password)
    EditText password;
    @BindView(R.id.tv_login_forget)
    TextView forget;
    @BindView(R.id.bt_login)
    Button login;
    @BindView(R.id.tv_login_register)
    TextView register;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    ProgressBar bar;
    @BindView(R.id.iv_login_password)
    ImageView ivPassword;

    //是否显示密码
    private boolean visiblePassword = false;
    //根据类型跳转
    private int type;
    /**
     * Created in onCreate only when getIntent() is non-null, which is why onDestroy checks it for
     * null.
     */
    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        // Registering in the shared list lets goMain, or the home screen's double-back exit,
        // finish this screen along with the others.
        AddActivityUtils.activity.add(this);
        Intent intent = getIntent();
        if(null != intent){
            presenter = new LoginPresenter(this);
            presenter.init();
            // A missing extra yields 0, which falls into goMain's default branch.
            type = intent.getIntExtra("type",0);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.bt_login:
                // Both inputs are trimmed, so " 13800000000 " reaches the presenter as
                // "13800000000"; mobile goes first, then the password.
                String pass = password.getText().toString().trim();
                String mobile = call.getText().toString().trim();
                presenter.login(mobile,pass);
                break;
            case R.id.tv_login_forget:
                ForgetActivity.open(this);
                break;
            case R.id.tv_login_register:
                RegisterActivity.open(this);
                break;
            case R.id.iv_login_password:
                // visiblePassword mirrors the field's current mode, and the icon follows it:
                // login_yes while the text is shown, login_no while hidden.
                if(!visiblePassword){
                    visiblePassword = true;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // After the input type changes, the cursor is put back at the end of the text.
                    password.setSelection(password.length());
                    ivPassword.setImageResource(R.drawable.login_yes);
                }else{
                    visiblePassword = false;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.length());
                    ivPassword.setImageResource(R.drawable.login_no);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        // The activity itself listens to the four views whose ids widgetClick switches on.
        login.setOnClickListener(this);
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean bool) {
        // GONE, not INVISIBLE, so the hidden bar takes no space in the layout.
        bar.setVisibility(bool ? View.VISIBLE:View.GONE);
    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        // The title is set before the toolbar becomes the action bar; enabling home-as-up shows
        // the arrow whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    //根据跳转类型返回
    @Override
    public void goMain() {
        switch (type){
            case 1:
                MainActivity.open(this);
                // The list also holds this activity, since onCreate added it, so the login screen
                // closes too and only the new MainActivity stays.
                for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                    if (AddActivityUtils.activity.get(i) != null) {
                        AddActivityUtils.activity.get(i).finish();
                    }
                }
                break;
            case 2:
                // Result code 2 lets a caller that started this screen for a result tell that it
                // came back through this path.
                setResult(2);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same path as the back key.
                goMain();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down event is handled, and returning true stops the default back handling,
        // so the screen closes only through goMain.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            goMain();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.destroy();
        }
    }
}
