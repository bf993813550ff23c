/*
 * Holds a single article's reply: a code and message wrapped around one list object. That object
 * holds the title, view count, content and a nested list of comments, each with its text and time.
 */
package com.dorbetro.xiaoanhua.entity;

import java.util.ArrayList;

/**
 * 文章详情 with its comments.
 */
public class NewsEntity {
    private String code;
    private String msg;
    /**
     * Unlike the other replies, list here is a single object, not an array.
     */
    private list list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public list getList() {
        return list;
    }

    public static class list {
        private String title;
        private int view;
        private String content;
        /**
         * comment is null when the article has no comment field, so check it before binding it to
         * a list.
         */
        private ArrayList<comment> comment;

        public String getTitle() {
            return title;
        }

        public int getView() {
            return view;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<comment> getComment() {
            return comment;
        }

        public static class comment {
            private String content;
            /**
             * The time stays in the string form the server sent.
             */
            private String creat_time;

            public String getContent() {
                return content;
            }

            public String getCreat_time() {
                return creat_time;
            }
        }
    }
}
