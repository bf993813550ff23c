/*
 * Intro pager that shows three full-size images, with a marker image that moves along under them
 * and a skip control. onCreate builds one ImageView per drawable into list and hands that list to
 * an inner PagerAdapter. An inner page listener shifts the marker by its own width per page and
 * shows the skip control on the last page. Tapping the skip control opens MainActivity and
 * finishes this screen.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.vp_guide_pager)
    ViewPager viewPager;//滑动控件
    @BindView(R.id.vp_iv_jump)
    ImageView jump;//跳过
    @BindView(R.id.vp_iv_green)
    ImageView green;//动图选择框

    /**
     * The number of entries here sets the page count, the number of built image views and which
     * index counts as last, so adding a drawable adds a page with no other change.
     */
    private int[] img = new int[]{R.drawable.guide_icon_yi,R.drawable.guide_icon_er,R.drawable.guide_icon_san};
    /**
     * One view per page, built once in onCreate and reused by the adapter for add and remove.
     */
    private List<View> list = new ArrayList<View>();
    private int currentPage;//页卡当前位置
    /**
     * Marker width in pixels; 0 until the first draw, so a page change before then moves the
     * marker by 0.
     */
    private int kuan;//动图选择框宽度

    public static void open(Context context){
        context.startActivity(new Intent(context,GuidePageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guidepage);
        super.onCreate(savedInstanceState);

        //添加图片
        for (int anImg : img) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(anImg);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            list.add(imageView);
        }

        //获取动图选择框的宽度
        green.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {//绘制的时候回调
                kuan = green.getWidth();
                // Returning true lets the draw go ahead; the listener is never removed, so the
                // width is read again on every frame.
                return true;//继续绘制
            }
        });

        viewPager.addOnPageChangeListener(new OnPageChange());//设置事件监听

        //viewPager的PagerAdapter适配器
        PagerAda pagerAda = new PagerAda();
        viewPager.setAdapter(pagerAda);
    }

    //viewPager的PagerAdapter适配器
    class PagerAda extends PagerAdapter{

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page's key object is the view itself, as instantiateItem returns it.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        //实例化view
        @Override
        public Object instantiateItem(View container, int position) {
            //ViewPage的Item
            ((ViewPager) container).addView(list.get(position));
            //添加页卡
            return list.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(list.get(position));//删除页卡
        }
    }

    //滑动ViewPager
    class OnPageChange implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            //页卡滑动之后动图选择框移动
            TranslateAnimation translateAnimation = new TranslateAnimation(kuan*currentPage,kuan*position,0,0);
            // A 1 ms duration makes the jump look instant, and setFillAfter keeps the marker at
            // the end position after the animation.
            translateAnimation.setDuration(1);
            translateAnimation.setFillAfter(true);//动画结束的停留位置
            green.startAnimation(translateAnimation);//开始动画
            // The skip control is shown on the last page and hidden only when leaving the last
            // page, so moves between earlier pages leave its visibility unchanged.
            if (position == img.length - 1){//页卡滑到最后一页显示进入按钮
                jump.setVisibility(View.VISIBLE);
            }else if (currentPage == img.length - 1){//页卡滑到不是最后一页隐藏进入按钮
                jump.setVisibility(View.GONE);
            }
            // Saved after the checks above, because they need the page being left.
            currentPage = position;//位置替换
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // Opens the main screen and finishes this one, so Back does not return to the intro.
            case R.id.vp_iv_jump://跳过加载
                MainActivity.open(this);
                finish();
                break;
        }
    }

    @Override
    public void setListener() {
        jump.setOnClickListener(this);
    }
}
