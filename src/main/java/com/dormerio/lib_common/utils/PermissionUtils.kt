/*
 * Runs runtime permission requests through PermissionX in three stages: the system prompt, a
 * reason dialog for permissions that were denied, and a dialog sending the user to app settings
 * for permissions that can no longer be prompted. The result callback block receives allGranted,
 * the granted list and the denied list, and it runs before any denial is logged. The feature
 * helpers build permission lists by SDK level and all go through the FragmentActivity overload of
 * requestWithToSettings, which lets callers replace the default explanation text.
 */
package com.dormerio.lib_common.utils

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dormerio.lib_resources.R
import com.permissionx.guolindev.PermissionX

class PermissionUtils {
    /**
     * Fragment variant: it follows the same flow as the activity overload below, but it always
     * uses the default explanation text.
     */
    fun requestWithToSettings(
        fragment: Fragment,
        permissions: List<String>,
        block: (Boolean, List<String>, List<String>) -> Unit
    ) {
        PermissionX
            .init(fragment)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = fragment.getString(R.string.sport_permission_explain)
                val positiveText = fragment.getString(R.string.agree)
                val negativeText = fragment.getString(R.string.disagree)

                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = fragment.getString(R.string.sport_permission_forward)
                val positiveText = fragment.getString(R.string.agree)
                val negativeText = fragment.getString(R.string.disagree)

                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, grantedList, deniedList ->
                block.invoke(allGranted, grantedList, deniedList)

                if (!allGranted) {
                    Log.e("bugly-PermissionUtils", "onCreate:被拒权限 ${deniedList.toString()} ")
                }
            }
    }

    fun requestCameraPermissionWithToSettings(activity: FragmentActivity, block: (Boolean, List<String>, List<String>) -> Unit) {
        val list = mutableListOf<String>()
        // Below API 33 the camera flow also asks for external storage read and write; from 33 on,
        // only CAMERA is requested.
        if(Build.VERSION.SDK_INT < 33){
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        list.add(Manifest.permission.CAMERA)
        requestWithToSettings(activity, list, activity.getString(R.string.permission_photo_explain), block)
    }

    fun requestAlumPermissionWithToSettings(activity: FragmentActivity, block: (Boolean, List<String>, List<String>) -> Unit) {
        val list = mutableListOf<String>()
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO exist only from API 33, so older devices ask for
        // external storage instead.
        if(Build.VERSION.SDK_INT >= 33){
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
            list.add(Manifest.permission.READ_MEDIA_VIDEO)
        }else{
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        requestWithToSettings(activity, list, activity.getString(R.string.permission_photo_explain), block)
    }

    fun requestBodyBgPermission(activity: FragmentActivity, block: (Boolean, List<String>, List<String>) -> Unit) {
        // ACTIVITY_RECOGNITION is a runtime permission from API 29. On older devices the block
        // runs at once with true and two empty lists, and no dialog appears.
        if (Build.VERSION.SDK_INT >= 29) {
            // The empty message makes the reason dialog fall back to the default explanation
            // string.
            requestWithToSettings(activity, listOf<String>(Manifest.permission.ACTIVITY_RECOGNITION), "", block)
        } else {
            block.invoke(true, emptyList(), emptyList())
        }
    }

    fun requestWithToSettings(
        activity: FragmentActivity,
        permissions: List<String>,
        onExplainMsg: String,
        block: (Boolean, List<String>, List<String>) -> Unit
    ) {
        PermissionX
            .init(activity)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = onExplainMsg.ifBlank { activity.getString(R.string.sport_permission_explain) }
                val positiveText = activity.getString(R.string.agree)
                val negativeText = activity.getString(R.string.disagree)

                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = activity.getString(R.string.sport_permission_forward)
                val positiveText = activity.getString(R.string.agree)
                val negativeText = activity.getString(R.string.disagree)

                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, grantedList, deniedList ->
                block.invoke(allGranted, grantedList, deniedList)

                if (!allGranted) {
                    Log.e("bugly-PermissionUtils", "onCreate:被拒权限 ${deniedList.toString()} ")
                }
            }
    }

    fun requestLocationPermission(
        activity: FragmentActivity,
        block: (Boolean, List<String>, List<String>) -> Unit
    ) {
        val list = mutableListOf<String>()
        // Fine and coarse location are requested together, so allGranted is true only when the
        // user grants precise location as well.
        list.add(Manifest.permission.ACCESS_FINE_LOCATION)
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        requestWithToSettings(activity, list, onExplainMsg = "", block)
    }
}
