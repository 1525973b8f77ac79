package com.prirara.permission.interfaces;

/**
 * A callback without arguments, run when a step of the consent flow ends.
 */
public interface SimpleCallBack {
    void callBack();
}
