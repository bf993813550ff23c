/*
 * Application class that keeps a static application context for code that has no Context of its
 * own, and installs MultiDex as early as possible.
 */
package com.dorbetro.xiaoanhua.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class BaseApplication extends Application {
    private static Context context;
    String rsa="YOUR_RSA_PRIVATE_KEY" ;
    String appId="YOUR_APP_ID";
    String secret="YOUR_APP_SECRET";
    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        context = getApplicationContext();


    }

    public static Context getContext() {
        return context;
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext so secondary dex classes can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

}
