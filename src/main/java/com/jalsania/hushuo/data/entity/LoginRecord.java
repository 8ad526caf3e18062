/*
 * Holds one saved login: the account, its key string, a numeric type and an id, all public fields.
 */
package com.jalsania.hushuo.data.entity;

public class LoginRecord {
    public String account;
    public String encryptKey;
    public long type;
    public long id;

    public @interface Type {}
}
