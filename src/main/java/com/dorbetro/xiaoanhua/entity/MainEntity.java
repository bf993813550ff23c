/*
 * Holds an article-list reply: code, msg and the entries, each with its id, title, view count,
 * time and picture URLs.
 */
package com.dorbetro.xiaoanhua.entity;

import java.util.ArrayList;

/**
 * 文章列表 (首页, 提额技巧): num is the picture count (0, 1 or 3) that picks the row layout.
 */
public class MainEntity {
    /**
     * Compared as a string; the screens shown here treat "0" as success.
     */
    private String code;
    private String msg;
    private ArrayList<list> list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<list> getList() {
        return list;
    }

    public static class list {
        private String id;
        private String title;
        private int view;
        private String creat_time;
        /**
         * Given as a separate int, so it can disagree with the length of pictures; readers should
         * check the array before indexing.
         */
        private int num;
        /**
         * pictures is null when the reply omits it.
         */
        private String[] pictures;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getView() {
            return view;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public int getNum() {
            return num;
        }

        public String[] getPictures() {
            return pictures;
        }
    }
}
