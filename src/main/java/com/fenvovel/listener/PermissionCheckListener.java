package com.fenvovel.listener;

/**
 * Interface for checking permissions when requested at runtime.
 *
 */
public interface PermissionCheckListener {
    public void onPermissionGranted (boolean isGranted);
}
