/*
 * Keeps a reference count per role id. strengthenRole adds one and weakenRole takes one away,
 * removing the entry when it would reach zero. isRoleAlive is true while a positive count remains.
 */
package com.jalsania.hushuo.writing;

import android.support.v4.util.ArrayMap;

public class RoleVitalityManager {

    private final ArrayMap<String, Long> mActiveRoleCount;

    public RoleVitalityManager() {
        mActiveRoleCount = new ArrayMap<>();
    }

    public void strengthenRole(String roleId) {
        Long oldCount = mActiveRoleCount.get(roleId);
        mActiveRoleCount.put(roleId,
                oldCount == null ? 1 : oldCount + 1);
    }

    /**
     * Weakening an id with no entry does nothing. A count of 1 is removed rather than stored as 0,
     * so the map only holds positive counts.
     */
    public void weakenRole(String roleId) {
        Long oldCount = mActiveRoleCount.get(roleId);
        if (oldCount != null) {
            if (oldCount - 1 <= 0) {
                mActiveRoleCount.remove(roleId);
            } else {
                mActiveRoleCount.put(roleId, oldCount - 1);
            }
        }
    }

    public boolean isRoleAlive(String roleId) {
        Long oldCount = mActiveRoleCount.get(roleId);
        return oldCount != null && oldCount > 0;
    }
}
