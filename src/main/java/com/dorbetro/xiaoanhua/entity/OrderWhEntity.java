/*
 * Holds a report order list response: code, msg and a list of rows with id, name and create_time.
 * Only getters exist, so the fields are filled from outside this class.
 */
package com.dorbetro.xiaoanhua.entity;

import java.util.ArrayList;

/**
 * 用户的征信报告订单: id is the rid that /api/report/selectData takes.
 */
public class OrderWhEntity {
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
        /**
         * An int here, unlike the string id of OrderPosEntity rows; OrderWhFragment passes it to
         * OrderWhPresenter.query.
         */
        private int id;
        private String name;
        private String create_time;

        public int getId() {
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
