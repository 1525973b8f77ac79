/*
 * Checked exception carrying a message about a duplicated extra item type.
 */
package com.thread.oc.menu.widget.exception;

/**
 * 额外布局异常
 */
public class ExtraItemTypeDuplicateException extends Exception {

    public ExtraItemTypeDuplicateException(String message) {
        super(message);
    }
}
