// Small stand-in for the me.wcy.htmltext library (not served by any registry), written from this app's calls.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders HTML into a TextView: images come through the HtmlImageLoader, image and link taps go
 * to the OnTagClickListener.
 */
public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter getter = imageLoader == null ? null : new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                return load(src, textView);
            }
        };
        // No tag handler is passed, so only the tags Android's Html parser knows are styled. The
        // library adds its own handling for further tags such as lists.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, getter, null));
        if (onTagClickListener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            final List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onTagClickListener.onImageClick(widget.getContext(), urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (final URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(link);
                int end = text.getSpanEnd(link);
                text.removeSpan(link);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onTagClickListener.onLinkClick(widget.getContext(), link.getURL());
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    /**
     * Returns a placeholder at once and swaps in the loaded bitmap (or the error drawable) when the
     * loader calls back, then lays the TextView's text out again if it still shows this image.
     */
    private Drawable load(String src, final TextView textView) {
        final ProxyDrawable proxy = new ProxyDrawable();
        proxy.show(imageLoader.getDefaultDrawable());
        imageLoader.loadImage(src, new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                if (bitmap == null) {
                    proxy.show(imageLoader.getErrorDrawable());
                } else {
                    Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int maxWidth = imageLoader.getMaxWidth();
                    if (maxWidth > 0 && (imageLoader.fitWidth() || width > maxWidth)) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    drawable.setBounds(0, 0, width, height);
                    proxy.inner = drawable;
                    proxy.setBounds(0, 0, width, height);
                }
                CharSequence text = textView.getText();
                if (text instanceof Spanned) {
                    for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class)) {
                        if (span.getDrawable() == proxy) {
                            textView.setText(text);
                            break;
                        }
                    }
                }
            }
        });
        return proxy;
    }

    private static class ProxyDrawable extends Drawable {
        Drawable inner;

        void show(Drawable drawable) {
            inner = drawable;
            if (drawable == null) {
                setBounds(0, 0, 0, 0);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                setBounds(drawable.getBounds());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) {
                inner.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (inner != null) {
                inner.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
