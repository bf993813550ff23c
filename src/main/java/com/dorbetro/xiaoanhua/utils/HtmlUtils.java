/*
 * Renders HTML strings into a TextView through the HtmlText library. The four-argument load makes
 * links tappable, fetches embedded images as bitmaps with Glide through ZHtmlImageLoader capped at
 * maxWidth, and forwards image and link taps to an optional Listener. The two-argument load
 * renders the markup with none of that. Both return without touching the view when the content is
 * null or empty or the view is null.
 */
package com.dorbetro.xiaoanhua.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorbetro.xiaoanhua.base.BaseApplication;

import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

public class HtmlUtils {

    public static void load(String content, TextView textView, int maxWidth, Listener listener) {
        if (TextUtils.isEmpty(content) || textView == null) {
            return;
        }

        // Without a movement method the TextView ignores taps on clickable spans, so the Listener
        // would never be called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        HtmlText.from(content)
                .setImageLoader(new ZHtmlImageLoader(maxWidth))
                .setOnTagClickListener(getClick(listener))
                .into(textView);
    }

    /**
     * No movement method is set here, so links respond to taps only if the view already has one.
     */
    public static void load(String content, TextView textView) {
        if (TextUtils.isEmpty(content) || textView == null) {
            return;
        }

        HtmlText.from(content).into(textView);
    }

    /**
     * A null listener is allowed: the wrapper checks it on every tap and then drops the event.
     */
    private static OnTagClickListener getClick(final Listener listener) {
        OnTagClickListener click = new OnTagClickListener() {

            @Override
            public void onImageClick(Context context, List<String> imageUrlList, int position) {
                if (listener != null) {
                    listener.onImageClick(context, imageUrlList,position);
                }
            }

            @Override
            public void onLinkClick(Context context, String url) {
                if (listener != null) {
                    listener.onLinkClick(context, url);
                }
            }
        };
        return click;
    }

    public interface Listener {
        void onImageClick(Context context, List<String> imageUrlList, int position);

        void onLinkClick(Context context, String url);
    }

    private static class ZHtmlImageLoader implements HtmlImageLoader {
        private int maxWidth;

        ZHtmlImageLoader(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        @Override
        public void loadImage(String url, final Callback callback) {
            // Glide is tied to the application context rather than to the view's activity, and
            // only onResourceReady is overridden, so the callback is reached only when a bitmap
            // actually loads.
            Glide.with(BaseApplication.getContext())
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            callback.onLoadComplete(resource);
                        }

                    });
        }

        /**
         * Both drawables are null, so no placeholder or error image is supplied while a picture
         * loads or after it fails.
         */
        @Override
        public Drawable getDefaultDrawable() {
            return null;
        }

        @Override
        public Drawable getErrorDrawable() {
            return null;
        }

        @Override
        public int getMaxWidth() {
            return maxWidth;
        }

        @Override
        public boolean fitWidth() {
            return false;
        }
    }
}
