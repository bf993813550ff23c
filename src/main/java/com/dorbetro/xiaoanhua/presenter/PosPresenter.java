/*
 * Checks a POS-machine application form and uploads it with two photos as one multipart request,
 * reporting every outcome through the Listener that the hosting activity implements. submit stops
 * at the first missing field with a toast, and only then builds the request. The user id comes
 * from the "jieBa" preferences. The call is registered with addCall so that destroy can cancel it.
 * Because destroy also clears the listener, both network callbacks return early once the screen is
 * gone. Picked images go through getImagePath and displayImage, which sends an existing file to
 * onSuccess and otherwise shows a toast.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: POS机申请
 */
public class PosPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    public PosPresenter(AppCompatActivity activity) {
        super(activity);
        // The hosting activity must implement Listener, or this cast throws ClassCastException
        // when the presenter is built.
        listener = (Listener) activity;
        // These are the same preferences from which submit reads the user id under the key "id".
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("POS机申请");
    }

    @Override
    public void destroy() {
        // Pending calls are cancelled before the listener is cleared, and the callbacks treat a
        // null listener as "screen destroyed".
        finishCalls();
        listener = null;
    }

    public void submit(String name, String idcard, String address, String meName, String mobile, File file1, File file2) {
        // Fields are checked in form order and only the first gap is reported: with name "" and
        // idcard "" the only toast is "请输入姓名". A value of only spaces is not empty for
        // TextUtils.isEmpty and passes.
        if (TextUtils.isEmpty(name)) {
            listener.onToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            listener.onToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            listener.onToast("请输入地址");
            return;
        }
        if (TextUtils.isEmpty(meName)) {
            listener.onToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            listener.onToast("请输入联系电话");
            return;
        }
        if (file1 == null) {
            listener.onToast("请上传正面照片");
            return;
        }
        if (file2 == null) {
            listener.onToast("请上传反面照片");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // With no stored id the uid is sent as "" and the request still goes out.
        map.put("uid", sp.getString("id", ""));
        map.put("username", name);
        map.put("idcard_num", idcard);
        map.put("address", address);
        map.put("mename", meName);
        map.put("iphone", mobile);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("file1", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1));
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("file2", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2));
        Call<ResponseBody> call = RetrofitHelper.getApi().pos(map, part1, part2);
        // Registering the call lets finishCalls in destroy cancel it.
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (listener == null) return;
                listener.onProgress(false);
                ResponseBody body = response.body();
                // Retrofit gives a null body for a non-2xx response, so the progress view is
                // hidden but no toast appears.
                if (body == null) return;
                try {
                    JSONObject json = new JSONObject(body.string());
                    // getString also turns a numeric code 0 into "0", so both forms count as
                    // success.
                    if ("0".equals(json.getString("code"))) {
                        listener.onToast("提交成功");
                    } else {
                        listener.onToast(json.getString("msg"));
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

    public void displayImage(String path) {
        // A null or empty path, or one pointing to a file that does not exist, gives the failure
        // toast.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            listener.onSuccess(new File(path));
        } else {
            listener.onToast("获取图片失败");
        }
    }

    public void handleImageOnKitKat(Intent data) {
        // getImagePath, inherited from BasePresenter, resolves the picked image, and the flag
        // selects the KitKat-or-later branch.
        displayImage(getImagePath(data, true));
    }

    public void handleImageBeforeKitKat(Intent data) {
        displayImage(getImagePath(data, false));
    }

    public interface Listener {
        void setToolbar(String title);

        void onToast(String content);

        void onProgress(boolean visible);

        void onSuccess(File file);
    }
}
