/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served AAR's bytecode fails
 * Robolectric's verifier (no stack map frames), so it can't load here. This keeps the settings the
 * app passes and answers the OAID request with none: this host has no OAID provider.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, int deviceType, String appKey) {
        UMConfigure.appKey = appKey;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setProcessEvent(boolean enable) {
    }

    public static void setLogEnabled(boolean enable) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
