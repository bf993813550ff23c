/*
 * Holds the reply for the product list: a code string, a msg string and an ArrayList of entries.
 * LoanActivity shows the list only when code is "0".
 */
package com.dorbetro.xiaoanhua.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 贷款产品列表. A list entry is passed to LoanApplyActivity as a Serializable extra.
 */
public class LoanEntity implements Serializable {
    private String code;
    private String msg;
    /**
     * This stays null if the reply has no list.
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

    /**
     * The entry type is a nested class named list. It must be Serializable on its own because it
     * is passed alone, without the outer object.
     */
    public static class list implements Serializable {
        private String name;
        private String logo;
        /**
         * minmoney, maxmoney and ctime stay strings exactly as sent, so any number or date
         * handling is up to the reader.
         */
        private String minmoney;
        private String maxmoney;
        private String ctime;
        private String url;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMinmoney() {
            return minmoney;
        }

        public String getMaxmoney() {
            return maxmoney;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUrl() {
            return url;
        }
    }
}
