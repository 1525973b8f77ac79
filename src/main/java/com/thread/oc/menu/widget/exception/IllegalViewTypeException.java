/*
 * Checked exception carrying only a message about an illegal view type.
 */
package com.thread.oc.menu.widget.exception;

/**
 * 布局异常
 */
public class IllegalViewTypeException extends Exception {

    public IllegalViewTypeException(String message) {
        super(message);
    }
}
