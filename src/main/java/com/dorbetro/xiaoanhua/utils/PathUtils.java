/*
 * Returns the absolute path of an app-specific folder, IFCode or IFCamera, creating the folder if
 * needed. Each method uses the external app files directory when external storage is mounted and
 * the internal files directory otherwise. It returns null when that base directory is missing or
 * the folder cannot be made. The two methods differ only in the folder name.
 */
package com.dorbetro.xiaoanhua.utils;

import android.os.Environment;

import com.dorbetro.xiaoanhua.base.BaseApplication;

import java.io.File;

public class PathUtils {

    public static String getIFCodePath() {
        String path = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = BaseApplication.getContext().getExternalFilesDir(null);
            // getExternalFilesDir can return null even while storage is mounted; the method then
            // returns null instead of falling back to internal storage.
            if (file != null && file.exists()) {
                File dir = new File(file.getAbsolutePath() + File.separator + "IFCode");
                // isCreated ends true if the folder already existed or mkdirs made it along with
                // any missing parents; a files root of
                // /storage/emulated/0/Android/data/<package>/files gives .../files/IFCode.
                boolean isCreated = dir.exists();
                if (!isCreated) {
                    isCreated = dir.mkdirs();
                }
                if (isCreated) {
                    path = dir.getAbsolutePath();
                }
            }
        }
        else {
            File file = BaseApplication.getContext().getFilesDir();
            if (file != null && file.exists()) {
                File dir = new File(file.getAbsolutePath() + File.separator + "IFCode");
                boolean isCreated = dir.exists();
                if (!isCreated) {
                    isCreated = dir.mkdirs();
                }
                if (isCreated) {
                    path = dir.getAbsolutePath();
                }
            }
        }
        return path;
    }

    public static String getIFCameraPath() {
        String path = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = BaseApplication.getContext().getExternalFilesDir(null);
            if (file != null && file.exists()) {
                File dir = new File(file.getAbsolutePath() + File.separator + "IFCamera");
                boolean isCreated = dir.exists();
                if (!isCreated) {
                    isCreated = dir.mkdirs();
                }
                if (isCreated) {
                    path = dir.getAbsolutePath();
                }
            }
        }
        else {
            File file = BaseApplication.getContext().getFilesDir();
            if (file != null && file.exists()) {
                File dir = new File(file.getAbsolutePath() + File.separator + "IFCamera");
                boolean isCreated = dir.exists();
                if (!isCreated) {
                    isCreated = dir.mkdirs();
                }
                if (isCreated) {
                    path = dir.getAbsolutePath();
                }
            }
        }
        return path;
    }
}
