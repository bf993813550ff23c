/*
 * Holds the reply for the user's own posts: a status code, a message and the entries, each with
 * its id, title, view count and creation time.
 */
package com.dorbetro.xiaoanhua.entity;

import java.util.ArrayList;

/**
 * 我的帖子.
 */
public class MeCardEntity {
    private String code;
    private String msg;
    /**
     * This stays null when the reply has no list.
     */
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
        /**
         * view is an int, so it defaults to 0 when missing.
         */
        private int view;
        private String creat_time;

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
    }
}
