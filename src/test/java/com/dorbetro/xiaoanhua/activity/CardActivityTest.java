package com.dorbetro.xiaoanhua.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    /** FileProvider keeps the roots of its first use, and Robolectric gives each test its own folders. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Picks an entry of the photo menu and returns the request it starts. */
    private static Intent pick(CardActivity a, int item) {
        a.findViewById(R.id.iv_card_add_img).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, item);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The screen's editor, once its page finishes loading, as its web view reports it. */
    private static RichEditor editor(CardActivity a) {
        RichEditor editor = a.findViewById(R.id.re_card_content);
        shadowOf(editor).getWebViewClient().onPageFinished(editor, shadowOf(editor).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return editor;
    }

    /** The image the editor was last told to insert, read back from its file. */
    private static File inserted(RichEditor editor) {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(editor).getLastEvaluatedJavascript(), call = "javascript:RE.insertImage('";
        assertTrue(js, js.startsWith(call));
        return new File(js.substring(call.length(), js.indexOf('\'', call.length())));
    }

    @Test
    public void postWithCameraAndGalleryImagesShowsInMyPostsAndOpens() throws Exception {
        String uid = MainActivityTest.login();
        MeCardActivity none = Robolectric.buildActivity(MeCardActivity.class).setup().get();
        TestSupport.idleUntil(() -> none.findViewById(R.id.tv_me_card_no_data).getVisibility() == View.VISIBLE);
        byte[] picture = TestSupport.http("GET", "/static/card.png");
        ActivityController<CardActivity> screen = Robolectric.buildActivity(CardActivity.class).setup();
        CardActivity a = screen.get();
        RichEditor editor = editor(a);
        View ok = a.findViewById(R.id.et_card_ok);
        ok.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        String name = "我的提额经验 " + uid;
        ((EditText) a.findViewById(R.id.et_card_title)).setText(name);
        ok.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // The camera writes its shot to the file behind the uri it was handed; meanwhile the
        // screen is recreated, as on low memory.
        Intent camera = pick(a, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
            out.write(picture);
        }
        a = screen.recreate().get();
        editor = editor(a);
        ok = a.findViewById(R.id.et_card_ok);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        File shot = inserted(editor);
        assertArrayEquals(picture, Files.readAllBytes(shot.toPath()));

        // The gallery hands back a content uri; the picture is copied into the app's folder.
        Intent gallery = pick(a, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(picture));
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(chosen));
        File copy = inserted(editor);
        assertNotEquals(shot, copy);
        assertArrayEquals(picture, Files.readAllBytes(copy.toPath()));

        // The editor reports its body with both images, as its web view would.
        editor.setHtml("<p>每月按时还款</p><img src=\"" + shot + "\" alt=\"image\" style=\"max-width:100%\"><img src=\"" + copy + "\" alt=\"image\">");
        ok.performClick();
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // My posts lists it alone (others have posts too), and its row opens it.
        RecyclerView mine = Robolectric.buildActivity(MeCardActivity.class).setup().get().findViewById(R.id.rv_me_card);
        TestSupport.idleUntil(() -> mine.getChildCount() > 0);
        assertEquals(1, mine.getChildCount());
        assertEquals(name, ((TextView) mine.getChildAt(0).findViewById(R.id.item_me_card_name)).getText().toString());
        mine.getChildAt(0).performClick();
        TextView body = Robolectric.buildActivity(NewsActivity.class, TestSupport.nextStarted()).setup().get().findViewById(R.id.tv_news_context);
        TestSupport.idleUntil(() -> body.getText().toString().contains("每月按时还款"));
        ImageSpan[] images = ((Spanned) body.getText()).getSpans(0, body.getText().length(), ImageSpan.class);
        assertEquals(shot.getPath(), images[0].getSource());
        TestSupport.idleUntil(() -> images[0].getDrawable().getBounds().width() > 0);
    }
}
