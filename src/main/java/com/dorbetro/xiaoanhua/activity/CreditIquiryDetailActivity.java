/*
 * Shows the detail screen for one credit inquiry result. open() puts a CreditIquiryEntity.list
 * into the launching Intent under the key "CreditIquiry". onCreate inflates the layout and creates
 * a CreditIquiryDetailPresenter with this activity, then calls init. setView fills the person
 * header and the blacklist and gray-list text fields from the entity, and binds seven vertical
 * RecyclerViews. Each RecyclerView has its own adapter field, created on the first call and
 * refreshed with setNewData on later calls. The return button and the toolbar home arrow both
 * finish the activity.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.adapter.WhAdapter1;
import com.dorbetro.xiaoanhua.adapter.WhAdapter2;
import com.dorbetro.xiaoanhua.adapter.WhAdapter3;
import com.dorbetro.xiaoanhua.adapter.WhAdapter4;
import com.dorbetro.xiaoanhua.adapter.WhAdapter5;
import com.dorbetro.xiaoanhua.adapter.WhAdapter6;
import com.dorbetro.xiaoanhua.adapter.WhAdapter7;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.dorbetro.xiaoanhua.presenter.CreditIquiryDetailPresenter;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements CreditIquiryDetailPresenter.Listener, so the presenter holds this activity as the
 * receiver of setView.
 */
public class CreditIquiryDetailActivity extends BaseActivity implements CreditIquiryDetailPresenter.Listener {

    /**
     * These five fields are all read from one Calendar when the activity instance is constructed.
     * They stay fixed for its lifetime, so every setView call shows that same moment, not the time
     * setView runs.
     */
    Calendar calendar = Calendar.getInstance(); // 设置获取时间
    int year = calendar.get(Calendar.YEAR); // 年
    int month = calendar.get(Calendar.MONTH) + 1; // 月 (这里必须 + 1,不然会小一个月)
    int day = calendar.get(Calendar.DAY_OF_MONTH); // 日
    int hour = calendar.get(Calendar.HOUR_OF_DAY); // 时
    int minute = calendar.get(Calendar.MINUTE); // 分

    /**
     * Seven lists in order: the mobile's other ID cards, the mobile's other names, the mobile's
     * information sources, the queried analysis, the ID card's other mobiles, the ID card's other
     * names, and a second list built from the mobile's information sources.
     */
    @BindView(R.id.rv_credit_iquiry_detail1)
    RecyclerView recycler1;
    @BindView(R.id.rv_credit_iquiry_detail2)
    RecyclerView recycler2;
    @BindView(R.id.rv_credit_iquiry_detail3)
    RecyclerView recycler3;
    @BindView(R.id.rv_credit_iquiry_detail4)
    RecyclerView recycler4;
    @BindView(R.id.rv_credit_iquiry_detail5)
    RecyclerView recycler5;
    @BindView(R.id.rv_credit_iquiry_detail6)
    RecyclerView recycler6;
    @BindView(R.id.rv_credit_iquiry_detail7)
    RecyclerView recycler7;
    /**
     * Each adapter stays null until setView first sees a non-null list for it. That null check
     * decides between a one-time RecyclerView setup and a setNewData refresh.
     */
    WhAdapter1 adapter1;
    WhAdapter2 adapter2;
    WhAdapter3 adapter3;
    WhAdapter4 adapter4;
    WhAdapter5 adapter5;
    WhAdapter6 adapter6;
    WhAdapter7 adapter7;

    //信息头
    @BindView(R.id.tv_credit_iquiry_detail_name)
    TextView name;
    @BindView(R.id.tv_credit_iquiry_detail_sex)
    TextView sex;
    @BindView(R.id.tv_credit_iquiry_detail_age)
    TextView age;
    @BindView(R.id.tv_credit_iquiry_detail_id)
    TextView id;
    @BindView(R.id.tv_credit_iquiry_detail_address)
    TextView address;
    @BindView(R.id.tv_credit_iquiry_detail_operator)
    TextView operator;
    @BindView(R.id.tv_credit_iquiry_detail_time)
    TextView time;

    @BindView(R.id.tv_credit_iquiry_detail_allApp)
    TextView allApp;

    @BindView(R.id.tv_credit_iquiry_detail_value)
    TextView value;
    @BindView(R.id.tv_credit_iquiry_detail_app1)
    TextView app1;
    @BindView(R.id.tv_credit_iquiry_detail_app2)
    TextView app2;
    @BindView(R.id.tv_credit_iquiry_detail_app3)
    TextView app3;

    @BindView(R.id.tv_credit_iquiry_detail_hui1)
    TextView hui1;
    @BindView(R.id.tv_credit_iquiry_detail_hui2)
    TextView hui2;
    @BindView(R.id.tv_credit_iquiry_detail_hui3)
    TextView hui3;
    @BindView(R.id.tv_credit_iquiry_detail_hui4)
    TextView hui4;
    @BindView(R.id.tv_credit_iquiry_detail_hui5)
    TextView hui5;
    @BindView(R.id.tv_credit_iquiry_detail_hui6)
    TextView hui6;
    @BindView(R.id.tv_credit_iquiry_detail_hui7)
    TextView hui7;
    @BindView(R.id.tv_credit_iquiry_detail_hui8)
    TextView hui8;

    @BindView(R.id.tv_credit_iquiry_detail_hmd1)
    TextView hmd1;
    @BindView(R.id.tv_credit_iquiry_detail_hmd2)
    TextView hmd2;
    @BindView(R.id.tv_credit_iquiry_detail_hmd3)
    TextView hmd3;
    @BindView(R.id.tv_credit_iquiry_detail_hmd4)
    TextView hmd4;
    @BindView(R.id.tv_credit_iquiry_detail_hmd5)
    TextView hmd5;
    @BindView(R.id.tv_credit_iquiry_detail_hmd6)
    TextView hmd6;
    @BindView(R.id.tv_credit_iquiry_detail_hmd7)
    TextView hmd7;
    @BindView(R.id.tv_credit_iquiry_detail_hmd8)
    TextView hmd8;
    @BindView(R.id.tv_credit_iquiry_detail_hmd9)
    TextView hmd9;
    @BindView(R.id.tv_credit_iquiry_detail_hmd10)
    TextView hmd10;

    //返回
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_credit_iquiry_detail_return)
    Button btReturn;

    CreditIquiryDetailPresenter presenter;

    /**
     * Does nothing when context is null. The entity travels as an Intent extra, so its type must
     * be Serializable or Parcelable for putExtra to accept it.
     */
    public static void open(Context context, CreditIquiryEntity.list entity) {
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("CreditIquiry", entity);
            intent.setClass(context, CreditIquiryDetailActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so the view hierarchy already exists while
        // the base class's onCreate runs.
        setContentView(R.layout.activity_credit_iquiry_detail);
        super.onCreate(savedInstanceState);
        // The presenter gets this activity and is started with init right after creation, once the
        // views exist.
        presenter = new CreditIquiryDetailPresenter(this);
        presenter.init();
    }

    /**
     * None of person_info, register_info, black_info_detail, gray_info_detail, suspicious_mobile,
     * queried_detail or suspicious_idcard is null-checked before use, so each must be non-null.
     * Only gray_record and the seven lists have null checks.
     */
    @Override
    public void setView(CreditIquiryEntity.list entity) {
        CreditIquiryEntity.list.person_info info = entity.getPerson_info();
        name.setText(info.getName());
        sex.setText(info.getGender());
        // Concatenating with "" turns the value into text for setText. A null object would appear
        // as the text "null".
        age.setText(info.getAge() + "");
        id.setText(info.getIdcard());
        address.setText(info.getIdcard_location());
        operator.setText(info.getCarrier());
        // Numbers are joined without padding, for example hour 9 and minute 5 give "9:5". The same
        // string is also written into hmd2, hmd4, hui1 and hui3.
        String timeStr = year + "年" + month + "月" + day + "日" + hour + ":" + minute;
        time.setText(timeStr);
        //累计申请机构数
        CreditIquiryEntity.list.register_info register = entity.getRegister_info();
        allApp.setText(register.getOrg_count() + "");
        CreditIquiryEntity.list.black_info_detail detail = entity.getBlack_info_detail();
        value.setText(detail.getMatch_score() + "");
        //手机命中目标库
        hmd1.setText(detail.isMobile_name_in_blacklist() ? "是" : "否");
        hmd2.setText(timeStr);
        hmd3.setText(detail.isIdcard_name_in_blacklist() ? "是" : "否");
        hmd4.setText(timeStr);
        hmd5.setText(detail.getDirect_black_count() + "");
        hmd6.setText(detail.getDirect_contact_count() + "");
        hmd7.setText(detail.getIndirect_black_count() + "");
        hmd8.setText(detail.getIntroduce_black_count() + "");
        hmd9.setText(detail.getIntroduce_black_ratio() + "");
        // A null type becomes the string "null" here, which the next lines turn into 无.
        String black_type = detail.getDirect_black_type() + "";
        // Logs the raw type text under the tag "TAG" before it is mapped.
        Log.i("TAG", black_type);
        hmd10.setText("null".equals(black_type) ? "无" : black_type);

        CreditIquiryEntity.list.gray_info_detail detailGray = entity.getGray_info_detail();
        //灰度命中目标库
        hui1.setText(timeStr);
        hui2.setText(detailGray.isMobile_name_in_gray() ? "是" : "否");
        hui3.setText(timeStr);
        hui4.setText(detailGray.isIdcard_name_in_gray() ? "是" : "否");
        CreditIquiryEntity.list.gray_info_detail.gray_record record = detailGray.getGray_record();
        // With no gray record, the else branch fills hui5 through hui8 with the same defaults a
        // record full of nulls would produce: "0", 无, "0", "0".
        if (record != null) {
            // Each amount goes through + "", so a null getter result becomes "null", and later
            // lines replace it with "0".
            String using = detailGray.getGray_record().getCapital() + "";
            String repay = detailGray.getGray_record().getPaid_amount() + "";
            String risk = detailGray.getGray_record().getOverdue_amount() + "";
            String overdueStatus = detailGray.getGray_record().getOverdue_status() + "";
            // 未知的逾期状态显示为"无"
            String status = "无";
            // A null overdue status arrives here as the four-letter string "null", not as empty.
            // It passes this check, matches no case in the switch and keeps 无. Only a real empty
            // string skips the switch.
            if (!TextUtils.isEmpty(overdueStatus)) {
                // Matching is exact and case-sensitive. "M2" gives 31-60天 and "M6+" gives 大于180天,
                // while "m2" or any other code falls to default and keeps 无.
                switch (overdueStatus) {
                    case "M0":
                        status = "0-15天";
                        break;
                    case "M1":
                        status = "16-30天";
                        break;
                    case "M2":
                        status = "31-60天";
                        break;
                    case "M3":
                        status = "61-90天";
                        break;
                    case "M4":
                        status = "91-120天";
                        break;
                    case "M5":
                        status = "121-150天";
                        break;
                    case "M6":
                        status = "151-180天";
                        break;
                    case "M6+":
                        status = "大于180天";
                        break;
                    default:
                        break;
                }
            }
            // Example: a capital of null reaches this line as "null" and is shown as "0". A value
            // of 1500 is shown as "1500".
            hui5.setText("".equals(using) || "null".equals(using) ? "0" : using);
            hui6.setText(status);
            hui7.setText("".equals(repay) || "null".equals(repay) ? "0" : repay);
            hui8.setText("".equals(risk) || "null".equals(risk) ? "0" : risk);
        } else {
            hui5.setText("0");
            hui6.setText("无");
            hui7.setText("0");
            hui8.setText("0");
        }
        //其他身份证号
        CreditIquiryEntity.list.suspicious_mobile mobile = entity.getSuspicious_mobile();
        ArrayList<CreditIquiryEntity.list.suspicious_mobile.other_idcards> list1 = mobile.getOther_idcards();
        // A null list skips the whole block, so the RecyclerView keeps whatever adapter and data
        // it already had, or stays empty on the first call.
        if (list1 != null) {
            if (adapter1 == null) {
                adapter1 = new WhAdapter1(list1);
                // canScrollVertically returning false stops this RecyclerView's layout manager
                // from scrolling vertically, so its rows do not scroll on their own.
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler1.setLayoutManager(manager);
                // The divider decoration is added only in this first-time branch. Repeated setView
                // calls then do not stack extra decorations on the same RecyclerView.
                recycler1.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler1.setItemAnimator(new DefaultItemAnimator());
                recycler1.setAdapter(adapter1);
            } else {
                // Later calls reuse the existing adapter and hand it the new list instead of
                // rebuilding the layout manager, decoration and animator.
                adapter1.setNewData(list1);
            }
        }
        //其他姓名
        ArrayList<CreditIquiryEntity.list.suspicious_mobile.other_names> list2 = mobile.getOther_names();
        // Same first-time-or-refresh pattern as list1, for the other names tied to the mobile.
        if (list2 != null) {
            if (adapter2 == null) {
                adapter2 = new WhAdapter2(list2);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler2.setLayoutManager(manager);
                recycler2.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler2.setItemAnimator(new DefaultItemAnimator());
                recycler2.setAdapter(adapter2);
            } else {
                adapter2.setNewData(list2);
            }
        }
        //信息来源
        ArrayList<CreditIquiryEntity.list.suspicious_mobile.information_sources> list3 = mobile.getInformation_sources();
        // Same pattern, for the information sources tied to the mobile.
        if (list3 != null) {
            if (adapter3 == null) {
                adapter3 = new WhAdapter3(list3);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler3.setLayoutManager(manager);
                recycler3.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler3.setItemAnimator(new DefaultItemAnimator());
                recycler3.setAdapter(adapter3);
            } else {
                adapter3.setNewData(list3);
            }
        }
        //探测详情
        CreditIquiryEntity.list.queried_detail detail1 = entity.getQueried_detail();
        // detail1 is dereferenced without a check, so queried_detail must be non-null even when
        // its list is null.
        ArrayList<CreditIquiryEntity.list.queried_detail.queried_analyze> list4 = detail1.getQueried_analyze();
        if (list4 != null) {
            if (adapter4 == null) {
                adapter4 = new WhAdapter4(list4);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler4.setLayoutManager(manager);
                recycler4.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler4.setItemAnimator(new DefaultItemAnimator());
                recycler4.setAdapter(adapter4);
            } else {
                adapter4.setNewData(list4);
            }
        }

        // card is dereferenced without a check and feeds both list5 and list6, so
        // suspicious_idcard must be non-null.
        CreditIquiryEntity.list.suspicious_idcard card = entity.getSuspicious_idcard();
        ArrayList<CreditIquiryEntity.list.suspicious_idcard.other_mobiles> list5 = card.getOther_mobiles();
        if (list5 != null) {
            if (adapter5 == null) {
                adapter5 = new WhAdapter5(list5);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler5.setLayoutManager(manager);
                recycler5.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler5.setItemAnimator(new DefaultItemAnimator());
                recycler5.setAdapter(adapter5);
            } else {
                adapter5.setNewData(list5);
            }
        }

        // Same pattern, for the other names tied to the ID card, shown through WhAdapter6.
        ArrayList<CreditIquiryEntity.list.suspicious_idcard.other_names> list6 = card.getOther_names();
        if (list6 != null) {
            if (adapter6 == null) {
                adapter6 = new WhAdapter6(list6);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler6.setLayoutManager(manager);
                recycler6.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler6.setItemAnimator(new DefaultItemAnimator());
                recycler6.setAdapter(adapter6);
            } else {
                adapter6.setNewData(list6);
            }
        }

        ArrayList<CreditIquiryEntity.list.suspicious_mobile.information_sources> list7 = mobile.getInformation_sources();
        // Same pattern, with WhAdapter7 and recycler7.
        if (list7 != null) {
            if (adapter7 == null) {
                adapter7 = new WhAdapter7(list7);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler7.setLayoutManager(manager);
                recycler7.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler7.setItemAnimator(new DefaultItemAnimator());
                recycler7.setAdapter(adapter7);
            } else {
                adapter7.setNewData(list7);
            }
        }
    }

    /**
     * Finishes the activity for any view whose clicks reach this method. btReturn is the view
     * registered for that in setListener.
     */
    @Override
    public void widgetClick(View v) {
        finish();
    }

    @Override
    protected void setListener() {
        // Passing this as the listener means the activity type itself serves as a
        // View.OnClickListener for the return button.
        btReturn.setOnClickListener(this);
    }

    /**
     * The title is set on the Toolbar before it becomes the support action bar. The null check
     * guards the up arrow setup in case no action bar results.
     */
    @Override
    public void setToolbar(String name) {
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Enabling home-as-up shows the back arrow, whose clicks arrive in
            // onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity. Other items fall through, and
        // super.onOptionsItemSelected still runs for every item, including home, and supplies the
        // return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
