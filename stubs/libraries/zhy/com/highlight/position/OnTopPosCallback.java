// Stand-in for the HighLight library (not served): the tip sits on top of the view, from its left edge, moved right by the offset.
package zhy.com.highlight.position;

import android.graphics.RectF;
import zhy.com.highlight.HighLight;

public class OnTopPosCallback extends OnBaseCallback {
    public OnTopPosCallback(float offsetX) {
        super(offsetX);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.left;
        marginInfo.bottomMargin = bottomMargin + rectF.height();
        posOffset(rightMargin, bottomMargin, rectF, marginInfo);
    }

    @Override
    public void posOffset(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin += offset;
    }
}
