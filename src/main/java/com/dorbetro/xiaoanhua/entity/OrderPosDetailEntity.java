/*
 * Holds a detail response made of code, msg and one nested list object. That object carries a
 * single applicant's username, idcard_num, address, mename and iphone. Only getters are defined,
 * so the class never sets any of these fields itself.
 */
package com.dorbetro.xiaoanhua.entity;

/**
 * POS机订单详情.
 */
public class OrderPosDetailEntity {
    private String code;
    private String msg;
    /**
     * A single object here, not a list, even though the field and type are named list.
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
        private String username;
        private String idcard_num;
        private String address;
        private String mename;
        private String iphone;

        public String getUsername() {
            return username;
        }

        public String getIdcard_num() {
            return idcard_num;
        }

        public String getAddress() {
            return address;
        }

        public String getMename() {
            return mename;
        }

        public String getIphone() {
            return iphone;
        }
    }
}
