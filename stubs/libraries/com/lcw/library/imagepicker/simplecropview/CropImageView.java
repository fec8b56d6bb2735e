// Stand-in for the ImagePicker library (not served): shows an image with a crop frame to move and resize, and crops and saves it.
package com.lcw.library.imagepicker.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.exifinterface.media.ExifInterface;
import com.lcw.library.imagepicker.simplecropview.callback.CropCallback;
import com.lcw.library.imagepicker.simplecropview.callback.LoadCallback;
import com.lcw.library.imagepicker.simplecropview.callback.SaveCallback;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image is fitted into the view; the frame keeps the crop mode's ratio, moves with a drag inside it and resizes
 * from a corner (within the touch padding). Loading, cropping and saving run off the main thread and call back on
 * it. Crops are cut from the source at full size (EXIF rotation applied), then scaled down to the output maximum.
 */
public class CropImageView extends View {
    /**
     * This stub offers only two modes; the library also has FIT_IMAGE, FREE, fixed ratios such as
     * RATIO_4_3 and RATIO_16_9, and circle modes.
     */
    public enum CropMode { SQUARE, CUSTOM }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CropImageView");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private CropMode cropMode = CropMode.SQUARE;
    private float customRatio = 1f;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private float touchPadding;
    private Uri sourceUri;
    private Bitmap bitmap;
    private int sourceWidth;
    private int sourceHeight;
    private RectF pendingFrame;
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private int dragging; // 0 none, 1 move, 2..5 corners: left-top, right-top, left-bottom, right-bottom
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchPadding = 16 * density;
    }

    /** The frame's width to height is ratioX : ratioY. */
    public void setCustomRatio(int ratioX, float ratioY) {
        customRatio = ratioX / ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame(null);
    }

    public void setTouchPaddingInDp(int dp) {
        touchPadding = dp * density;
    }

    /** The frame in the source image's pixels, or null before an image is shown. */
    public RectF getActualCropRect() {
        if (bitmap == null || imageRect.isEmpty()) return null;
        float s = sourceWidth / imageRect.width();
        return new RectF((frame.left - imageRect.left) * s, (frame.top - imageRect.top) * s,
                (frame.right - imageRect.left) * s, (frame.bottom - imageRect.top) * s);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(bitmap);
    }

    public class LoadRequest {
        private final Uri uri;
        private RectF initialFrame;
        private boolean thumbnail;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /** The first frame, in the source's pixels; null for the largest centred one. */
        public LoadRequest initialFrameRect(RectF rect) {
            initialFrame = rect;
            return this;
        }

        /** Shows a smaller copy of the image (crops still use the full one). */
        public LoadRequest useThumbnail(boolean use) {
            thumbnail = use;
            return this;
        }

        public void execute(LoadCallback callback) {
            int longest = thumbnail ? 1024 : 4096;
            WORKER.execute(() -> {
                try {
                    int[] size = sourceSize(uri);
                    Bitmap shown = decode(uri, Math.max(size[0], size[1]) / longest + 1, size);
                    main.post(() -> {
                        sourceUri = uri;
                        bitmap = shown;
                        sourceWidth = size[0];
                        sourceHeight = size[1];
                        layoutImage();
                        resetFrame(initialFrame);
                        if (callback != null) callback.onSuccess();
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (callback != null) callback.onError(e);
                    });
                }
            });
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(CropCallback callback) {
            Uri source = uri != null ? uri : sourceUri;
            RectF rect = getActualCropRect();
            int maxW = outputMaxWidth;
            int maxH = outputMaxHeight;
            WORKER.execute(() -> {
                try {
                    if (source == null || rect == null) throw new IllegalStateException("no image loaded");
                    Bitmap cropped = cut(source, rect, maxW, maxH);
                    main.post(() -> callback.onSuccess(cropped));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e));
                }
            });
        }
    }

    public class SaveRequest {
        private final Bitmap image;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public void execute(Uri saveUri, SaveCallback callback) {
            WORKER.execute(() -> {
                try {
                    try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                            : getContext().getContentResolver().openOutputStream(saveUri)) {
                        if (out == null || !image.compress(format, 100, out)) throw new IOException("cannot write " + saveUri);
                    }
                    main.post(() -> callback.onSuccess(saveUri));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e));
                }
            });
        }
    }

    private int[] sourceSize(Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        if (o.outWidth <= 0) throw new IOException("not an image: " + uri);
        int degrees = rotation(uri);
        return degrees % 180 == 0 ? new int[]{o.outWidth, o.outHeight, degrees} : new int[]{o.outHeight, o.outWidth, degrees};
    }

    /** The source decoded at 1/sample (rounded to a power of two by the decoder) and turned upright. */
    private Bitmap decode(Uri uri, int sample, int[] size) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = Math.max(1, sample);
        Bitmap b;
        try (InputStream in = open(uri)) {
            b = BitmapFactory.decodeStream(in, null, o);
        }
        if (b == null) throw new IOException("cannot decode " + uri);
        if (size[2] == 0) return b;
        Matrix m = new Matrix();
        m.postRotate(size[2]);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }

    private Bitmap cut(Uri source, RectF rect, int maxW, int maxH) throws IOException {
        int[] size = sourceSize(source);
        float fit = 1f;
        if (maxW > 0 && maxH > 0) fit = Math.min(1f, Math.min(maxW / rect.width(), maxH / rect.height()));
        Bitmap whole = decode(source, (int) (1 / fit), size);
        float s = whole.getWidth() / (float) size[0];
        int x = clamp(Math.round(rect.left * s), 0, whole.getWidth() - 1);
        int y = clamp(Math.round(rect.top * s), 0, whole.getHeight() - 1);
        int w = clamp(Math.round(rect.width() * s), 1, whole.getWidth() - x);
        int h = clamp(Math.round(rect.height() * s), 1, whole.getHeight() - y);
        Bitmap cut = Bitmap.createBitmap(whole, x, y, w, h);
        int outW = Math.max(1, Math.round(rect.width() * fit));
        int outH = Math.max(1, Math.round(rect.height() * fit));
        return outW == w && outH == h ? cut : Bitmap.createScaledBitmap(cut, outW, outH, true);
    }

    private int rotation(Uri uri) {
        try (InputStream in = open(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private float ratio() {
        return cropMode == CropMode.SQUARE ? 1f : customRatio;
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float s = Math.min(getWidth() / (float) sourceWidth, getHeight() / (float) sourceHeight);
        float w = sourceWidth * s;
        float h = sourceHeight * s;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /** initial: a frame in source pixels; null gives the largest frame of the ratio, centred. */
    private void resetFrame(RectF initial) {
        if (bitmap == null) return;
        if (imageRect.isEmpty()) {
            pendingFrame = initial;
            return;
        }
        if (initial != null) {
            float s = imageRect.width() / sourceWidth;
            frame.set(imageRect.left + initial.left * s, imageRect.top + initial.top * s,
                    imageRect.left + initial.right * s, imageRect.top + initial.bottom * s);
            frame.intersect(imageRect);
        } else {
            float w = Math.min(imageRect.width(), imageRect.height() * ratio());
            float h = w / ratio();
            frame.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        RectF keep = bitmap != null && !imageRect.isEmpty() ? getActualCropRect() : pendingFrame;
        layoutImage();
        pendingFrame = null;
        resetFrame(keep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, imageRect, paint);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFFFFFF);
        // Only the frame's border is drawn in this stub; the library also draws guide lines and
        // corner handles, as set by its guide and handle show modes.
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || !isEnabled()) return false;
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = near(x, frame.left) && near(y, frame.top) ? 2 : near(x, frame.right) && near(y, frame.top) ? 3
                        : near(x, frame.left) && near(y, frame.bottom) ? 4 : near(x, frame.right) && near(y, frame.bottom) ? 5
                        : frame.contains(x, y) ? 1 : 0;
                if (dragging != 0 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) moveFrame(x - lastX, y - lastY);
                else if (dragging > 1) resizeFrame(x);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = 0;
                return true;
        }
    }

    private boolean near(float a, float b) {
        return Math.abs(a - b) <= touchPadding;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
        dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /** Resizes from the dragged corner to x, the opposite corner fixed, keeping the ratio inside the image. */
    private void resizeFrame(float x) {
        boolean left = dragging == 2 || dragging == 4;
        boolean top = dragging == 2 || dragging == 3;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float maxW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        float w = Math.abs(x - anchorX);
        // The frame's smallest width is a fixed 48 dp in this stub; in the library it is set with
        // setMinFrameSizeInDp.
        w = Math.max(48 * density, Math.min(w, Math.min(maxW, maxH * ratio())));
        float h = w / ratio();
        frame.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
