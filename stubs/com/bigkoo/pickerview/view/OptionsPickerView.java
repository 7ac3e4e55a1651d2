package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's one-column options picker: a dialog listing the options, the
 * first one chosen; 确定 hands the chosen index to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
        this.selected = 0;
    }

    /**
     * Builds a plain single-choice list dialog, where the library shows scrolling wheel columns at
     * the bottom of the screen.
     */
    @Override
    protected Dialog createDialog() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, selected, (d, which) -> selected = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onOptionsSelect(selected, 0, 0, null))
                .create();
    }
}
