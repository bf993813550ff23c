/*
 * Drives a registration screen: it checks the phone number, password and verification code typed
 * by the user, sends them with a location string to the server, and reports results through the
 * Listener that the hosting activity implements. sendCode makes a local random code, asks the
 * server to deliver it to the mobile number, and on success starts a background thread that counts
 * the static time field down once a second, posting messages to handler so the button label
 * updates on the handler's thread. registerUser submits only when the typed code equals that
 * stored code. init starts location updates that keep replacing the default address string.
 * destroy cancels calls, drops the listener, clears handler messages and stops location updates.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;
    /**
     * Seconds left in the resend countdown; it is static, so every instance shares it, and it goes
     * back to 60 only when the handler gets message 2.
     */
    private static int time = 60;
    /**
     * Code made by the last sendCode call; it is null until then, so registerUser rejects any
     * input typed before a code was requested.
     */
    private String Code;
    private Location location;
    private LocationManager locationManager;
    /**
     * Location sent with registration; it starts as a fixed city name and getAddress overwrites it
     * whenever a fix arrives.
     */
    String address = "广州";
    /**
     * Built without a Looper argument, so it binds to the thread that constructs the presenter;
     * message 1 shows the countdown label, message 2 re-enables the button.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // time is read when the message is handled, not when it was sent, so the label
                    // shows the count current at that moment.
                    if (listener != null) listener.setSendCodeClickable(false, "重新发送(" + RegisterPresenter.time + ")");
                    break;
                case 2:
                    if (listener != null) listener.setSendCodeClickable(true, "获取验证码");
                    // Resetting here lets the next successful sendCode count down from 60 again.
                    RegisterPresenter.time = 60;
                    break;
            }
        }
    };

    public RegisterPresenter(AppCompatActivity activity) {
        super(activity);
        // The cast throws ClassCastException if the activity does not implement Listener.
        this.listener = (Listener) activity;
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("注册");
        locationInit();
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
        // Drops queued countdown messages so none are handled after the listener is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (locationManager != null) locationManager.removeUpdates(locationListener);
    }

    /**
     * When isClick is false the call does nothing; the fields are checked in the order mobile,
     * password, code, and the first empty one stops the call with its own toast.
     */
    public void registerUser(boolean isClick, String mobile, String password, String yzm) {
        if (!isClick) {
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            listener.onToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            listener.onToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            listener.onToast("请输入验证码");
            return;
        }

        // The typed code is compared with the one made locally in sendCode; while Code is null
        // this test always fails.
        if (!yzm.equals(this.Code)) {
            listener.onToast("验证码错误");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        // address holds the latest geocoding result, or the starting city name if no fix has been
        // geocoded.
        params.put("location", address);
        params.put("code", yzm);


        final Call<ResponseBody> call = RetrofitHelper.getApi().register(params);
        // Handed to the base class before enqueueing; destroy later calls finishCalls.
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The answer can arrive after destroy has set listener to null, so the callback
                // stops before touching the screen.
                if (listener == null) return;
                listener.onProgress(false);
                ResponseBody body = response.body();
                if (body == null) return;
                try {
                    JSONObject data = new JSONObject(body.string());
                    int code = data.getInt("code");
                    // A code of 0 moves to the login screen; any other code shows the server's msg
                    // text. A body that is not valid JSON is only printed, with the progress
                    // already hidden.
                    if (code == 0) {
                        listener.goLogin();
                    } else {
                        String msg = data.getString("msg");
                        listener.onToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (listener == null) return;
                listener.onToast("网络异常");
                listener.onProgress(false);
            }
        });

    }

    public void sendCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            listener.onToast("请输入手机号码");
            return;
        }
        // Each tap replaces the stored code, so only the code from the latest request passes
        // registerUser.
        Code = randomCode();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", Code);

        final Call<ResponseBody> call = RetrofitHelper.getApi().sendCode(params);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (listener == null) return;
                listener.onProgress(false);
                ResponseBody body = response.body();
                if (body == null) return;

                try {
                    JSONObject data = new JSONObject(body.string());
                    String msg = data.getString("msg");
                    // Here code is read as a string and compared with "0", while registerUser
                    // reads it as an int.
                    String code = data.getString("code");
                    if ("0".equals(code)) {
                        listener.setSendCodeClickable(false, "重新发送(" + RegisterPresenter.time + ")");
                        // Starting at 60, the loop posts message 1, sleeps one second and
                        // decrements, giving 60 label updates for 60 down to 1; when time reaches
                        // 0 the loop ends and message 2 re-enables the button.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (RegisterPresenter.time > 0) {
                                    handler.sendEmptyMessage(1);
                                    if (RegisterPresenter.time <= 0)
                                        break;
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    RegisterPresenter.time--;
                                }
                                handler.sendEmptyMessage(2);
                            }
                        }).start();
                    } else {
                        listener.onToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (listener == null) return;
                listener.onToast("网络异常");
                listener.onProgress(false);
            }
        });

    }

    //获取定位
    private String lastKnowLoc = "中国";
    /**
     * Shared by the GPS and network requests; each new fix replaces location and re-geocodes it
     * into address, and the status and provider callbacks do nothing.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            //当位置改变时返回
            if (loc != null) {
                location = loc;
                address = getAddress(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Tries GPS first, then the network provider; each helper returns true only when a cached fix
     * exists, which is geocoded at once. Any exception, such as one from a missing location
     * permission, is swallowed and address keeps its current value.
     */
    private void locationInit() {
        try {
            //1.获取系统服务LOCATION_SERVICE
            locationManager = (LocationManager) BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
            //2.获取Location Provider

                /*
                    依次按照 GPS模块 -> 网络模块 获取经纬度
                 */
            if (locationInitByGPS())
                address = getAddress(location.getLatitude(), location.getLongitude());
            else if (locationInitByNETWORK())
                address = getAddress(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
        }
    }

    //GPS模块初始化
    private boolean locationInitByGPS() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            /*
                第二个参数表示每隔多长时间更新一次位置,单位是毫秒
                第三个参数表示隔多少米定位一次,单位是米.
                此方法需要权限！！！ 没有权限报异常
             */
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
            //获取最后一次知道的位置
            //LocationProvider的最后一次定位结果
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Updates stay registered even when this returns false, so locationListener can still
            // fill address later, and locationInit then goes on to try the network provider too.
            return location != null;
        }
        return false;
    }

    //网络模块初始化
    private boolean locationInitByNETWORK() {
        // Same steps as the GPS path, using the network provider.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location != null;
        }
        return false;
    }


//根据经纬度转换省市区

    private String getAddress(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        // Asks the Geocoder for at most one result for the given coordinates.
        geocoder = new Geocoder(BaseApplication.getContext(), Locale.getDefault());
        // 创建一个Geocoder对象
        try {
            // 这里的方法通过经纬度获取到了当前位置
            // 如果获取到了结果 进行如下的处理
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String data = address.toString();
                // The text is cut out of Address.toString: the first part is what follows the
                // first 1:" up to the next quote, the second is what follows feature= up to the
                // next comma, and the two are joined.
                int cityMarkerLength = "1:\"".length();
                int startCity = data.indexOf("1:\"") + cityMarkerLength;
                int endCity = data.indexOf("\"", startCity);
                String city = data.substring(startCity, endCity);
                int placeMarkerLength = "feature=".length();
                int startPlace = data.indexOf("feature=") + placeMarkerLength;
                int endPlace = data.indexOf(",", startPlace);
                String place = data.substring(startPlace, endPlace);
                // Shows the result as a toast, so a toast also appears on each location update
                // that resolves.
                if (listener != null) listener.onToast(city+place);
                return city + place;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when there are no results or any step throws, for example a substring call
        // failing because a marker was not found.
        return lastKnowLoc;
    }


    /**
     * Callbacks the hosting activity implements; setSendCodeClickable receives the enabled flag
     * and the text for the send-code button.
     */
    public interface Listener {
        void setToolbar(String title);

        void onToast(String s);

        void onProgress(boolean isProgress);

        void goLogin();

        void setSendCodeClickable(boolean clickable, String time);
    }
}
