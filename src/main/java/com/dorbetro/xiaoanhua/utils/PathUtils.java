package com.dorbetro.xiaoanhua.utils;

import android.os.Environment;

import com.dorbetro.xiaoanhua.base.BaseApplication;

import java.io.File;

public class PathUtils {

    public static String getIFCodePath() {
        String path = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = BaseApplication.getContext().getExternalFilesDir(null);
            if (file != null && file.exists()) {
                File ichpFile = new File(file.getAbsolutePath() + File.separator + "IFCode");
                boolean isCreated = ichpFile.exists();
                if (!isCreated) {
                    isCreated = ichpFile.mkdirs();
                }
                if (isCreated) {
                    path = ichpFile.getAbsolutePath();
                }
            }
        }
        else {
            File file = BaseApplication.getContext().getFilesDir();
            if (file != null && file.exists()) {
                File ichpFile = new File(file.getAbsolutePath() + File.separator + "IFCode");
                boolean isCreated = ichpFile.exists();
                if (!isCreated) {
                    isCreated = ichpFile.mkdirs();
                }
                if (isCreated) {
                    path = ichpFile.getAbsolutePath();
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
                File ichpFile = new File(file.getAbsolutePath() + File.separator + "IFCamera");
                boolean isCreated = ichpFile.exists();
                if (!isCreated) {
                    isCreated = ichpFile.mkdirs();
                }
                if (isCreated) {
                    path = ichpFile.getAbsolutePath();
                }
            }
        }
        else {
            File file = BaseApplication.getContext().getFilesDir();
            if (file != null && file.exists()) {
                File ichpFile = new File(file.getAbsolutePath() + File.separator + "IFCamera");
                boolean isCreated = ichpFile.exists();
                if (!isCreated) {
                    isCreated = ichpFile.mkdirs();
                }
                if (isCreated) {
                    path = ichpFile.getAbsolutePath();
                }
            }
        }
        return path;
    }
}
