/*
 * Holds a POS order list response: code, msg and a list of rows, each with id, name and
 * create_time as strings. OrderPosFragment shows these rows and passes a row's string id to
 * OrderPosDetailsActivity.open.
 */
package com.dorbetro.xiaoanhua.entity;

import java.util.ArrayList;

/**
 * 用户的POS机订单.
 */
public class OrderPosEntity {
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
        private String name;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
