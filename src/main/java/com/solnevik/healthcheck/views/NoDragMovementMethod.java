/*
 * One shared, lazily created link movement method. While the static clickEnabled flag is false it
 * consumes touch moves, so only the other events reach LinkMovementMethod's link handling.
 */
package com.solnevik.healthcheck.views;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class NoDragMovementMethod extends LinkMovementMethod {

    public static boolean clickEnabled = false;

    private static Object noCopySpan = new NoCopySpan.Concrete();

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new NoDragMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The flag is static, so changing it affects every TextView that uses the shared instance.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !clickEnabled) {//移动时拦截事件
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private static NoDragMovementMethod instance;
}
