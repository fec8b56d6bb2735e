/*
 * Paints on top of the platform KeyboardView after its normal pass. Keys whose first code is
 * KEYCODE_DONE or KEYCODE_DELETE get the drOk or drDel icon centred on them. While isShowNumber is
 * set, each key with a first code of 'A' (65) or above gets a translucent black overlay. The owner
 * assigns the public drawables, and setIsShowNumber redraws every key at once.
 */
package com.dormerio.lib_common.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The colour keypad (KhKeyboardView): draws drOk and drDel on the done and delete keys, and dims
 * the letter keys while only numbers are taken.
 */
public class CustomKeyboardView extends KeyboardView {

    public Drawable drOk;
    public Drawable drDel;
    private boolean isShowNumber = true;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsShowNumber(boolean isShowNumber) {
        this.isShowNumber = isShowNumber;
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) return;
        for (Keyboard.Key key : keyboard.getKeys()) {
            // A key without codes counts as 0, which draws no icon and is never dimmed.
            int code = key.codes.length > 0 ? key.codes[0] : 0;
            if (code == Keyboard.KEYCODE_DONE) {
                drawIcon(canvas, key, drOk);
            } else if (code == Keyboard.KEYCODE_DELETE) {
                drawIcon(canvas, key, drDel);
            } else if (isShowNumber && code >= 'A') {
                canvas.save();
                int left = getPaddingLeft() + key.x;
                int top = getPaddingTop() + key.y;
                // The clip confines the 0x99-alpha fill to this key, and restore removes it before
                // the next key.
                canvas.clipRect(left, top, left + key.width, top + key.height);
                canvas.drawARGB(0x99, 0, 0, 0);
                canvas.restore();
            }
        }
    }

    private void drawIcon(Canvas canvas, Keyboard.Key key, Drawable icon) {
        if (icon == null) return;
        // Icons without an intrinsic size take half the key height, capped by the key: on a 120×80
        // key that is 40×40, centred at offsets 40 and 20.
        int w = Math.min(icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : key.height / 2, key.width);
        int h = Math.min(icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : key.height / 2, key.height);
        int left = getPaddingLeft() + key.x + (key.width - w) / 2;
        int top = getPaddingTop() + key.y + (key.height - h) / 2;
        icon.setBounds(new Rect(left, top, left + w, top + h));
        icon.draw(canvas);
    }
}
