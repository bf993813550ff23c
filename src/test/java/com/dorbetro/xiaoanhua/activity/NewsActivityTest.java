/*
 * Opens the article screen for an article id against the test backend and checks what it renders:
 * a numeric count, the title, an HTML body whose images load and open a dialog when tapped, and
 * the comments. It also checks that a relative image path in another article is resolved against
 * the backend. A second test posts a comment as a logged-in user and confirms it both as the last
 * list row and by reading the article back through the API. open waits for the title text, so
 * every check runs after the detail has loaded.
 */
package com.dorbetro.xiaoanhua.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.dorbetro.xiaoanhua.TestSupport.api;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private static NewsActivity open(String id) {
        // The backend must be up before the activity sends its request; its return value serves
        // below as the URL prefix of image sources.
        TestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("id", id);
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // A non-empty title is the sign that the detail response has been applied.
        TestSupport.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_news_title)).length() > 0);
        return a;
    }

    private static String text(NewsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsCountBodyImagesAndComments() throws Exception {
        NewsActivity a = open("2");
        // The count must be digits only, so any label or empty text fails.
        assertTrue(text(a, R.id.tv_news_num).matches("\\d+"));
        assertEquals("信用卡逾期一天会上征信吗", text(a, R.id.tv_news_title));
        assertTrue(text(a, R.id.tv_news_context).contains("本文介绍相关的基础知识与注意事项"));
        // screenText gathers all text on the screen, so the comment is found wherever its row
        // sits.
        assertTrue(TestSupport.screenText(a).contains("写得很清楚，谢谢分享"));

        TextView body = a.findViewById(R.id.tv_news_context);
        Spanned html = (Spanned) body.getText();
        // The body is set as a Spanned built from HTML, and the first ImageSpan stands for its
        // first image.
        ImageSpan image = html.getSpans(0, html.length(), ImageSpan.class)[0];
        assertEquals(TestSupport.backend() + "/static/a2_body.png", image.getSource());
        // The image loads asynchronously, and its drawable has zero width until then.
        TestSupport.idleUntil(() -> image.getDrawable().getBounds().width() > 0);
        // The ClickableSpan covering the image's range is what opens the enlarged image dialog.
        html.getSpans(html.getSpanStart(image), html.getSpanEnd(image), ClickableSpan.class)[0].onClick(body);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView shown = dialog.findViewById(R.id.iv_dialog);
        // The dialog's ImageView also fills asynchronously.
        TestSupport.idleUntil(() -> shown.getDrawable() != null);

        // A relative /static path is put under the site's host, and its image loads.
        Spanned relative = (Spanned) ((TextView) open("1").findViewById(R.id.tv_news_context)).getText();
        // Article 1's body holds a relative /static path, and the screen must prefix it with the
        // backend's host.
        ImageSpan relativeImage = relative.getSpans(0, relative.length(), ImageSpan.class)[0];
        assertEquals(TestSupport.backend() + "/static/a1_body.png", relativeImage.getSource());
        TestSupport.idleUntil(() -> relativeImage.getDrawable().getBounds().width() > 0);
    }

    @Test
    public void commentPostsAndBlankSendsNothing() throws Exception {
        // login returns the logged-in user's id, which is then checked against the stored comment.
        String uid = MainActivityTest.login();
        NewsActivity a = open("4");
        EditText input = a.findViewById(R.id.et_new_content);
        input.setText("   ");
        a.findViewById(R.id.bt_new_submit).performClick();
        // Whitespace counts as blank, so the loading bar stays hidden and no request is sent.
        assertEquals(View.GONE, a.findViewById(R.id.pb_loading).getVisibility());

        // The uid makes the text unique, so the wait below matches this comment and not an earlier
        // one on the same article.
        String words = "利息说得明白 " + uid;
        input.setText(words);
        a.findViewById(R.id.bt_new_submit).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_news_recycler);
        TestSupport.idleUntil(() -> rv.getChildCount() > 0 && words.equals(
                ((TextView) rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.item_news_content)).getText().toString()));
        // Reading the article back through the API shows the comment was stored last and under the
        // user's id.
        JsonArray comments = api("GET", "/api/article/detail?id=4").getAsJsonObject("list").getAsJsonArray("comment");
        JsonObject last = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(words, last.get("content").getAsString());
        assertEquals(uid, last.get("uid").getAsString());
    }
}
