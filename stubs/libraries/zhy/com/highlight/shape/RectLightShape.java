// Stand-in for the HighLight library (not served): lets the view's rect through, grown by dx/dy, with corners rx/ry.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    protected final float dx;
    protected final float dy;
    protected final float blurRadius;
    protected final float rx;
    protected final float ry;

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        drawShape(bitmap, viewPosInfo);
    }

    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (blurRadius > 0) paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        RectF r = new RectF(viewPosInfo.rectF);
        r.inset(-dx, -dy);
        new Canvas(bitmap).drawRoundRect(r, rx, ry, paint);
    }
}
