/*
 * Shows the personal-center screen: a toolbar, the stored mobile number as the user name, and five
 * clickable rows whose clicks reach widgetClick once setListener registers this activity as their
 * listener. The order, edit and password rows read the "mobile" entry from the "jieBa"
 * preferences. Each opens its screen only when that entry is non-empty and otherwise sends the
 * user to LoginActivity. The share row opens a two-item dialog. The last row logs out by starting
 * LoginActivity, finishing the activities kept in AddActivityUtils.activity and clearing the
 * preferences.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;
import com.dorbetro.xiaoanhua.utils.ShareUtils;

/**
 * Description：我的
 */
public class MeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_me_name)
    TextView name;
    @BindView(R.id.fl_me_order)
    FrameLayout order;
    @BindView(R.id.fl_me_edit)
    FrameLayout edit;
    @BindView(R.id.fl_me_share)
    FrameLayout share;
    @BindView(R.id.fl_me_password)
    FrameLayout password;
    @BindView(R.id.fl_me_end)
    FrameLayout end;
    /**
     * Opened in onCreate on the private "jieBa" file. Every click handler reads it, so widgetClick
     * relies on onCreate having run first.
     */
    private SharedPreferences sp;

    /**
     * A null context starts nothing.
     */
    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MeActivity.class));
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.fl_me_order:
                // An empty or absent "mobile" value counts as logged out. The edit and password
                // rows below make the same check and, in that case, also start LoginActivity for a
                // result with extra type 2 and request code 2.
                String mobile = sp.getString("mobile", "");
                if (TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 2);
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    MeOrderActivity.open(this);
                }
                break;
            case R.id.fl_me_edit:
                String m = sp.getString("mobile", "");
                if (TextUtils.isEmpty(m)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 2);
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    MeCardActivity.open(this);
                }
                break;
            case R.id.fl_me_share:
                openPhoto();
                break;
            case R.id.fl_me_password:
                String m1 = sp.getString("mobile", "");
                if (TextUtils.isEmpty(m1)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 2);
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    MePasswordActivity.open(this);
                }
                break;
            // Logout starts LoginActivity with type 1 first, then finishes each non-null entry of
            // the shared AddActivityUtils.activity list, such as MeOrderActivity, which adds
            // itself there in its onCreate.
            case R.id.fl_me_end:
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                    if (AddActivityUtils.activity.get(i) != null) {
                        AddActivityUtils.activity.get(i).finish();
                    }
                }
                // clear removes every key in the file, not just "mobile", so afterwards all three
                // guarded rows route to LoginActivity. apply writes the change asynchronously.
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 calls ShareUtils.WxShare with 1 and index 1 calls it with 0, both with the same
     * link. The dialog is dismissed after either choice.
     */
    private void openPhoto() {
        String[] menus = new String[]{"微信好友", "朋友圈"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(menus, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ShareUtils.WxShare(MeActivity.this,1,"https://fir.im/APP_ID_PLACEHOLDER?release_id=RELEASE_ID_PLACEHOLDER");
                } else if (which == 1) {
                    ShareUtils.WxShare(MeActivity.this,0,"https://fir.im/APP_ID_PLACEHOLDER?release_id=RELEASE_ID_PLACEHOLDER");
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and toolbar and name are used right after it
        // returns, so those bound fields must be assigned by then.
        setContentView(R.layout.activity_me);
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("jieBa", Context.MODE_PRIVATE);
        toolbar.setTitle("个人中心");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // With no stored number, the name shows the default "用户".
        name.setText(sp.getString("mobile", "用户"));
    }

    @Override
    protected void setListener() {
        order.setOnClickListener(this);
        edit.setOnClickListener(this);
        share.setOnClickListener(this);
        password.setOnClickListener(this);
        end.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes only this screen. The item is still passed
            // on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
