/*
 * Here a null tag throws the same IllegalArgumentException as a wrong tag, unlike generated
 * androidx mappers, which throw RuntimeException.
 */
package com.vellafen.openlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.common.LayoutIds;
import app.wifi.common.databinding.HeaderViewModel;

/**
 * Stand-in for the data-binding mapper of the open library module (not held here): it binds the
 * shared header layout, open_include_header.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != LayoutIds.open_include_header) {
            return null;
        }
        if (!"layout/open_include_header_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for open_include_header is invalid. Received: " + view.getTag());
        }
        return new HeaderViewModel(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/open_include_header_0".equals(tag) ? LayoutIds.open_include_header : 0;
    }
}
