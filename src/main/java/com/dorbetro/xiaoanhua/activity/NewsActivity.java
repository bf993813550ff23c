/*
 * Shows one news item's detail page and lets the user post a comment on it. The page holds the
 * title, the view count, the HTML body and a comment list. onCreate creates a NewsPresenter with
 * this activity as its listener and calls init. The presenter then drives the screen through
 * setToolbar, onProgress, onToast and showView. showView cleans the body HTML and either hands it,
 * with a width limit, to HtmlUtils.load, which reports image and link taps back here, or renders
 * it directly. The comment adapter is built on the first showView and only refilled on later
 * calls.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.adapter.NewsAdapter;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.NewsEntity;
import com.dorbetro.xiaoanhua.presenter.NewsPresenter;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.dorbetro.xiaoanhua.utils.HtmlUtils;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements NewsPresenter.Listener, HtmlUtils.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_news_title)
    TextView title;
    @BindView(R.id.tv_news_num)
    TextView num;
    @BindView(R.id.tv_news_context)
    TextView content;
    @BindView(R.id.rv_news_recycler)
    RecyclerView recycler;
    @BindView(R.id.pb_loading)
    ProgressBar bar;
    @BindView(R.id.et_new_content)
    EditText edContent;
    @BindView(R.id.bt_new_submit)
    Button submit;

    /**
     * Created in onCreate and released in onDestroy; loading and comment submission both go
     * through it.
     */
    NewsPresenter presenter;
    //评论列表adapter
    NewsAdapter adapter;

    /**
     * Starts this screen with the news id under the "id" extra; a null context does nothing.
     */
    public static void open(Context context,String id){
        if (context!=null){
            Intent intent=new Intent();
            intent.putExtra("id",id);
            intent.setClass(context,NewsActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists when
        // BaseActivity's onCreate runs.
        setContentView(R.layout.activity_news);
        super.onCreate(savedInstanceState);
        presenter=new NewsPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {
        submit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            /*点击发表评论*/
            case R.id.bt_new_submit:
                // Inside this case the local String content hides the content TextView field. Text
                // that is empty after trimming is never sent.
                String content=edContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)){
                    presenter.submit(content);
                }
                break;
        }
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean visible) {
        bar.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * 新闻详情页数据分析及赋值
     * @param entity
     */
    @Override
    public void showView(NewsEntity entity) {

        // Nothing on the page is filled when the entity carries no list.
        final NewsEntity.list list=entity.getList();
        if (list!=null){
            /*显示新闻的基础数据*/
            title.setText(list.getTitle());
            // Appending "" turns the view count into text for setText.
            num.setText(list.getView()+"");
            final String sourceHtml=list.getContent();

            // Bodies with an src= attribute hold images and go through HtmlUtils.load with the
            // width limit from getMaxWidth. Bodies without one are rendered by Html.fromHtml after
            // their <br/> tags are stripped.
            if (sourceHtml.contains("src=")){
                /*图片前有网址*/
                if (sourceHtml.contains("http")){
                    // When the body contains "http", the image paths are taken as full URLs and
                    // are only unescaped.
                    String html=escapeImg(sourceHtml);
                    HtmlUtils.load(html.trim(),content,getMaxWidth(),this);
                }else{
                    // Otherwise each "/static" path is prefixed with RetrofitHelper.getHost()
                    // before unescaping, so relative image paths point at the server.
                    String html=escapeImg(sourceHtml.replace("/static",RetrofitHelper.getHost()+"/static"));
                    HtmlUtils.load(html.trim(),content,getMaxWidth(),this);
                }
            }else{
                String html=sourceHtml.replace("<br/>","");
                content.setText(Html.fromHtml(html));
            }

            /*显示新闻详情下边的评论列表*/
            ArrayList<NewsEntity.list.comment> comment = list.getComment();
            // The adapter and RecyclerView setup run once; later calls only replace the comment
            // data, so the item decoration is not added a second time.
            if (adapter==null){
                /*新闻评论列表*/
                adapter=new NewsAdapter(comment);
                // Vertical scrolling is turned off in the list's own layout manager, so the
                // comment list never scrolls by itself.
                LinearLayoutManager layoutManager=new LinearLayoutManager(this){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                /*RecyclerView让自己设置的属性生效*/
                recycler.setLayoutManager(layoutManager);
                // The spacing between comment rows comes from the x20 dimension.
                recycler.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL
                        ,getResources().getDimensionPixelSize(R.dimen.x20)));
                recycler.setItemAnimator(new DefaultItemAnimator());
                recycler.setAdapter(adapter);
            }else{
                /*刷新评论列表*/
                adapter.setNewData(comment);
            }

        }

    }

    private String escapeImg(String sourceHtml) {
        return !TextUtils.isEmpty(sourceHtml) ? sourceHtml.replace("<img","html1").replace("jpg\">","html2")
                .replace("html1","<img").replace("html2","jpg\">").replace("src=\\","src=")
                .replace("\\/\\/","//").replace("\\/","/").replace("jpg\\","jpg").replace("#",",") : sourceHtml;

    }

    /**
     * Computes the width available to inline images: the screen width minus the x28 padding on
     * each side. For example, 1080 px with a 40 px padding gives 1000.
     */
    private int getMaxWidth() {
        Resources resources = content.getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.x28);
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels - padding * 2;
    }

    /**
     * Installs the toolbar as the action bar with the given title and shows the up arrow, which
     * arrives as android.R.id.home in onOptionsItemSelected.
     */
    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow closes the page, and the item is still passed on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter.destroy runs only if onCreate got as far as creating the presenter.
        if (presenter!=null){
            presenter.destroy();
        }
    }

    /**
     * Each tap on an inline image opens a new dialog, and Glide loads the tapped image from
     * imagePaths at position into it.
     */
    @Override
    public void onImageClick(Context context, List<String> imagePaths, int position) {

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        final ImageView imageView = view.findViewById(R.id.iv_dialog);
        Glide.with(context).load(imagePaths.get(position)).into(imageView);
        new AlertDialog.Builder(context).setView(view).show();

    }

    @Override
    public void onLinkClick(Context context, String link) {

    }
}
