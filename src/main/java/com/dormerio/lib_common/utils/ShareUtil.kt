/*
 * Opens the system share sheet for one image file, sent as image/jpeg through a content URI on API
 * 24+ and a file URI on older versions.
 */
package com.dormerio.lib_common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_resources.R
import java.io.File

object ShareUtil {
    fun goSystemShare(context: Context, imagePath: String){
        val file = File(imagePath)
        val intentShare = Intent(Intent.ACTION_SEND)
        val shareUri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            // The FileProvider authority is the app's package name, so the manifest provider must
            // declare that authority and a path covering the file, or getUriForFile throws.
            shareUri = FileProvider.getUriForFile(context, context.packageName, file)
            intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            shareUri = Uri.fromFile(file)
        }
        intentShare.putExtra(Intent.EXTRA_STREAM, shareUri)
        intentShare.type = "image/jpeg" // 分享发送的数据类型
        val chooser = Intent.createChooser(intentShare, getResString(R.string.share_qr_code)) // 目标应用选择对话框的标题
        // If no app accepts the send intent, the method returns silently without showing the
        // chooser.
        if (intentShare.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        }
    }
}
