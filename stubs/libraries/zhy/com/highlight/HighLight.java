// Stand-in for the HighLight library (not served): a guide layer that dims the screen, lets the highlighted views' shapes through and places a tip by each.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * addHighLight names a view, the layout of its tip, where the tip goes (OnPosCallback fills a MarginInfo from the
 * view's rect) and the shape let through (LightShape draws it into a mask). show() lays the layer over the decor view:
 * every highlight at once, or with enableNext() one at a time, next() stepping on and removing the layer after the
 * last. With autoRemove a tap on the layer does the same as next().
 */
public class HighLight {
    public interface OnPosCallback {
        /** rightMargin, bottomMargin: from the view's right and bottom edges to the layer's; rectF: the view on the layer. */
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        /** Draws, opaque, where the dim layer should let the view through; bitmap is the layer's size. */
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    public interface OnShowCallback {
        void onShow(View hightLightView);
    }

    public interface OnLayoutCallback {
        void onLayouted();
    }

    public interface OnNextCallback {
        void onNext(View hightLightView, View targetView, View tipView);
    }

    /** Where a tip goes on the layer; a margin left NaN is not used (left wins over right, top over bottom). */
    public static class MarginInfo {
        public float topMargin = Float.NaN;
        public float leftMargin = Float.NaN;
        public float rightMargin = Float.NaN;
        public float bottomMargin = Float.NaN;
    }

    public static class ViewPosInfo {
        public View view;
        public int layoutId;
        public RectF rectF = new RectF();
        public MarginInfo marginInfo;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
        View tip;
    }

    private final Activity activity;
    private final List<ViewPosInfo> infos = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean stepping;
    private int current;
    private Layer layer;
    private OnShowCallback onShow;
    private OnNextCallback onNext;

    public HighLight(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (Activity) context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        stepping = true;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        infos.add(info);
        return this;
    }

    public HighLight setOnShowCallback(OnShowCallback callback) {
        onShow = callback;
        return this;
    }

    public HighLight setOnNextCallback(OnNextCallback callback) {
        onNext = callback;
        return this;
    }

    /** Runs the callback once the activity's views are laid out, so their places can be read. */
    public HighLight setOnLayoutCallback(OnLayoutCallback callback) {
        View root = activity.getWindow().getDecorView();
        if (root.isLaidOut()) {
            root.post(callback::onLayouted);
        } else {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    callback.onLayouted();
                }
            });
        }
        return this;
    }

    public HighLight show() {
        if (layer != null || infos.isEmpty() || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new Layer(activity);
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = 0;
        if (stepping) showStep();
        else for (ViewPosInfo info : infos) addTip(info);
        if (onShow != null) onShow.onShow(layer);
        return this;
    }

    /** The next highlight; after the last one the layer goes. */
    public HighLight next() {
        if (layer == null) return this;
        if (!stepping || ++current >= infos.size()) {
            remove();
        } else {
            layer.removeAllViews();
            showStep();
        }
        return this;
    }

    private void showStep() {
        ViewPosInfo info = infos.get(current);
        addTip(info);
        if (onNext != null) onNext.onNext(layer, info.view, info.tip);
    }

    private void remove() {
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
        layer = null;
    }

    private boolean isLit(ViewPosInfo info) {
        return !stepping || infos.indexOf(info) == current;
    }

    private void addTip(ViewPosInfo info) {
        int[] at = new int[2];
        int[] base = new int[2];
        info.view.getLocationInWindow(at);
        activity.getWindow().getDecorView().getLocationInWindow(base);
        float left = at[0] - base[0];
        float top = at[1] - base[1];
        info.rectF.set(left, top, left + info.view.getWidth(), top + info.view.getHeight());
        View decor = activity.getWindow().getDecorView();
        info.marginInfo = new MarginInfo();
        info.onPosCallback.getPos(decor.getWidth() - info.rectF.right, decor.getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
        MarginInfo m = info.marginInfo;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int h = !Float.isNaN(m.leftMargin) ? Gravity.LEFT : !Float.isNaN(m.rightMargin) ? Gravity.RIGHT : Gravity.LEFT;
        int v = !Float.isNaN(m.topMargin) ? Gravity.TOP : !Float.isNaN(m.bottomMargin) ? Gravity.BOTTOM : Gravity.TOP;
        lp.gravity = h | v;
        lp.leftMargin = Float.isNaN(m.leftMargin) ? 0 : (int) m.leftMargin;
        lp.rightMargin = Float.isNaN(m.rightMargin) ? 0 : (int) m.rightMargin;
        lp.topMargin = Float.isNaN(m.topMargin) ? 0 : (int) m.topMargin;
        lp.bottomMargin = Float.isNaN(m.bottomMargin) ? 0 : (int) m.bottomMargin;
        info.tip = LayoutInflater.from(activity).inflate(info.layoutId, layer, false);
        layer.addView(info.tip, lp);
        layer.invalidate();
    }

    /** The dim layer: draws the mask of the shown highlights out of a dark fill; a tap on it moves on if autoRemove. */
    private class Layer extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap mask;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setOnClickListener(v -> {
                if (autoRemove) next();
            });
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getWidth() == 0 || getHeight() == 0) return;
            if (mask == null || mask.getWidth() != getWidth() || mask.getHeight() != getHeight()) {
                mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            mask.eraseColor(0);
            for (ViewPosInfo info : infos) {
                if (info.lightShape != null && isLit(info)) info.lightShape.shape(mask, info);
            }
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xCC000000);
            canvas.drawBitmap(mask, 0, 0, paint);
            canvas.restoreToCount(save);
        }
    }
}
