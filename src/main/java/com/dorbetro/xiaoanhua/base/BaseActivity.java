/*
 * Base for activities that send every click to one handler. onCreate binds ButterKnife views and
 * then calls setListener, where subclasses register views with this activity as their
 * OnClickListener; onClick then forwards each click to widgetClick.
 */
package com.dorbetro.xiaoanhua.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 类名：BaseActivity.java
 * 介绍：Activity基础类实现点击事件形势
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The toast is static, so one instance is shared by all activities and a new message replaces
     * the shown one instead of queuing. It is built from the application context rather than from
     * an activity.
     */
    private static Toast toast;

    //页面起动
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses need to set their content view before calling super.onCreate, so that
        // ButterKnife.bind finds the views it binds.
        super.onCreate(savedInstanceState);
        //绑定注册框架
        ButterKnife.bind(this);
        //设置点击事件
        setListener();
    }

    //监听点击事件
    protected abstract void setListener();

    //定义抽象点击事件
    public abstract void widgetClick(View v);

    //实现点击事件
    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /*
    **toast方法
     */
    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (null == toast) {
                toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // Reusing the toast updates its text in place and shows it again.
                toast.setText(msg);
                toast.show();
            }
        }
    }

    /*
    **设置图片
    */
    public void setImg(ImageView relImage, int imgName) {
        relImage.setImageResource(imgName);
    }

    /*
   *设置文字颜色
   */
    public void setColor(TextView textView, int color) {
        // color is a color resource id, resolved through ContextCompat, not a raw ARGB value.
        textView.setTextColor(ContextCompat.getColor(this, color));
    }
}
