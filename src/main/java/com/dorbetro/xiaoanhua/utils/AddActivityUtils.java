/*
 * Keeps one static, mutable list of activities shared across the app.
 */
package com.dorbetro.xiaoanhua.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AddActivityUtils {
    public static List<Activity> activity = new ArrayList<>();
}
