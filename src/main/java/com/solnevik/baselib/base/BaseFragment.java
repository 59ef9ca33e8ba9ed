/*
 * Splits a fragment's view setup into three abstract steps. onCreateView asks bindingRoot for the
 * view with attach always false. onViewCreated then runs initView with that view, followed by
 * initData with the fragment's context. Loading-HUD requests are passed on to a BaseActivity host.
 */
package com.solnevik.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Base of the tab and page fragments: the view comes from bindingRoot(), then initView(view) and
 * initData(context) run once it is created.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View bindingRoot(LayoutInflater inflater, ViewGroup container, boolean attach);

    public abstract void initView(View view);

    public abstract void initData(Context context);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // False because the fragment manager adds the returned view to the container itself;
        // attaching it here as well would give it a second parent.
        return bindingRoot(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData(getContext());
    }

    public LifecycleOwner getLifeCycleOwner() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /** Forwards to the hosting activity's loading HUD. */
    public void showHud(boolean show) {
        // Also false while the fragment has no activity, so the request is silently dropped then.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showHud(show);
        }
    }
}
