/*
 * Drives the POS application form under Robolectric against the test backend. The tests fill its
 * five text fields, pass the login gate that a submit without a logged-in user opens, attach front
 * and back photos through the gallery and camera choices, and submit. The second test then follows
 * the saved application through My Orders to its detail screen and checks what the backend stored.
 * open builds a new activity before each test, and loginAtTheGate must run after fill and before
 * any submit meant to reach validation, because the first submit only opens login.
 */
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;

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
        // Each test gets its own activity, so gate state and photos do not carry over.
        pos = Robolectric.buildActivity(PosActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) pos.findViewById(id)).setText(text);
    }

    private void fill(String name, String address) {
        type(R.id.et_pos_name, name);
        // The id number and phone are fixed, and the contact is derived from the name, so the
        // detail screen's text can be matched exactly.
        type(R.id.et_pos_id, "110101199003074512");
        type(R.id.et_pos_me, "联系人" + name);
        type(R.id.et_pos_call, "13911112222");
        type(R.id.et_pos_address, address);
    }

    /** 提交 with nobody logged in opens LoginActivity(type 2) for result 2 and sends nothing; a fresh user logs in there. */
    private void loginAtTheGate() throws Exception {
        // Only the mobile is needed, because logging in through LoginActivity stores the id
        // itself.
        String mobile = TestSupport.newUser()[1];
        pos.findViewById(R.id.et_pos_submit).performClick();
        ShadowActivity.IntentForResult gate = shadowOf(pos).getNextStartedActivityForResult();
        // Class name, "type" extra and request code are joined into one string, so a failure shows
        // all three; here they are LoginActivity, 2 and 2.
        assertEquals(LoginActivity.class.getName() + " 2 2", gate.intent.getComponent().getClassName() + " "
                + gate.intent.getIntExtra("type", 0) + " " + gate.requestCode);
        assertEquals(View.GONE, pos.findViewById(R.id.pb_loading).getVisibility());
        // No toast shows even when a field is empty, so the login check runs before field
        // validation, and nothing is sent.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Built from the gate's intent, so the login screen gets type 2 as it would in the app.
        Activity login = Robolectric.buildActivity(LoginActivity.class, gate.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_call)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pw1234");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.idleUntil(login::isFinishing);
        // Passing login's result code and intent back to the form mimics returning from the
        // activity started for result.
        shadowOf(pos).receiveResult(gate.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /** Taps a photo slot, picks 拍照 (0) or 从相册中获取 (1), and returns the intent started for the result. */
    private Intent pick(int slot, int item) {
        // Each photo slot opens a two-item dialog, and the chosen item decides which intent is
        // started.
        pos.findViewById(slot).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        return shadowOf(pos).getNextStartedActivityForResult().intent;
    }

    private void assertShown(int placeholder, int preview) {
        assertEquals(View.GONE, pos.findViewById(placeholder).getVisibility());
        assertEquals(View.VISIBLE, pos.findViewById(preview).getVisibility());
        // The preview's drawable is set asynchronously, so the check waits for it.
        TestSupport.idleUntil(() -> ((ImageView) pos.findViewById(preview)).getDrawable() != null);
    }

    @Test
    public void missingFieldOrPhotoToasts() throws Exception {
        // The address is left empty so that validation has a field to reject.
        fill("赵六", "");
        loginAtTheGate();
        pos.findViewById(R.id.et_pos_submit).performClick();
        // Every other text field is filled, so the address is the one reported.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pos_address, "北京市");
        pos.findViewById(R.id.et_pos_submit).performClick();
        // With all text present, the first missing photo reported is the front one.
        assertEquals("请上传正面照片", ShadowToast.getTextOfLatestToast());
        // Rejected submits never show the loading bar.
        assertEquals(View.GONE, pos.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void applicationWithGalleryAndCameraPhotosIsStoredAndListedInMyOrders() throws Exception {
        fill("孙七", "上海市浦东新区");
        loginAtTheGate();
        // The backend's two images serve as photo content, and their byte counts are checked
        // against the stored files at the end.
        byte[] front = TestSupport.http("GET", "/static/front.png"), back = TestSupport.http("GET", "/static/back.png");

        // Front from the gallery: a content uri, copied to a file.
        Intent gallery = pick(R.id.iv_bt_pos_zheng, 1);
        // Item 1 asks for content by ACTION_GET_CONTENT, so the result comes back as a content
        // uri.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/41");
        // The shadow resolver serves the front bytes for this uri, so the screen reads a real
        // image when it copies it.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(front));
        // The gallery result carries the picked uri as its data.
        shadowOf(pos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertShown(R.id.iv_bt_pos_zheng, R.id.iv_pos_zheng);

        // Back from the camera: it writes where EXTRA_OUTPUT points (the capture folder).
        Intent camera = pick(R.id.iv_bt_pos_fan, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names its output uri in EXTRA_OUTPUT; writing the back bytes there
        // plays the camera's part.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(back);
        }
        // A camera result carries no data, so the screen must read the photo from the output uri
        // it chose.
        shadowOf(pos).receiveResult(camera, Activity.RESULT_OK, null);
        assertShown(R.id.iv_bt_pos_fan, R.id.iv_pos_fan);

        // All fields and both photos are present now, so this submit is sent and the wait ends on
        // the "提交成功" toast.
        pos.findViewById(R.id.et_pos_submit).performClick();
        TestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // My orders, POS tab lists it; the row opens the detail screen with its id.
        MeOrderActivity orders = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        // The POS tab is not the default, so the test switches to it before looking for the row.
        orders.findViewById(R.id.bt_order_pos).performClick();
        TestSupport.idleUntil(() -> TestSupport.screenText(orders).contains("孙七"));
        ((RecyclerView) orders.findViewById(R.id.rv_order_pos)).getChildAt(0).performClick();
        // The row's click starts OrderPosDetailsActivity with the order id in the "id" extra.
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPosDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // The stand-in holds both files under that id; the detail screen shows the five fields.
        JsonArray files = TestSupport.api("GET", "/api/pos/getDetail?pid=" + detail.getStringExtra("id")).getAsJsonObject("list").getAsJsonArray("files");
        // The front photo must be stored as field file1 and the back as file2, each with its
        // source's byte count; for the front this reads "file1 " followed by front.length.
        for (int i = 0; i < 2; i++) {
            JsonObject file = files.get(i).getAsJsonObject();
            assertEquals("file" + (i + 1) + " " + (i == 0 ? front : back).length, file.get("field").getAsString() + " " + file.get("size"));
        }
        // Built from the row's own intent, so the detail screen loads the same id.
        Activity details = Robolectric.buildActivity(OrderPosDetailsActivity.class, detail).setup().get();
        TestSupport.idleUntil(() -> TestSupport.screenText(details).contains("孙七"));
        // The screen text lists each label and its value on separate lines, in form order.
        assertTrue(TestSupport.screenText(details).contains("申请人\n孙七\n身份证号\n110101199003074512\n联系人\n联系人孙七\n"
                + "联系电话\n13911112222\n地址\n上海市浦东新区\n"));
    }
}
