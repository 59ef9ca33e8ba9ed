/*
 * Keeps one shared Typeface per asset path and sets it on text views. The first applyFont for a
 * path creates it from the view's assets, and later calls reuse it.
 */
package com.solnevik.healthcheck.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies fonts from the app's assets to text views, loading each asset path once.
 */
public class FontManager {

    private static final FontManager INSTANCE = new FontManager();
    private final Map<String, Typeface> cache = new HashMap<>();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public void applyFont(TextView view, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            // If the path is missing, createFromAsset throws and nothing is cached.
            typeface = Typeface.createFromAsset(view.getContext().getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        view.setTypeface(typeface);
    }
}
