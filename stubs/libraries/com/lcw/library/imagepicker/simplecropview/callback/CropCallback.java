// Stand-in for the ImagePicker library (not served): gets the bitmap CropImageView.crop cut out.
package com.lcw.library.imagepicker.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
