package com.bigkoo.pickerview.view;

import android.app.Dialog;

/**
 * Stand-in for Android-PickerView's picker base: shows the picker's dialog.
 */
public abstract class BasePickerView {

    protected abstract Dialog createDialog();

    public void show() {
        createDialog().show();
    }
}
