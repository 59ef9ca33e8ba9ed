package com.solnevik.baselib.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * AndroidViewModel with the two helpers the page view models use: loading(show) posts the
 * "show_loading" bus tag that the host activity turns into its HUD, toast(msg) shows a toast.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void loading(boolean show) {
        BusUtils.post("show_loading", show);
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }
}
