// Stand-in for the ImagePicker library (not served): its FileProvider, declared in the manifest under getFileProviderName.
package com.lcw.library.imagepicker.provider;

import android.content.Context;
import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
    /** The authority: the package name plus ".imagepicker.provider". */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}
