/*
 * Holds a payment response: code, msg and one nested list object with seven string values, appId,
 * partnerId, prepayId, packageValue, nonceStr, timeStamp and sign. The class defines only getters
 * and sets no field itself.
 */
package com.dorbetro.xiaoanhua.entity;

/**
 * 微信支付订单: list holds the values a PayReq takes, under the same names.
 */
public class PaymentEntity {
    private String code;
    private String msg;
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
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Named packageValue because package is a reserved word in Java and cannot name a field.
         */
        private String packageValue;
        private String nonceStr;
        /**
         * Kept as a String, like the other six values, so callers can pass it on without any
         * number conversion.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
