package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback: told which asked permissions were granted (all: every
 * one) and which were denied (never: the system will not ask again).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
