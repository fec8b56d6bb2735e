// Stand-in for the HighLight library (not served): the tip hangs below the view, right edges lined up, moved down by the offset.
package zhy.com.highlight.position;

import android.graphics.RectF;
import zhy.com.highlight.HighLight;

public class OnBottomPosCallback extends OnBaseCallback {
    public OnBottomPosCallback() {
    }

    public OnBottomPosCallback(float offsetY) {
        super(offsetY);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom;
        posOffset(rightMargin, bottomMargin, rectF, marginInfo);
    }

    @Override
    public void posOffset(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.topMargin += offset;
    }
}
