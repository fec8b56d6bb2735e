// Stand-in for the HighLight library (not served): lets a circle round the view through, grown by dx/dy, soft-edged by blurRadius.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import zhy.com.highlight.HighLight;

public class CircleLightShape implements HighLight.LightShape {
    protected final float dx;
    protected final float dy;
    protected final float blurRadius;

    public CircleLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        drawShape(bitmap, viewPosInfo);
    }

    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (blurRadius > 0) paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        RectF r = viewPosInfo.rectF;
        float radius = Math.max(r.width() + 2 * dx, r.height() + 2 * dy) / 2;
        new Canvas(bitmap).drawCircle(r.centerX(), r.centerY(), radius, paint);
    }
}
