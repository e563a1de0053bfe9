/*
 * Base page that holds one data binding and one lazily created view model. onCreateView delegates
 * to createContentView, which inflates getLayoutId's layout through DataBindingUtil with the
 * fragment as lifecycle owner. onViewCreated then calls initView, initListener and initData in
 * that order, and each is empty by default.
 */
package com.app.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * A page of one data-bound layout and one view model: the layout is inflated and bound in
 * createContentView, then initView, initListener and initData run once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public VM getViewModel() {
        // The view model is created on the first call and kept, so createViewModel runs at most
        // once per fragment instance.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    public B getBinding() {
        return binding;
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while the fragment is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void _$_clearFindViewByIdCache() {
    }
}
