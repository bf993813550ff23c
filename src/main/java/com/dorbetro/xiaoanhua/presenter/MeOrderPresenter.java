/*
 * Sets the orders screen title and asks the host activity to load its default fragment; nothing
 * here starts a request, so destroy only cancels what BasePresenter tracks and nulls the listener.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.support.v7.app.AppCompatActivity;

/**
 * 描述: 我的订单
 */
public class MeOrderPresenter extends BasePresenter {

    private Listener listener;


    public MeOrderPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
    }

    @Override
    public void init() {
        listener.setToolbar("我的订单");

        listener.defaultLoadFragment();
    }


    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }

    public interface Listener{
        void setToolbar(String title);
        void defaultLoadFragment();
    }

}
