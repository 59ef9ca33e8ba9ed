/*
 * Text view that applies a typeface asset through FontManager, with the path read from the
 * FontTextView styleable attribute or set later through setFontPath.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.utils.FontManager;

public class FontTextView extends AppCompatTextView {
    /**
     * The context-only constructor keeps this value but applies no font; the attribute
     * constructors replace it in init.
     */
    private String fontPath = "fonts/DIN-MediumAlternate.otf";//默认字体
    public FontTextView(@NonNull Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
        // getString returns null when the attribute is absent, so the default path is replaced and
        // no font is applied.
        fontPath = a.getString(0);
        a.recycle();
        // Skips font loading in the layout editor preview, after the path has been read.
        if (isInEditMode())
            return;
        if (!TextUtils.isEmpty(fontPath))
            FontManager.getInstance().applyFont(this, fontPath);
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        // Applies the new font right away; a null or empty path only updates the field.
        if (!TextUtils.isEmpty(fontPath))
            FontManager.getInstance().applyFont(this, this.fontPath);
    }

    public FontTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FontTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
