/*
 * Plain fields describing one payment option and its URLs.
 */
package com.jalsania.hushuo.data.entity;

public class PaymentType {
    public int id;
    public String name;
    public String cover;
    public String url;
    public String notifyUrl;
    public boolean mock;
}
