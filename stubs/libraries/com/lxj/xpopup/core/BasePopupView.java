// Stand-in for the XPopup library (not served): a popup is a full-screen layer added over its activity's decor view.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * The first show() inflates getImplLayoutId() into the content view (initPopupContent), runs onCreate and
 * XPopupCallback.onCreated; each show then runs applySize, beforeShow, adds the layer to the decor view and
 * animates it in, then doAfterShow (onShow, XPopupCallback.onShow). dismiss() animates out, removes the layer and
 * runs onDismiss and XPopupCallback.onDismiss. A dismissed popup can be shown again.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int DISMISSED = 0, SHOWING = 1, SHOWN = 2, DISMISSING = 3;

    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout contentView;
    private View implView;
    private boolean created;
    private int state = DISMISSED;
    private float shadowFraction;
    private ValueAnimator running;
    private PopupAnimator popupAnimator;
    private Activity activity;
    private OnBackPressedCallback backCallback;
    private final LifecycleEventObserver destroyObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY && (state != DISMISSED)) {
            if (running != null) running.cancel();
            state = DISMISSING;
            finishDismiss();
        }
    };

    protected BasePopupView(@NonNull Context context, int contentGravity, int contentWidth) {
        super(context);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    int mode = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                    widthSpec = MeasureSpec.makeMeasureSpec(max, mode);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT, contentGravity));
        setWillNotDraw(false);
        setClickable(true);
    }

    /** The layout inflated into the popup's content; 0 for a popup that builds its view in onCreateImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the content may be, in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        // Always 0 in this stub, where the library returns the maximum width set on the popup's
        // builder.
        return 0;
    }

    /** The animator of the content, or null for the popup kind's own. */
    protected PopupAnimator getPopupAnimator() {
        // Always null in this stub, where the library first uses the animation kind set on the
        // popup's builder.
        return null;
    }

    protected abstract PopupAnimator getDefaultAnimator(View content);

    protected View onCreateImplView(ViewGroup parent) {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, parent, false);
    }

    /** Puts the impl view into the content view; runs once, before onCreate. */
    protected void initPopupContent() {
        if (implView == null) {
            implView = onCreateImplView(contentView);
            if (implView != null) contentView.addView(implView);
        }
    }

    /** Sizes the content before each show; isShowNavBar tells whether a navigation bar takes the bottom. */
    protected void applySize(boolean isShowNavBar) {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Runs when the show animation has ended. */
    protected void doAfterShow() {
        onShow();
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) cb.onShow();
    }

    public ViewGroup getPopupContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return state == SHOWING || state == SHOWN;
    }

    public BasePopupView show() {
        if (state == SHOWING || state == SHOWN) return this;
        if (state == DISMISSING) {
            running.cancel();
            finishDismiss();
        }
        activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w("XPopup", "no live activity to show " + getClass().getName() + " over");
            return this;
        }
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (cb != null) cb.onCreated();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        applySize(insets != null && insets.getSystemWindowInsetBottom() > 0);
        if (cb != null) cb.beforeShow();
        state = SHOWING;
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            ComponentActivity owner = (ComponentActivity) activity;
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    XPopupCallback c = popupInfo.xPopupCallback;
                    if ((c == null || !c.onBackPressed()) && popupInfo.isDismissOnBackPressed) dismiss();
                }
            };
            owner.getOnBackPressedDispatcher().addCallback(owner, backCallback);
            owner.getLifecycle().addObserver(destroyObserver);
        }
        popupAnimator = getPopupAnimator();
        if (popupAnimator == null) popupAnimator = getDefaultAnimator(contentView);
        popupAnimator.apply(0f);
        animate(0f, 1f, () -> {
            state = SHOWN;
            doAfterShow();
        });
        return this;
    }

    public void dismiss() {
        if (state != SHOWING && state != SHOWN) return;
        if (running != null) running.cancel();
        state = DISMISSING;
        animate(shadowFraction, 0f, this::finishDismiss);
    }

    private void finishDismiss() {
        if (state != DISMISSING) return;
        state = DISMISSED;
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().removeObserver(destroyObserver);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        onDismiss();
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) cb.onDismiss();
    }

    private void animate(float from, float to, Runnable end) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(popupAnimator.getDuration());
        anim.addUpdateListener(a -> {
            shadowFraction = (float) a.getAnimatedValue();
            popupAnimator.apply(shadowFraction);
            invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (running == anim) running = null;
                if (!cancelled) end.run();
            }
        });
        running = anim;
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (popupInfo.hasShadowBg && shadowFraction > 0f) {
            int top = popupInfo.hasStatusBarShadow ? 0 : XPopupUtils.getStatusBarHeight();
            canvas.save();
            canvas.clipRect(0, top, getWidth(), getHeight());
            canvas.drawColor(((int) (0x7F * shadowFraction)) << 24);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            contentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
