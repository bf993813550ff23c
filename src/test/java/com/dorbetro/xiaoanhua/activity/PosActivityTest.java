package com.dorbetro.xiaoanhua.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.dorbetro.xiaoanhua.utils.PathUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PosActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PosActivity pos;

    @Before
    public void open() {
        TestSupport.backend();
        pos = Robolectric.buildActivity(PosActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) pos.findViewById(id)).setText(text);
    }

    private void fill(String name, String address) {
        type(R.id.et_pos_name, name);
        type(R.id.et_pos_id, "110101199003074512");
        type(R.id.et_pos_me, "联系人" + name);
        type(R.id.et_pos_call, "13911112222");
        type(R.id.et_pos_address, address);
    }

    /** Logs a fresh user in the way a user does: 提交 -> LoginActivity(type 2) -> result 2 back here. */
    private void login(String mobile) throws Exception {
        HashMap<String, Object> user = new HashMap<>();
        user.put("username", mobile);
        user.put("password", "pw1234");
        RetrofitHelper.getApi().register(user).execute();
        pos.findViewById(R.id.et_pos_submit).performClick();
        ShadowActivity.IntentForResult gate = shadowOf(pos).getNextStartedActivityForResult();
        Activity login = Robolectric.buildActivity(LoginActivity.class, gate.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_call)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pw1234");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.idleUntil(login::isFinishing);
        shadowOf(pos).receiveResult(gate.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    private static byte[] png(String name) throws Exception {
        try (InputStream in = new URL(TestSupport.backend() + "/static/" + name + ".png").openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps a photo slot and picks the given entry of the 拍照 / 从相册中获取 menu. */
    private Intent pick(int slot, int item) {
        pos.findViewById(slot).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, item);
        return shadowOf(pos).getNextStartedActivityForResult().intent;
    }

    @Test
    public void submitWithNobodyLoggedInOpensLoginAndSendsNothing() {
        fill("王五", "北京市");
        pos.findViewById(R.id.et_pos_submit).performClick();
        ShadowActivity.IntentForResult next = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, next.intent.getIntExtra("type", 0));
        assertEquals(2, next.requestCode);
        assertEquals(View.GONE, pos.findViewById(R.id.pb_loading).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFieldOrPhotoToasts() throws Exception {
        login("13700000801");
        fill("赵六", "");
        pos.findViewById(R.id.et_pos_submit).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pos_address, "北京市");
        pos.findViewById(R.id.et_pos_submit).performClick();
        assertEquals("请上传正面照片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pos.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void applicationWithGalleryAndCameraPhotosIsStoredAndListedInMyOrders() throws Exception {
        login("13700000802");
        fill("孙七", "上海市浦东新区");

        // Front: the gallery answers with a content uri, which is copied to a file.
        Intent gallery = pick(R.id.iv_bt_pos_zheng, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/41");
        byte[] front = png("front"), back = png("back");
        ShadowContentResolver resolver = Shadow.extract(app.getContentResolver());
        resolver.registerInputStream(picked, new ByteArrayInputStream(front));
        shadowOf(pos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.GONE, pos.findViewById(R.id.iv_bt_pos_zheng).getVisibility());
        assertEquals(View.VISIBLE, pos.findViewById(R.id.iv_pos_zheng).getVisibility());
        TestSupport.idleUntil(() -> ((ImageView) pos.findViewById(R.id.iv_pos_zheng)).getDrawable() != null);

        // Back: the camera writes the photo where EXTRA_OUTPUT points (under the capture folder).
        Intent camera = pick(R.id.iv_bt_pos_fan, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(back);
        }
        assertTrue(new File(PathUtils.getIFCameraPath(), output.getLastPathSegment()).exists());
        shadowOf(pos).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.GONE, pos.findViewById(R.id.iv_bt_pos_fan).getVisibility());
        assertEquals(View.VISIBLE, pos.findViewById(R.id.iv_pos_fan).getVisibility());
        TestSupport.idleUntil(() -> ((ImageView) pos.findViewById(R.id.iv_pos_fan)).getDrawable() != null);

        pos.findViewById(R.id.et_pos_submit).performClick();
        TestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // My orders, POS tab: the application is listed; its row opens the detail screen.
        MeOrderActivity orders = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        orders.findViewById(R.id.bt_order_pos).performClick();
        TestSupport.idleUntil(() -> TestSupport.screenText(orders).contains("孙七"));
        RecyclerView list = orders.findViewById(R.id.rv_order_pos);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPosDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // What the stand-in holds under that id: the five fields and both files.
        String pid = detail.getStringExtra("id");
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.backend() + "/api/pos/getDetail?pid=" + pid).openConnection();
        JSONObject stored = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("list");
        assertEquals("孙七|110101199003074512|上海市浦东新区|联系人孙七|13911112222", stored.getString("username") + "|"
                + stored.getString("idcard_num") + "|" + stored.getString("address") + "|" + stored.getString("mename") + "|" + stored.getString("iphone"));
        JSONArray files = stored.getJSONArray("files");
        assertEquals("file1", files.getJSONObject(0).getString("field"));
        assertEquals(front.length, files.getJSONObject(0).getInt("size"));
        assertEquals("file2", files.getJSONObject(1).getString("field"));
        assertEquals(back.length, files.getJSONObject(1).getInt("size"));

        Activity details = Robolectric.buildActivity(OrderPosDetailsActivity.class, detail).setup().get();
        TestSupport.idleUntil(() -> TestSupport.screenText(details).contains("孙七"));
        String shown = TestSupport.screenText(details);
        assertTrue(shown, shown.contains("申请人\n孙七\n身份证号\n110101199003074512\n联系人\n联系人孙七\n联系电话\n13911112222\n地址\n上海市浦东新区\n"));
    }
}
