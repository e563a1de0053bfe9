/*
 * Binds TitleItem rows to bold TextViews built in code, showing only the item's title; the item's
 * msg and config are not used. Every row gets the same click listener, which may be null. The
 * second constructor takes a mask: when bit 2 is set, the listener passed in is replaced by null
 * before the main constructor runs.
 */
package com.app.module.ui.binder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.app.module.model.TitleItem;

/**
 * Shows a title row; onTitleClick, when given, runs on a tap of the row.
 */
public final class TitleItemBinder extends ItemViewBinder<TitleItem, TitleItemBinder.TitleViewHolder> {
    public final FragmentActivity activity;
    public final View.OnClickListener onTitleClick;

    public TitleItemBinder(FragmentActivity activity, View.OnClickListener onTitleClick) {
        // Throws at once on a null activity, naming the parameter, because every row view is later
        // built from this activity.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onTitleClick = onTitleClick;
    }

    public TitleItemBinder(FragmentActivity activity, View.OnClickListener onTitleClick, int mask,
            DefaultConstructorMarker marker) {
        // Mask 2 or 3 drops the given listener to null; mask 0 or 1 keeps it.
        this(activity, (mask & 2) != 0 ? null : onTitleClick);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is built on the activity's context rather than the parent's, and the inflater
        // is not used.
        TextView view = new TextView(activity);
        // 16 dp in pixels: at density 3 this is 48, so the bottom padding is 24.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding / 2);
        view.setTextSize(16);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextColor(0xFF222222);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, TitleItem item) {
        holder.titleView.setText(item.getTitle());
        // Set on every bind, so a null listener also clears whatever a recycled holder had before.
        holder.titleView.setOnClickListener(onTitleClick);
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TitleViewHolder(TextView view) {
            super(view);
            this.titleView = view;
        }
    }
}
