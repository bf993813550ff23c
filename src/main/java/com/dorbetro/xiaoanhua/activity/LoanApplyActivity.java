/*
 * Shows one loan product's amount range and a worked interest example, and lets the user apply for
 * it. The product arrives through the Intent built by open; LoanApplyPresenter is set up in
 * onCreate and, through onView, fills in the amount range and the text, and stores the product's
 * name and url. Tapping apply checks the stored mobile in the "jieBa" preferences: with none, it
 * opens login for a result, and otherwise it opens LoanDetailsActivity with that url and name. The
 * details row toggles the extra text and its arrow icon.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.LoanEntity;
import com.dorbetro.xiaoanhua.presenter.LoanApplyPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;

public class LoanApplyActivity extends BaseActivity implements LoanApplyPresenter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_loan_apply_money)
    TextView money;//额度
    @BindView(R.id.tv_loan_apply_rate)
    TextView rate;//利率
    @BindView(R.id.l_loan_apply_more)
    LinearLayout layout;//更多信息
    @BindView(R.id.tv_loan_apply_content)
    TextView content;//更多内容
    @BindView(R.id.tv_loan_apply_apply)
    TextView apply;//申请贷款
    @BindView(R.id.iv_loan_apply_more)
    ImageView more;//箭头

    //更多内容是否收起
    boolean collapsed = true;

    LoanApplyPresenter presenter;
    /**
     * Fixed daily rate of 0.02 used only to build the example text in onView; it is not taken from
     * the product.
     */
    double dailyRate = 2 * 0.01;
    //私有化存储
    private SharedPreferences sp;

    String url;
    String name;

    /**
     * Does nothing when context is null; otherwise the product travels as the "LoanEntity" extra
     * of the Intent.
     */
    public static void open(Context context, LoanEntity.list entity){
        if (context != null){
            Intent intent = new Intent();
            intent.putExtra("LoanEntity",entity);
            intent.setClass(context,LoanApplyActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loan_apply);
        super.onCreate(savedInstanceState);
        AddActivityUtils.activity.add(this);

        // Same preference file and mode as in onActivityResult; the mobile key read on apply comes
        // from here.
        sp = getSharedPreferences("jieBa",MODE_PRIVATE);

        presenter = new LoanApplyPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {
        layout.setOnClickListener(this);
        apply.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.l_loan_apply_more://显示、隐藏
                // collapsed starts as true, so the first tap shows the content and switches the
                // arrow icon.
                if (collapsed){
                    collapsed = false;
                    content.setVisibility(View.VISIBLE);
                    setImg(more, R.drawable.item_shang);
                }else {
                    collapsed = true;
                    content.setVisibility(View.GONE);
                    setImg(more, R.drawable.item_more);
                }
                break;
            case R.id.tv_loan_apply_apply://申请贷款
                // A missing key and an empty value are both treated as not logged in.
                String mobile = sp.getString("mobile", "");
                if (TextUtils.isEmpty(mobile)){
                    Intent intent = new Intent();
                    intent.putExtra("type", 2);
                    intent.setClass(this,LoginActivity.class);
                    // Uses request code 2, which onActivityResult checks along with a result code
                    // of 2.
                    startActivityForResult(intent, 2);
                }else {
                    // url and name stay null until onView has run, so a tap before then passes
                    // nulls on.
                    LoanDetailsActivity.open(this, url, name);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that matches both codes re-fetches the preference file; any other result
        // leaves sp as it was.
        if (requestCode == 2 && resultCode == 2){
            sp = getSharedPreferences("jieBa",MODE_PRIVATE);
        }
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onView(LoanEntity.list entity) {
        // Shows the range as "min-max", for example 1000 and 5000 give "1000-5000".
        money.setText(entity.getMinmoney()+"-"+entity.getMaxmoney());
        // With dailyRate 0.02 this is 10000 × 0.02 / 100 = 2.0, so the text reads a daily rate of
        // 0.02 and interest of 2.0 per day on 10000.
        double interest = 10000 * dailyRate / 100;
        content.setText("按日计息，日利率"+dailyRate+"\n举例：贷款10000元，每日还款利息"+ interest +"元");
        name = entity.getName();
        // Kept for the apply click, which passes both to the details screen.
        url = entity.getUrl();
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
        // The presenter is released after the base class's onDestroy; the null check covers a
        // screen whose onCreate ended before it was created.
        if (presenter != null){
            presenter.destroy();
        }
    }
}
