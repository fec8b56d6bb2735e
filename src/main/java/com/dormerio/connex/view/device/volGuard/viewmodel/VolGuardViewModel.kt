/*
 * Runs the volume-guard operations: each method calls the shared repository inside scopeLaunch and
 * hands the result to a callback supplied by the caller. Every method first checks connectivity.
 * When offline it shows the network error toast and returns without ever invoking its callback. On
 * failure, four methods call back false and then show a toast translated from the response code.
 * Only some callbacks are switched to the main thread with withContext; the others run on whatever
 * context scopeLaunch provides.
 */
package com.dormerio.connex.view.device.volGuard.viewmodel

import com.dormerio.connex.repository.AppRepository
import com.dormerio.connex.view.device.volGuard.translate.NetworkTranslate
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_common.model.VerifycationBean
import com.dormerio.lib_common.utils.NetworkUtils
import com.dormerio.lib_resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VolGuardViewModel : BaseViewModel() {

    /**
     * Created lazily on first use and shared by every call this view model makes.
     */
    private val appRepository: AppRepository by lazy { AppRepository() }

    /**
     * Picks the next screen from the guard status. With response code 200, status 1 opens password
     * verification and any other status opens the guard page. Null data opens nothing. Code 10401
     * also opens the guard page. Every other code is ignored silently.
     */
    fun queryUserVolumeGuard(goVolGuardPage: () -> Unit, goVerifyPwd: () -> Unit) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response = appRepository.queryUserVolumeGuard()
            when (response.respCode) {
                200 -> {
                    response.data?.let {
                        if (it.status == 1) {
                            goVerifyPwd.invoke()
                        } else {
                            goVolGuardPage.invoke()
                        }
                    }
                }

                // Only this branch switches to the main thread before navigating; the 200 branch
                // calls its callbacks on the scopeLaunch context.
                10401 -> {
                    withContext(Dispatchers.Main) {
                        goVolGuardPage.invoke()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Reports true only when data is present and status is 1. A null data gives null == 1, which
     * reports false. A failed response calls back nothing, so the caller keeps its current state.
     */
    fun queryUserVolumeGuardEnable(function: (Boolean) -> Unit) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response = appRepository.queryUserVolumeGuard()
            if (response.isSuccess()) {
                withContext(Dispatchers.Main) {
                    function.invoke(response.data?.status == 1)
                }
            }
        }
    }

    /**
     * The flag is sent as an integer: true becomes 1 and false becomes 0.
     */
    fun setUserVolumeGuard(isEnable: Boolean, password: String, function: (Boolean) -> Unit) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response =
                appRepository.setUserVolumeGuard(if (isEnable) 1 else 0, password)
            if (response.isSuccess()) {
                function.invoke(true)
            } else {
                // The callback runs before the toast, so the caller sees the false result even if
                // showing the toast is delayed.
                function.invoke(false)
                showToast(NetworkTranslate.translate(response.respCode))
            }
        }
    }

    /**
     * Follows the same success and failure pattern as setUserVolumeGuard, sending the old and new
     * password together in one request.
     */
    fun changUserVolumeGuardPassword(
        oldPassword: String,
        password: String,
        function: (Boolean) -> Unit
    ) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response =
                appRepository.changUserVolumeGuardPassword(oldPassword, password)
            if (response.isSuccess()) {
                function.invoke(true)
            } else {
                function.invoke(false)
                showToast(NetworkTranslate.translate(response.respCode))
            }
        }
    }

    fun verifyUserVolumeGuardPassword(password: String, function: (Boolean) -> Unit) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response =
                appRepository.verifyUserVolumeGuardPassword(password)
            if (response.isSuccess()) {
                // Success must carry data here. A verify_result of 1 reports true, anything else
                // false, on the main thread: the screen shows a dialog for a wrong password.
                withContext(Dispatchers.Main) { function.invoke(response.data!!.verify_result == 1) }
            } else {
                // Unlike the other setters, a failure here only shows the toast and never calls
                // back. The caller gets no false result.
                showToast(NetworkTranslate.translate(response.respCode))
            }
        }
    }

    /**
     * Sends the email, the verification key and code, and the new password in one request, then
     * reports the outcome the same way as the other setters.
     */
    fun resetUserVolumeGuardPassword(
        email: String,
        verificationKey: String,
        verificationCode: String,
        password: String,
        function: (Boolean) -> Unit
    ) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response =
                appRepository.resetUserVolumeGuardPassword(
                    email,
                    verificationKey,
                    verificationCode,
                    password
                )
            if (response.isSuccess()) {
                function.invoke(true)
            } else {
                function.invoke(false)
                showToast(NetworkTranslate.translate(response.respCode))
            }
        }
    }

    /**
     * On success, the callback receives response.data as it came back, which may still be null. On
     * failure it receives false with a null bean.
     */
    fun captcha(email: String, function: (Boolean, VerifycationBean?) -> Unit) {
        scopeLaunch {
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error.getResString())
                return@scopeLaunch
            }
            val response =
                appRepository.captcha(email)
            if (response.isSuccess()) {
                function.invoke(true, response.data)
            } else {
                function.invoke(false, null)
                showToast(NetworkTranslate.translate(response.respCode))
            }
        }
    }

}
