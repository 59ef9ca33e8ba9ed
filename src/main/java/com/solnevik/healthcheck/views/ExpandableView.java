/*
 * Shows a text that, when collapsed, is cut to at most foldLine lines and ends with a tappable "
 * 展开" label plus a down-arrow image; when expanded it shows the full text and a separate close
 * view. setText stores the text and then waits for the next global layout, because the fold
 * measurement in createLayout needs the content view's real width. updateView is the single
 * rendering path: it picks full or folded text from the expanded flag, toggles the close view and
 * reports the state to openCloseListener. Taps on the folded label and on the close view both flip
 * expanded and re-render.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnevik.healthcheck.R;

public class ExpandableView extends LinearLayout {

    public TextView contentView;//文本
    public TextView closeView;//收起

    private String text;
    /**
     * Reset to false by every accepted setText call; flipped by the folded label's span and by the
     * close view.
     */
    private boolean expanded = false;//是否全部展开 默认不展开
    private boolean ready = false;

    /**
     * Line limit used both to decide whether to fold and to trim the folded text; setFoldLine
     * re-renders with a new value.
     */
    private int foldLine = 5;//默认 显示5行，超过的折叠
    private float lineSpacingMultiplier = 1.f;//行间距比例
    private float lineSpacingExtra = 0;//行间距增量

    private int textColor = Color.parseColor("#999999");//文本颜色
    private int closeColor = Color.parseColor("#FF8071");//收起文本颜色
    private float textSize = 12f;

    /**
     * Two-character placeholder appended after expandSuffix; buildExpandableText covers exactly
     * the last 2 characters with the arrow ImageSpan, so its length must stay 2.
     */
    private static final String iconLabel = "图标";//底部图标默认占位
    public OpenCloseListener openCloseListener;//折叠打开关闭监听

    private static final String expandSuffix = " 展开";//文本后缀

    /**
     * Called on every updateView run, not only on changes: onOpen when expanded, onClose
     * otherwise.
     */
    public interface OpenCloseListener {
        void onOpen();

        void onClose();
    }


    public ExpandableView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        //inflate布局文件
        LayoutInflater factory = LayoutInflater.from(context);
        // Attaches the inflated children to this layout, so the findViewById calls below can find
        // tv and close.
        factory.inflate(R.layout.layout_expanable_view, this);
        //初始化控件
        contentView = (TextView) findViewById(R.id.tv);
        closeView = (TextView) findViewById(R.id.close);
        //自定义属性
        applyStyles();
        //点击 闭合监听

        closeView.setOnClickListener(v -> onCloseClick(v));
    }

    private void updateView() {
        if (text == null || text.isEmpty())
            return;

        String tempText = text;
        SpannableString builder;
        if (expanded) {
            closeView.setVisibility(View.VISIBLE);
            builder = new SpannableString(tempText);
        } else {
            closeView.setVisibility(View.GONE);
            // Folding measures with the content view's current width, so this branch gives correct
            // results only after layout.
            builder = buildExpandableText(tempText);
        }
        contentView.setText(builder);
        // Needed for the ClickableSpan in the folded text to receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        if (openCloseListener != null) {
            if (expanded) {
                openCloseListener.onOpen();
            } else {
                openCloseListener.onClose();
            }
        }
    }

    /**
     * Measures text as the content view would wrap it, using its paint, its width minus horizontal
     * padding and this view's spacing values; before the first layout that width is 0.
     */
    private Layout createLayout(String text) {
        return new StaticLayout(text,
                contentView.getPaint(),
                contentView.getWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra,
                false);
    }

    //构建可展开文本
    private SpannableString buildExpandableText(String tempText) {

        //行数大于折叠行数时才做处理
        if (createLayout(tempText).getLineCount() > foldLine) {
            //折叠处理
            String foldText = computeFoldedText(tempText);
            // The label covers the characters just before the last two; for a 50-character folded
            // string the span is 45 to 48 for " 展开", leaving 48 to 50 for the icon.
            int startIndex = foldText.length() - expandSuffix.length() - 2;
            int endIndex = foldText.length() - 2;
            final SpannableString builder = new SpannableString(foldText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Goes through the same updateView path as the close view, so the listener
                    // fires here too.
                    expanded = !expanded;
                    refresh(ExpandableView.this);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getCloseColor(ExpandableView.this));
                    ds.setUnderlineText(false);
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Replaces the two iconLabel characters with the arrow drawable, drawn at 30 by 30
            // pixels.
            int startImage = foldText.length() - 2;
            int endImage = foldText.length();
            Drawable drawable = getResources().getDrawable(R.mipmap.expand_icon_down);
            drawable.setBounds(0, 0, 30, 30);
            builder.setSpan(new ImageSpan(drawable), startImage, endImage, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return builder;
        } else {
            return new SpannableString(tempText);
        }
    }

    //计算折叠的文本
    private String computeFoldedText(String text) {
        String tempText = text + (expandSuffix + iconLabel);
        //计算text换行
        Layout layout = createLayout(tempText);
        if (layout.getLineCount() > foldLine) {
            int validCount = foldLine;
            // End offset of line index foldLine, the line after the allowed ones; for foldLine 5
            // this is the end of the sixth line.
            int validEnd = layout.getLineEnd(validCount);
            if (text.length() < validEnd) {
                validEnd = text.length();
            }
            //截掉最后的文本
            validEnd--;
            return computeFoldedText(text.substring(0, validEnd));
        } else {
            // The returned string ends with expandSuffix followed by iconLabel, which the span
            // offsets in buildExpandableText rely on.
            return tempText;
        }
    }

    private void applyStyles() {
        contentView.setTextColor(textColor);
        contentView.setTextSize(textSize);
        closeView.setTextColor(closeColor);
        closeView.setTextSize(textSize);
    }

    /**
     * Since the close view is visible only while expanded, a tap here collapses the text again.
     */
    private void onCloseClick(View v) {
        expanded = !expanded;
        updateView();
    }


    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        applyStyles();
        updateView();
    }

    /**
     * @param callback 展开和闭合系统的监听
     */
    public void setOpenAndCloseCallback(OpenCloseListener callback) {
        // Does not re-render; the new listener first fires on the next updateView.
        this.openCloseListener = callback;
    }

    public void setText(String content) {
        // Null or empty content is ignored, leaving any previous text and state in place.
        if (content == null || content.isEmpty())
            return;
        this.text = content;
        this.expanded = false;
        //相关处理
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refresh(ExpandableView.this);
                //需要移除监听
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Forces a layout pass so the listener fires even when nothing else changes size.
        contentView.requestLayout();
    }

    public static void refresh(ExpandableView view) {
        view.updateView();
    }

    public static boolean isExpanded(ExpandableView view) {
        return view.expanded;
    }

    /**
     * Only stores the flag and returns it; callers must call refresh to show the change.
     */
    public static boolean setExpanded(ExpandableView view, boolean expand) {
        view.expanded = expand;
        return expand;
    }

    public static int getCloseColor(ExpandableView view) {
        return view.closeColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        applyStyles();
        updateView();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        applyStyles();
        updateView();
    }


    /**
     * Every constructor shares init; attrs and style arguments go only to LinearLayout and are not
     * read for this view's styling.
     */
    public ExpandableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
