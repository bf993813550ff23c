/*
 * Home screen: a banner carousel, tiles leading to other screens and a list that grows page by
 * page, all driven by MainPresenter through the Listener callbacks. init starts the presenter,
 * which then calls setBanner, setData, clearData, setLoadState, onProgress, onRefreshing and
 * showUpdateDialog. The activity owns allData, which it shares with MainAdapter, and it reads and
 * writes the presenter's loadType and pageNum. When loadType is true, reaching the bottom of the
 * scroll view or pulling to refresh asks for more rows via news(); when it is false, back first
 * clears the loading state. Otherwise two back presses within 3 seconds finish every activity in
 * the shared list.
 */
package com.dorbetro.xiaoanhua.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.adapter.MainAdapter;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.FirEntity;
import com.dorbetro.xiaoanhua.entity.MainEntity;
import com.dorbetro.xiaoanhua.presenter.MainPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;
import com.dorbetro.xiaoanhua.utils.SystemUtils;
import com.dorbetro.xiaoanhua.utils.UpdateAppUtils;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;
import com.dorbetro.xiaoanhua.widget.SmartScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

/**
 * APP主页
 */
public class MainActivity extends BaseActivity implements MainPresenter.Listener {

    //banner
    @BindView(R.id.br_home_banner)
    Banner banner;
    //工具栏
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //加载进度
    @BindView(R.id.pb_loading)
    ProgressBar pb;
    //跳转页面的入口
    @BindView(R.id.iv_home_card)
    ImageView card;//会员卡入口
    /**
     * The four tiles below, and the card image above, all route through widgetClick.
     */
    @BindView(R.id.ll_home_xiao)
    LinearLayout xiao;//小额贷入口
    @BindView(R.id.ll_home_wang)
    LinearLayout wang;//征信调查入口
    @BindView(R.id.ll_home_skill)
    LinearLayout skill;//生存秘笈入口
    @BindView(R.id.ll_home_pos)
    LinearLayout pos;//POS刷卡入口

    @BindView(R.id.rv_home_recycler)
    RecyclerView recycler;
    //滚动到底部时加载更多
    @BindView(R.id.nsv_home_scroll)
    SmartScrollView scrollView;
    //下拉刷新
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built on the first setData call, with vertical scrolling turned off.
     */
    LinearLayoutManager layoutManager;

    //上次按返回键的时间，用于再按一次退出
    private long time = 0;
    //打开主页
    public static void open(Context context){
        // A null context is ignored, so nothing is started.
        if(null != context){
            context.startActivity(new Intent(context,MainActivity.class));
        }
    }
    private ArrayList<String> imgList;//banner数据
    MainPresenter presenter;
    MainAdapter varietyAdapter;//列表的适配器
    /**
     * One list instance for the whole life of the activity: setData appends to it and clearData
     * empties it in place, and the adapter holds this same reference.
     */
    ArrayList<MainEntity.list> allData = new ArrayList<>();//列表的数据

    /**
     * The "mobile" key in the private "jieBa" preferences file is used as the logged-in check in
     * widgetClick.
     */
    private SharedPreferences sp;//获取键值对的缓存数据
    private static final String INFO_NAME = "小安花";
    private static final String STORE_APK = "apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // The layout is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
        // Registration lets LoginActivity and the double-back exit finish this screen with the
        // others.
        AddActivityUtils.activity.add(this);
        sp = getSharedPreferences("jieBa",MODE_PRIVATE);
        presenter = new MainPresenter(this);
        presenter.init();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.ll_home_xiao:
                //小额贷
                LoanActivity.open(this);
                break;
            case R.id.ll_home_wang:
                //征信
                CreditIquiryActivity.open(this);
                break;
            case R.id.ll_home_skill:
                //生存秘笈
                SkillActivity.open(this);
                break;
            case R.id.ll_home_pos:
                // POS
                PosActivity.open(this);
                break;
            case R.id.iv_home_card:
                //会员卡
                String mobile = sp.getString("mobile","");
                // An empty or absent mobile means no login yet: LoginActivity is started with type
                // 1, so it opens a new home screen afterwards, and this one finishes right away.
                if(TextUtils.isEmpty(mobile)){
                    //未登录，跳转登录页面
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    //已登录，进入会员卡页面
                    CardActivity.open(this);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        xiao.setOnClickListener(this);
        wang.setOnClickListener(this);
        skill.setOnClickListener(this);
        pos.setOnClickListener(this);
        card.setOnClickListener(this);
        // Only the refresh spinner's color is set here; its listener is attached in refreshData.
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean bool) {
        pb.setVisibility(bool ? View.VISIBLE:View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.destroy();
        }
    }
/**
     * 配置广告轮播
     */
    @Override
    public void setBanner(ArrayList<String> images) {
        imgList = images;
        // Circle indicators are centered, each slide stays for 5000 ms and the images load through
        // GlideImageLoader; nothing shows until start().
        banner.setImages(imgList)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(5000)
                .setImageLoader(new GlideImageLoader())
                .start();

    }

    /**
     * 配置列表
     */
    @Override
    public void setData(ArrayList<MainEntity.list> data) {
        if(null != data){
            // Rows are appended, so pages pile up; a refresh shows only new rows if clearData
            // emptied the list first.
            allData.addAll(data);
            if(null == varietyAdapter){
                varietyAdapter = new MainAdapter(allData,MainActivity.this);
                // With vertical scrolling off, the RecyclerView lays out every row and the outer
                // SmartScrollView does the scrolling, which is why the bottom is detected on the
                // scroll view.
                layoutManager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler.setLayoutManager(layoutManager);
                recycler.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL,
                        getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler.setItemAnimator(new DefaultItemAnimator());
                recycler.setAdapter(varietyAdapter);
            }else{
                // Setting the same adapter again makes the RecyclerView rebind all rows of the
                // grown list.
                recycler.setAdapter(varietyAdapter);
            }
            // Both listeners are attached again on every non-null setData, and the refresh
            // listener replaces the previous one.
            loadData();
            refreshData();
        }
    }

    @Override
    public void onRefreshing(boolean bool) {
        if(null != mSwipeRefreshLayout){
            mSwipeRefreshLayout.setRefreshing(bool);
        }
    }

    @Override
    public void setLoadState() {
        if(null != varietyAdapter){
            // Has no effect until the first setData has created the adapter.
            varietyAdapter.setLoadState(varietyAdapter.LOADING_Exce);
        }
    }

    @Override
    public void setToolbar(String title) {
        // The title argument is unused; the toolbar shows no title and carries the title_home
        // menu.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public void clearData() {
        if(null != allData){
            allData.clear();
        }
    }

    @Override
    public void showUpdateDialog(final FirEntity body) {
        // Works only if the server version is an integer string: for "12" against an installed
        // code of 11 the dialog opens, while for 11 or lower nothing happens; text that is not an
        // integer makes parseInt throw NumberFormatException.
        final int versionCode = SystemUtils.getAppVersionCode(this);
        int code = Integer.parseInt(body.getVersion());
        if(code > versionCode){
            //弹出一个框提醒升级
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.view_update, null);
            ImageView cancel = v.findViewById(R.id.iv_view_update_cancel);
            Button update = v.findViewById(R.id.bt_view_update);
            TextView textView = v.findViewById(R.id.te_view_update_content);
            textView.setText("" + body.getChangelog());
            // A scrolling movement method lets a long changelog scroll inside the TextView.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            final Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if(null != window){
                window.setBackgroundDrawableResource(R.color.colors_app_hyaline);
                // The custom view is set after show(), because an AlertDialog builds its own
                // content when it is first shown and would replace a view set before.
                dialog.show();
                window.setContentView(v);
            }
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     //下载apk
                    UpdateAppUtils.downloadApk(MainActivity.this,body.getInstallUrl(),INFO_NAME,STORE_APK);
                    dialog.dismiss();
                    showToast("正在更新中，请稍后");
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The item comes from the title_home menu inflated in onCreateOptionsMenu.
            case R.id.iv_menu_home_me:
                MeActivity.open(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.title_home, menu);
        return true;
    }
    /**
     * 加载更多数据
     */
    public void loadData(){
        //上拉加载更多
        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Nothing happens while loadType is false, so a second bottom hit during a request
                // sends no new request.
                if(presenter.loadType){
                    //设置加载更多
                    varietyAdapter.setLoadState(varietyAdapter.LOADING);
                    // Paging stops at 100 rows: with 95 rows one more page is asked for, while
                    // with 100 or more the adapter only shows LOADING_END.
                    if(allData.size() < 100){
                        //加载数据
                        presenter.news();
                        //设置加载更多
                        varietyAdapter.setLoadState(varietyAdapter.LOADING);
                    }else{
                        //加载完毕
                        varietyAdapter.setLoadState(varietyAdapter.LOADING_END);
                    }

                }
            }

            @Override
            public void onScrolledToTop() {
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void refreshData(){
        //刷新数据
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(presenter.loadType){
                    //获取数据
                    presenter.pageNum = 0;
                    presenter.news();
                    //更新列表
                    if(null != varietyAdapter){
                        // This runs right after news() is called, before any new rows arrive, so
                        // it redraws the rows currently in allData.
                        varietyAdapter.notifyDataSetChanged();
                    }
                    // The banner is fetched again only if setBanner has never supplied images.
                    if(null == imgList){
                        //获取轮播数据
                        presenter.setBannerData();
                    }
                }
            }
        });
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Images fade in, and a failed load shows load_icon_error.
            Glide.with(context).load(path).crossFade().error(R.drawable.load_icon_error).into(imageView);
        }
    }

    /**
     * 加载中按返回键先取消加载，否则3秒内再按一次返回键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Past the 3-second window, a press while loading only clears the loading state and
            // leaves time unchanged, so the next press is checked against the window again.
            if((System.currentTimeMillis() - time) > 3000){
                if(null != presenter && !presenter.loadType){
                    //正在加载时先取消加载状态
                    presenter.loadType = true;
                    onProgress(false);
                    onRefreshing(false);
                }else{
                    onToast("再按一次退出程序");
                    time = System.currentTimeMillis();
                }
            }else{
                // A second press within 3000 ms of the toast, e.g. 1200 ms later, finishes every
                // registered activity, this one included.
                for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                    if (AddActivityUtils.activity.get(i) != null) {
                        AddActivityUtils.activity.get(i).finish();
                    }
                }
            }
            // Each back key-down is consumed, so the system's default back never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
