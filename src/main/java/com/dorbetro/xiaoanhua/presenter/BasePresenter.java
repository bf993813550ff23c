/*
 * Base for the presenters. It holds the host activity or fragment and collects Retrofit calls so
 * that a subclass's destroy can cancel them all through finishCalls. It also offers two helpers: a
 * random four-digit code, and a readable file path for an image Uri picked from the gallery.
 * Subclasses register each call with addCall before enqueueing it and call finishCalls from
 * destroy. getImagePath tries a DocumentsContract lookup, a file-scheme path or a content query.
 * If none of these gives a readable path, it copies the image into the directory from
 * PathUtils.getIFCameraPath.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import retrofit2.Call;

/**
 * 描述: presenter基类，保存宿主并在销毁时取消未完成的请求
 */
public abstract class BasePresenter {

    /**
     * Only one of activity and fragment is set, by whichever constructor ran; getActivity prefers
     * activity.
     */
    private AppCompatActivity activity;
    private Fragment fragment;
    /**
     * Finished calls stay in the list until finishCalls clears it.
     */
    private ArrayList<Call<?>> calls = new ArrayList<>();

    public BasePresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public BasePresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void init();

    public abstract void destroy();

    protected void addCall(Call<?> call) {
        calls.add(call);
    }

    /**
     * Cancelling an enqueued Retrofit call makes it report onFailure. The subclasses' callbacks
     * then return early, because their destroy nulls the listener.
     */
    protected void finishCalls() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    /**
     * 短信验证码：4个不重复的随机数字
     */
    protected static String randomCode() {
        // Draws digits until four distinct ones exist. LinkedHashSet drops repeats and keeps
        // insertion order, so the draws 3, 7, 3, 0, 9 give "3709". A leading zero is kept because
        // the result is a string.
        Random random = new SecureRandom();
        //生成4个不重复的随机数字
        Set<Integer> set = new LinkedHashSet<>();
        while (set.size() < 4) {
            set.add(random.nextInt(10));
        }
        StringBuilder sb = new StringBuilder();
        for (Integer aSet : set) {
            sb.append(aSet);
        }
        return sb.toString();
    }

    public FragmentActivity getActivity() {
        // For a fragment host this is null while the fragment is detached.
        return activity != null ? activity : fragment.getActivity();
    }

    /**
     * 相册返回的图片路径；kitKat为true时按DocumentsContract解析。读不到路径时复制到应用目录
     */
    protected String getImagePath(Intent data, boolean kitKat) {
        Uri uri = data.getData();
        String path = null;
        try {
            // With kitKat set, document Uris are resolved. A media document id such as "type:42"
            // has its part after the colon matched against the MediaStore _ID. A downloads id is
            // parsed as a long and appended to the public downloads Uri.
            if (kitKat && DocumentsContract.isDocumentUri(getActivity(), uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    path = queryPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{docId.split(":")[1]});
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    path = queryPath(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = queryPath(uri, null, null);
            }
        } catch (Exception e) {
            // Any failure here leaves path null and falls through to copying, for example an id
            // without a colon or a non-numeric downloads id.
            e.printStackTrace();
        }
        // Returns the path only when that file can be read. Otherwise, including when path is
        // null, it copies the Uri and returns the copy's path, or null if the copy fails.
        return path != null && new File(path).canRead() ? path : copyImage(uri);
    }

    /**
     * Returns the DATA column of the first row, or null when the cursor is null, empty or lacks
     * that column.
     */
    private String queryPath(Uri uri, String selection, String[] args) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Copies the Uri's bytes into a new .jpg named by the current millisecond. It returns null if
     * uri or the directory is null or if any exception occurs. try-with-resources closes both
     * streams on every path.
     */
    private String copyImage(Uri uri) {
        String dir = PathUtils.getIFCameraPath();
        if (uri == null || dir == null) return null;
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
