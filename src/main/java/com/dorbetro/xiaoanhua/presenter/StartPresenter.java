/*
 * Start-screen logic: init asks the activity to request permissions, and isLogin waits three
 * seconds before routing to the guide on first launch or to the main screen afterwards, using a
 * boolean flag kept in the "pager" preferences.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class StartPresenter extends BasePresenter {
    private Listener listener;
    private SharedPreferences sp;
    private static final String SP_PAGER = "pager";
    private SharedPreferences pager;


    public StartPresenter(AppCompatActivity activity) {
        super(activity);
        this.listener = (Listener) activity;
        pager = activity.getSharedPreferences(SP_PAGER, Context.MODE_PRIVATE);
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.getPermissions();
    }

    public void isLogin() {

        // new Handler() binds to the calling thread's Looper, so isLogin needs a thread that has
        // one, such as the main thread; destroy does not remove this runnable, so it checks
        // listener for null before use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is stored under the key "true"; it is written before goGuide, so the
                // guide appears only on the first launch.
                boolean guideShown = pager.getBoolean("true", false);
                if (guideShown) {
                    if (listener != null) listener.goMain();
                } else {
                    SharedPreferences.Editor edit = pager.edit();
                    edit.putBoolean("true", true);
                    edit.apply();
                    if (listener != null) listener.goGuide();
                }
            }
        }, 3000);
    }

    @Override
    public void destroy() {
        listener = null;
    }

    public interface Listener {
        void goMain();

        void goGuide();

        void getPermissions();
    }
}
