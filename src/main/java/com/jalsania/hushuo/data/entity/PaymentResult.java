/*
 * Payment record ids plus a status field that holds one of the STATUS_ codes declared below.
 */
package com.jalsania.hushuo.data.entity;

public class PaymentResult {
    public static final int STATUS_UNPAY = 0;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_CANCEL = 3;
    public static final int STATUS_FAILURE = 4;

    public int id;
    public int userId;
    public int payWay;
    public int payType;
    public int status;

}
