// Stand-in for the ImagePicker library (not served): told when CropImageView.load has shown the image.
package com.lcw.library.imagepicker.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
