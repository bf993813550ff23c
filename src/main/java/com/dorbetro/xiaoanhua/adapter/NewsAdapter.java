/*
 * Binds each comment to an item_list_news row: its content is rendered as HTML into a TextView
 * through HtmlUtils, and its time is set. Content containing "http" is rewritten by escapeImg and
 * loaded with a maximum width of the screen minus two margins, with this adapter as the listener.
 * Other content has its <br/> tags removed and is loaded without a width or listener. As the
 * listener, the adapter opens a tapped image in a dialog and ignores link taps.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.entity.NewsEntity;
import com.dorbetro.xiaoanhua.utils.HtmlUtils;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsEntity.list.comment,BaseViewHolder> implements HtmlUtils.Listener{

    public NewsAdapter(@Nullable List<NewsEntity.list.comment> data) {
        super(R.layout.item_list_news,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity.list.comment item) {

        TextView textView = helper.getView(R.id.item_news_content);
        String content = item.getContent();
        if(!TextUtils.isEmpty(content)){
            //对加载内容判断是否有网络图片,再单独处理
            if(content.contains("http")){
                // The check is a plain substring test, so any content containing "http" takes this
                // path, whether or not it holds an image.
                String replace = escapeImg(content);
                HtmlUtils.load(replace.trim(),textView,getMaxWidth(),this);
            }else {
                String replace = content.replace("<br/>", "");
                HtmlUtils.load(replace.trim(),textView);
            }
        }

        String time = item.getCreat_time();
        if(!TextUtils.isEmpty(time)){
            helper.setText(R.id.item_news_time,time);
        }
    }

    /**
     * Removes backslash escapes from slashes, quotes before src, and after jpg and png, and puts
     * two line breaks before every <img tag. The jpg"> sequence is swapped to a marker and back,
     * so it comes out unchanged, and # becomes a comma. Empty or null input is returned as it is.
     */
    private String escapeImg(String s) {
        if(!TextUtils.isEmpty(s)){
            return s.replace("<img","html1")
                    .replace("jpg\">","html2")
                    .replace("html1","<br\\/><br\\/><img")
                    .replace("html2","jpg\">")
                    .replace("src=\\","src=")
                    .replace("\\/\\/","//")
                    .replace("\\/","/")
                    .replace("jpg\\","jpg")
                    .replace("#",",")
                    .replace("png\\", "png");
        }
        return s;
    }

    /**
     * For example, on a screen 1080 pixels wide where x28 resolves to 20 px, the result is 1080 -
     * 40 = 1040.
     */
    private int getMaxWidth() {
        Resources mResources = BaseApplication.getContext().getResources();
        int margin = mResources.getDimensionPixelSize(R.dimen.x28);
        int outMargin = 2 * margin;
        DisplayMetrics dm = mResources.getDisplayMetrics();
        return dm.widthPixels - outMargin;
    }

    @Override
    public void onImageClick(Context context, List<String> list, int i) {
        // Shows the image at index i of list, loaded by Glide into the dialog_image layout, in an
        // AlertDialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image,null);
        ImageView imageView = view.findViewById(R.id.iv_dialog);
        Glide.with(context).load(list.get(i)).into(imageView);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view).show();
    }

    @Override
    public void onLinkClick(Context context, String s) {

    }
}
