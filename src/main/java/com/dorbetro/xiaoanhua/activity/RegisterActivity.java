/*
 * Registration screen: takes a phone number, password and verification code, and passes them with
 * the agreement checkbox state to RegisterPresenter, which reports back through the Listener
 * callbacks (toasts, progress, toolbar setup, code-button state and the jump to login). The
 * activity keeps only local UI state: whether the agreement is ticked and whether the password is
 * shown. Clicks on the four registered views arrive in widgetClick, while the agreement text is
 * tappable through a ClickableSpan. The presenter is created in onCreate and released in
 * onDestroy.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.dorbetro.xiaoanhua.presenter.RegisterPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements RegisterPresenter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    ProgressBar bar;
    @BindView(R.id.et_register_call)
    EditText call;
    @BindView(R.id.et_register_password)
    EditText password;
    @BindView(R.id.et_register_yzm)
    EditText yzm;
    @BindView(R.id.bt_register)
    Button register;
    @BindView(R.id.iv_register_box)
    ImageView box;
    @BindView(R.id.bt_register_yzm)
    Button getYzm;
    @BindView(R.id.iv_register_password)
    ImageView ivPassword;
    @BindView(R.id.tv_register_agreement)
    TextView agreement;

    /**
     * Last trimmed phone number read from the input; it is overwritten on every code request or
     * register tap.
     */
    private String mobile;
    RegisterPresenter presenter;
    /**
     * Starts ticked, so registering is allowed without touching the checkbox; it is passed as-is
     * to registerUser.
     */
    private boolean agreed = true;
    /**
     * Tracks which input type the password field currently has, so each tap on the eye icon
     * switches it.
     */
    private boolean visiblePassword = false;

    public static void open(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when BaseActivity.onCreate
        // runs.
        setContentView(R.layout.activity_register);
        super.onCreate(savedInstanceState);
        // Adds this screen to the shared activity list kept in AddActivityUtils.
        AddActivityUtils.activity.add(this);
        presenter = new RegisterPresenter(this);
        // init is expected to call back into setToolbar, which also sets up the agreement text.
        presenter.init();
    }

    @Override
    public void widgetClick(View v) {
        // Dispatches by view id for the four views that setListener registers; the agreement text
        // is not among them.
        switch (v.getId()) {
            case R.id.bt_register_yzm:
                mobile = call.getText().toString().trim();
                // The number is passed untrimmed of nothing else; the presenter decides whether an
                // empty or malformed number is rejected.
                presenter.sendCode(mobile);
                break;
            case R.id.bt_register:
                mobile = call.getText().toString().trim();
                String passwordText = password.getText().toString().trim();
                String code = yzm.getText().toString().trim();
                // All inputs are trimmed, so leading or trailing spaces in the password are
                // dropped before sending.
                presenter.registerUser(agreed, mobile, passwordText, code);
                break;
            case R.id.iv_register_password:
                if (visiblePassword) {
                    visiblePassword = false;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the caret, so it is put back at the end of
                    // the current text.
                    password.setSelection(password.length());
                    ivPassword.setImageResource(R.drawable.login_no);
                } else {
                    visiblePassword = true;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    password.setSelection(password.length());
                    ivPassword.setImageResource(R.drawable.login_yes);
                }
                break;
            case R.id.iv_register_box:
                // Toggles the agreement flag and swaps the checkbox icon to match.
                if (agreed) {
                    agreed = false;
                    box.setImageResource(R.drawable.register_cancel);
                } else {
                    agreed = true;
                    box.setImageResource(R.drawable.register_confirm);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        // The agreement TextView is left out on purpose, since its span handles taps through
        // LinkMovementMethod.
        register.setOnClickListener(this);
        box.setOnClickListener(this);
        getYzm.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean show) {
        bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash that a tapped link would otherwise
        // show.
        agreement.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Only the bracketed title is coloured and clickable; "阅读并同意" stays plain.
        agreement.setText(changeColor(ContextCompat.getColor(this, R.color.colors_app_green), "阅读并同意《用户注册协议》", "《用户注册协议》"));
    }

    @Override
    public void setSendCodeClickable(boolean clickable, String msg) {
        getYzm.setClickable(clickable);
        getYzm.setText(msg);
    }

    @Override
    public void goLogin() {
        Intent intent = new Intent();
        // Tells LoginActivity it was opened from registration through the "type" extra with value
        // 1.
        intent.putExtra("type", 1);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // Finishing keeps the register screen out of the back stack after a successful
        // registration.
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compiles keyword as a regex and wraps each match in a TextClick span. With the agreement
     * text, "阅读并同意" is 5 characters and the 8-character keyword matches at 5..13, the end of the
     * string. The keyword has no regex metacharacters, so it matches literally.
     */
    private SpannableString changeColor(int color, String content, String keyword) {
        SpannableString spannableString = new SpannableString(content);
        Pattern p = Pattern.compile(keyword);
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            spannableString.setSpan(new TextClick(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Span that paints the matched text in the given colour and shows a toast when it is tapped.
     */
    private class TextClick extends ClickableSpan {

        private int color;

        TextClick(int color) {
            this.color = color;
        }

        @Override
        public void onClick(@NonNull View widget) {
            showToast("用户协议");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the colour is set, so the default underline of a link is not drawn.
            ds.setColor(color);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

}
