/*
 * Highlights a range of a TextView's text with a single BackgroundColorSpan and shows two popup
 * handles below its ends. A gesture detector on the container turns a long press into a whole-text
 * selection and a single tap into clearSelection; a handle drag calls select again with the moved
 * end, so the span, the SelectionInfo fields and the listener are all refreshed through that one
 * method. Handles appear only once the text view has a layout and is attached to a window.
 */
package com.dormerio.lib_common.view.textviewselect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormerio.lib_common.view.InterceptLongPressLinearLayout;

/**
 * Text selection on a chat bubble: a long press on the container selects the whole text, two
 * handles drag its ends, a tap clears it; the listener gets the selected text.
 */
public class SelectableTextHelper {

    private final TextView textView;
    private final int selectedColor;
    private final int handleSize;
    private final int handleColor;
    private final SelectionInfo selectionInfo = new SelectionInfo();
    private final CursorHandle startHandle;
    private final CursorHandle endHandle;
    private BackgroundColorSpan span;
    private OnSelectListener selectListener;

    @SuppressLint("ClickableViewAccessibility")
    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        handleColor = builder.cursorHandleColor;
        // Handle size in pixels, e.g. the default 20 dp at density 3 is 60 px; it is the popup's
        // width and height and the circle's diameter.
        handleSize = (int) (builder.cursorHandleSizeInDp * textView.getResources().getDisplayMetrics().density);
        startHandle = new CursorHandle(textView.getContext(), true);
        endHandle = new CursorHandle(textView.getContext(), false);
        GestureDetector detector = new GestureDetector(textView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the touch listener return true, which keeps the
                // container as the target of the rest of the gesture.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                select(0, textView.getText().length());
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clearSelection();
                return true;
            }
        });
        builder.container.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void clearSelection() {
        CharSequence text = textView.getText();
        if (span != null && text instanceof Spannable) {
            ((Spannable) text).removeSpan(span);
        }
        span = null;
        // Start and end keep their old values; only the content is reset, and the next select sets
        // all three again.
        selectionInfo.mSelectionContent = null;
        startHandle.dismiss();
        endHandle.dismiss();
    }

    private void select(int start, int end) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) return;
        // Both ends are clamped into the text with end never before start: on a 10 character text,
        // select(12, 3) becomes an empty selection at 10.
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        // A span can only be attached to Spannable text, so plain text is replaced by a spannable
        // copy and read back from the view.
        if (!(text instanceof Spannable)) {
            textView.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
            text = textView.getText();
        }
        Spannable spannable = (Spannable) text;
        // Only one highlight exists at a time; the old span goes before the new one is set.
        if (span != null) spannable.removeSpan(span);
        span = new BackgroundColorSpan(selectedColor);
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectionInfo.mStart = start;
        selectionInfo.mEnd = end;
        selectionInfo.mSelectionContent = text.subSequence(start, end).toString();
        startHandle.show(start);
        endHandle.show(end);
        // Fires on every call, so a handle drag reports the selected text on each move.
        if (selectListener != null) selectListener.onTextSelected(selectionInfo.mSelectionContent);
    }

    /** A round handle below one end of the selection, dragged to move that end. */
    private class CursorHandle extends View {
        private final boolean isStart;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final PopupWindow popup;
        private final int[] location = new int[2];

        CursorHandle(Context context, boolean isStart) {
            super(context);
            this.isStart = isStart;
            paint.setColor(handleColor);
            popup = new PopupWindow(this, handleSize, handleSize);
            // Unclipped so the popup may be placed partly off the screen near its edges.
            popup.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = handleSize / 2f;
            canvas.drawCircle(r, r, r, paint);
        }

        void show(int offset) {
            Layout layout = textView.getLayout();
            // Without a layout the offset can't be placed, and showAtLocation needs the text view
            // attached to a window, so the handle is simply not shown yet.
            if (layout == null || textView.getWindowToken() == null) return;
            textView.getLocationInWindow(location);
            // Window x of the offset, moved left by half the handle so its centre sits under that
            // point; y is the bottom of the offset's line, so the handle hangs below the text.
            int x = location[0] + textView.getPaddingLeft() + (int) layout.getPrimaryHorizontal(offset) - handleSize / 2;
            int y = location[1] + textView.getPaddingTop() + layout.getLineBottom(layout.getLineForOffset(offset));
            if (popup.isShowing()) {
                popup.update(x, y, -1, -1);
            } else {
                popup.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
            }
        }

        void dismiss() {
            popup.dismiss();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                textView.getLocationOnScreen(location);
                // Finger position relative to the text view, raised by one handle size because the
                // finger is on the handle below the line rather than on the text.
                int offset = textView.getOffsetForPosition(event.getRawX() - location[0],
                        event.getRawY() - location[1] - handleSize);
                // The start can't pass the end and the end can't pass the start, so a crossing
                // drag pins both at the same offset.
                if (isStart) {
                    select(Math.min(offset, selectionInfo.mEnd), selectionInfo.mEnd);
                } else {
                    select(selectionInfo.mStart, Math.max(offset, selectionInfo.mStart));
                }
            }
            // Consuming every event, down included, is what lets the handle receive the moves that
            // follow.
            return true;
        }
    }

    public static class Builder {
        private final TextView textView;
        private final InterceptLongPressLinearLayout container;
        private int selectedColor = 0x66C3E7FF;
        private float cursorHandleSizeInDp = 20f;
        private int cursorHandleColor = Color.BLUE;

        public Builder(TextView textView, InterceptLongPressLinearLayout container) {
            this.textView = textView;
            this.container = container;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float sizeInDp) {
            cursorHandleSizeInDp = sizeInDp;
            return this;
        }

        public Builder setCursorHandleColor(int color) {
            cursorHandleColor = color;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
