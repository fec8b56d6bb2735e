// Stand-in for the ImagePicker library (not served): told where CropImageView.save wrote the bitmap.
package com.lcw.library.imagepicker.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
