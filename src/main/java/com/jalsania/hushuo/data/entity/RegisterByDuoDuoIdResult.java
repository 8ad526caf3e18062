/*
 * Holds the user id and ddId that a registration returns.
 */
package com.jalsania.hushuo.data.entity;

public class RegisterByDuoDuoIdResult {
    public long userId;
    public long ddId;
}
