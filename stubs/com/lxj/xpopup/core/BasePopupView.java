// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// BasePopupView: a full-screen overlay added to the hosting Activity's decor view. The first show()
// runs addInnerContent() and onCreate(); every show() ends with onShow(), every dismiss() removes
// the overlay and calls onDismiss(). A tap outside the content, or Back, dismisses (PopupInfo).
// It is a LifecycleOwner: CREATED after the first show, RESUMED while shown, DESTROYED with the Activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** The subclass's content container; set through newContainer(). */
    FrameLayout container;
    private boolean created, showing, destroyed;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
    }

    /** Subclasses add their content to their container here; called once, on the first show(). */
    protected void addInnerContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Largest width of the content container in px; 0 = no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content container in px; 0 = no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    public BasePopupView show() {
        if (showing || destroyed) return this;
        Activity activity = findActivity(getContext());
        if (activity == null && popupInfo.atView != null) activity = findActivity(popupInfo.atView.getContext());
        if (activity == null || activity.getWindow() == null) {
            Log.w("XPopup", "show(): no Activity behind " + getContext());
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            addInnerContent();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (src, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) destroy();
                });
            }
            onCreate();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (!hasFocus()) requestFocus();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void destroy() {
        dismiss();
        if (created && !destroyed) lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        destroyed = true;
    }

    /** Creates a size-limited container, adds it to this popup and makes it the content container. */
    FrameLayout newContainer(int width, int height, int gravity) {
        container = new Container(this);
        addView(container, new FrameLayout.LayoutParams(width, height, gravity));
        return container;
    }

    /** Moves the container to just below popupInfo.atView, or above it where there is no room below (left edges aligned, kept on screen). */
    void placeBelowAnchor() {
        View anchor = popupInfo.atView;
        if (anchor == null || container == null || !anchor.isAttachedToWindow()) return;
        int[] a = new int[2], p = new int[2];
        anchor.getLocationInWindow(a);
        getLocationInWindow(p);
        int x = Math.max(0, Math.min(a[0] - p[0], getWidth() - container.getWidth()));
        int y = a[1] - p[1] + anchor.getHeight();
        if (y + container.getHeight() > getHeight()) y = Math.max(0, a[1] - p[1] - container.getHeight());
        container.setTranslationX(x - container.getLeft());
        container.setTranslationY(y - container.getTop());
    }

    /** Top edge of the dimmed area, in this view's coordinates. */
    int shadowTop() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipRect(0, shadowTop(), getWidth(), getHeight());
        canvas.drawColor(SHADOW_COLOR);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect r = new Rect();
            if (container != null) container.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true; // nothing under the popup receives touches
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * FrameLayout that never measures larger than the popup's getMaxWidth()/getMaxHeight(), and
     * takes all the room it may when a child asks for MATCH_PARENT in that direction.
     */
    static class Container extends FrameLayout {
        private final BasePopupView popup;

        Container(BasePopupView popup) {
            super(popup.getContext());
            this.popup = popup;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            boolean fillW = false, fillH = false;
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
                fillW |= lp.width == LayoutParams.MATCH_PARENT;
                fillH |= lp.height == LayoutParams.MATCH_PARENT;
            }
            super.onMeasure(limit(widthSpec, popup.getMaxWidth(), fillW), limit(heightSpec, popup.getMaxHeight(), fillH));
        }

        private static int limit(int spec, int max, boolean fill) {
            int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return max > 0 ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : spec;
            }
            if (max > 0) size = Math.min(size, max);
            return MeasureSpec.makeMeasureSpec(size, fill ? MeasureSpec.EXACTLY : mode);
        }
    }
}
