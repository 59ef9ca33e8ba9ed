/*
 * A compound view that pairs a progress bar with a text label that slides along it. setValue
 * parses the value, sets the bar's progress and moves the label through its horizontal bias in the
 * ConstraintLayout, and setProgressDrawable picks the label background and the bar drawable. Both
 * rely on the child views that initView finds in the inflated layout.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.healthcheck.R;


public class TextSeekbar extends ConstraintLayout {
    public ProgressBar progressBar;

    public TextView progressText;

    public TextSeekbar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TextSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextSeekbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextSeekbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this layout itself, so both child fields are set by the time any
        // constructor returns.
        LayoutInflater.from(context).inflate(R.layout.layout_text_seekbar, this);
        progressBar = findViewById(R.id.progressbar);
        progressText = findViewById(R.id.tv_progressbar);
    }

    public void setValue(@Nullable String data, @Nullable String unit) {
        double dataDouble = 0;

        try {
            // Only the integer part is kept, so "72.9" becomes 72, and empty, null or unparsable
            // text leaves 0.
            dataDouble = data != null && !TextUtils.isEmpty(data) ? Double.valueOf(data).intValue() : 0;
        } catch (Exception e) {
            e.getStackTrace();
        }


        progressBar.setProgress((int)dataDouble);

        // The label position is the value as a fraction of 100: 72 gives a bias of 0.72, and
        // anything outside 0 to 100 pins the label to one end.
        float percent = (float)dataDouble / 100.0f;

        if(percent<=0){
            percent = 0;
        }else if(percent>1){
            percent = 1;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressText.getLayoutParams();

        layoutParams.horizontalBias = percent;

        progressText.setLayoutParams(layoutParams);

        // The label shows the original text with its decimals, or 0 when the text is empty,
        // followed by the unit if one is given.
        progressText.setText((data == null || TextUtils.isEmpty(data) ? 0 : data) + (unit == null ? "" : unit));

    }

    public void setProgressDrawable(int type){
        if(type==1){
            progressText.setBackgroundResource(R.mipmap.val_bg9);
            progressBar.setProgressDrawable(getContext().getDrawable(R.drawable.layout_text_seekbar_normal));
        }else if(type==2){
            progressText.setBackgroundResource(R.mipmap.val_bg9);
            progressBar.setProgressDrawable(getContext().getDrawable(R.drawable.layout_text_seekbar_normal));
        }else{
            progressText.setBackgroundResource(R.mipmap.val_bg9);
            progressBar.setProgressDrawable(getContext().getDrawable(R.drawable.layout_text_seekbar_normal));
        }
    }
}
