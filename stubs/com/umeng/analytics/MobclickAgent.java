/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common). The served AAR can't load under
 * Robolectric (see UMConfigure), so events and the signed-in account are kept in memory instead of
 * being sent to Umeng.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final List<String> EVENTS = new ArrayList<>();
    private static String account;

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String id) {
        account = id;
    }

    public static void onEventObject(Context context, String id, Map<String, Object> params) {
        EVENTS.add(id + (params == null ? "" : new HashMap<>(params).toString()));
    }
}
