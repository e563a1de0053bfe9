/*
 * A null tag gets the wrong-tag IllegalArgumentException here; generated androidx mappers throw a
 * separate RuntimeException for it.
 */
package com.photo.studio.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChangeBgDialogBindingImpl;

/**
 * Stand-in for the data-binding mapper of the photo module (not held here): it binds the photo
 * dialog layout, change_bg_handle_image_ani_dialog.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.change_bg_handle_image_ani_dialog) {
            return null;
        }
        if (!"layout/change_bg_handle_image_ani_dialog_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for change_bg_handle_image_ani_dialog is invalid. Received: " + view.getTag());
        }
        return new ChangeBgDialogBindingImpl(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/change_bg_handle_image_ani_dialog_0".equals(tag) ? R.layout.change_bg_handle_image_ani_dialog : 0;
    }
}
