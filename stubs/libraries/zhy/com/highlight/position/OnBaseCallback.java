// Stand-in for the HighLight library (not served): a tip placement that is then moved by an offset.
package zhy.com.highlight.position;

import android.graphics.RectF;
import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    /** Moves the placed tip by the offset; getPos calls it last. */
    public void posOffset(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
    }
}
