/*
 * Builds and lazily keeps shared Retrofit instances for several base URLs. All but one use a
 * client that stamps every request with app, phone, connected-product and user headers. Each lazy
 * property calls createRetrofit or createNoneRetrofit once, on first access and under a lock. The
 * header interceptor is built once per instance, but it reads its values from GlobalDataManager,
 * ConnectManager, ProductManager and AUCManagerImpl each time a request is made. The add* helpers
 * fall back to "0" when no product is connected. Both builders add a network interceptor that
 * forwards progress values in 0..100 to progressListener when one is set.
 */
package com.dormerio.lib_common.http

import android.provider.Settings
import android.util.Log
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.http.fileconverter.FileConverterFactory
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.parser.CommandParser
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object HttpClient {

    /**
     * SYNCHRONIZED lazy means callers racing on first access all get the same instance, built
     * against KeyConstant.URL_ABR.
     */
    val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofit(KeyConstant.URL_ABR)
    }

    val googleRetrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofit("https://maps.googleapis.com/maps/api/")
    }

    val userCenterRetrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofit("https://user-center.example:8207")
    }

    /**
     * Same base URL as retrofit, but built by createNoneRetrofit, so its requests get no added
     * headers and skip the time, cache, MAC-segment and logging interceptors.
     */
    val noAddHeadRetrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createNoneRetrofit(KeyConstant.URL_ABR)
    }

    private const val TAG = "HttpClient"

    private const val APP_TYPE_13 = 13

    /**
     * Both values are in seconds: connect uses DEFAULT_TIME_OUT, while write and read use
     * DEFAULT_READ_TIME_OUT.
     */
    private const val DEFAULT_TIME_OUT = 15
    private const val DEFAULT_READ_TIME_OUT = 20

    /**
     * Receives a progress percentage and a done flag from the progress interceptor; while it is
     * null, progress is only logged.
     */
    private var progressListener: ((Int, Boolean) -> Unit)? = null

    /**
     * Application interceptors run in the order they are added, so the header interceptor goes
     * first and every later one, including the logger added last, sees the stamped headers.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        val loggingInterceptor = MyHttpLogInterceptor()
        loggingInterceptor.level = MyHttpLogInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // Runs on every call, so connection state, product, user and token are read fresh
                // per request rather than captured when the client was built.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    // Values are URL-encoded so non-ASCII text such as device name, brand or
                    // language stays legal in an OkHttp header. Authorization is removed before it
                    // is re-added, so a caller-supplied token is replaced rather than duplicated.
                    // A missing token is sent as an empty value.
                    val newBuilder = request.newBuilder()
                        .addHeader("site", addSite())
                        .addHeader("app_type", APP_TYPE_13.toString())
                        .addHeader("app_lan", addLang())// app_lan语言
                        .addHeader("Accept-Language", addLang())
                        .addHeader("app_version", addVersion())// app当前版本号
                        .addHeader("app_is_download", addIsDownload())// app是否是第一次安装 => checkIsFirstInstall() 0:no 1:yes
                        .addHeader("app_skin", "default")// app 皮肤
                        .addHeader("p_mac", addMac())
                        .addHeader("p_is_connected", if (ConnectManager.getInstance().isConnectedProduct) "1" else "0")// 0/1: 未连接/连接
                        .addHeader("p_id", addUUID())// productTable?.id
                        .addHeader("p_model", addModel())// productTable?.productModel
                        .addHeader(
                            "p_version",
                            urlEncode(
                                getCache(CommandManager.getInstance().getVersion())?.let {
                                    // Only runs when getCache returns a value; a null cache entry
                                    // makes the p_version header "0".
                                    CommandParser.getInstance().parseVersion(it)
                                } ?: "0"
                            )
                        )
                        .addHeader("phone_brand", urlEncode(GlobalDataManager.appManufacturer))// phone_brand 手机品牌:appManufacturer
                        .addHeader(
                            "phone_model",
                            urlEncode(Settings.Global.getString(appContext.contentResolver, "device_name") ?: "0")
                        )// 手机型号:device_name
                        .addHeader("phone_os_version", urlEncode(GlobalDataManager.appVersionRelease))// 手机版本号
                        .addHeader("u_id", "${AUCManagerImpl.getThis().userBean?.id ?: 0}")// 用户ID:userBean?.id
                        .removeHeader("Authorization")
                        .addHeader("Authorization", urlEncode(AUCManagerImpl.getThis().authorization ?: ""))
                    return chain.proceed(newBuilder.build())
                }
            })
            .addInterceptor(HeaderTimeInterceptor())
            .addInterceptor(NetworkCacheInterceptor())
            .addInterceptor(MacSegmentInterceptor())
            .addInterceptor(loggingInterceptor)
            .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .apply {
                // Added as a network interceptor so it sees the bytes actually transferred;
                // bytesWritten is handled as a percentage and contentLength as a done flag.
                addNetworkInterceptor(FileProgressIntercepter { bytesWritten, contentLength ->
                    Log.v(TAG, "FileProgressIntercepter progress:$bytesWritten,done:$contentLength")
                    // Out-of-range values are logged but dropped, e.g. -1 or 150 never reach the
                    // listener, while 42 is passed on as 42.
                    if (bytesWritten > 100 || bytesWritten < 0) return@FileProgressIntercepter
                    progressListener?.invoke(bytesWritten.toInt(), contentLength)
                })
            }.build()
        // Retrofit tries converter factories in order. Scalars takes String and primitive types,
        // then FileConverterFactory (given the app cache directory) takes what it accepts. Gson
        // accepts any type, so it has to stay last.
        val retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(FileConverterFactory.create(appContext.cacheDir))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit
    }

    /**
     * Bare client: only timeouts and the progress network interceptor, with no header, time,
     * cache, MAC-segment or logging interceptors.
     */
    private fun createNoneRetrofit(baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .apply {
                addNetworkInterceptor(FileProgressIntercepter { bytesWritten, contentLength ->
                    Log.v(TAG, "FileProgressIntercepter progress:$bytesWritten,done:$contentLength")
                    if (bytesWritten > 100 || bytesWritten < 0) return@FileProgressIntercepter
                    progressListener?.invoke(bytesWritten.toInt(), contentLength)
                })
            }.build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(FileConverterFactory.create(appContext.cacheDir))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit
    }

    private fun addLang(): String {
        // Encodes the current locale language from LanguageUtil for both app_lan and
        // Accept-Language.
        return URLEncoder.encode(LanguageUtil.localeLanguage()) ?: "0"
    }

    private fun addVersion(): String {
        return GlobalDataManager.appVersionName
    }

    private fun addIsDownload(): String {
        // Turns checkIsFirstInstall's 1 or 0 into the app_is_download header text.
        return urlEncode("${checkIsFirstInstall()}") ?: "0"
    }

    /**
     * The stored MAC is sent only while a product is connected and the MAC is non-empty; otherwise
     * "0".
     */
    private fun addMac(): String {
        return urlEncode(
            if (ConnectManager.getInstance().isConnectedProduct && GlobalDataManager.mac.isNotEmpty()) "${GlobalDataManager.mac}" else "0"
        )
    }

    /**
     * Sends the product table id only while a product is connected and a table exists; otherwise
     * "0".
     */
    private fun addUUID(): String {
        return urlEncode(
            if (ConnectManager.getInstance().isConnectedProduct && (ProductManager.productTable != null)) "${ProductManager.productTable?.id}" else "0"
        )
    }

    /**
     * Same guard as addUUID, and it also falls back to "0" when the table's productModel is null.
     */
    private fun addModel(): String {
        return urlEncode(
            if (ConnectManager.getInstance().isConnectedProduct && (ProductManager.productTable != null)) ProductManager.productTable?.productModel ?: "0" else "0"
        )
    }

    /**
     * 判断app是否第一次安装
     */
    private fun checkIsFirstInstall(): Int {
        // getPackageInfo is queried for the app's own package, which the package manager always
        // knows.
        val packageManager = appContext.packageManager
        val packageInfo = packageManager.getPackageInfo(appContext.packageName, 0)
        // Equal first-install and last-update times mean the app has not been updated since
        // install, giving 1; any later update gives 0.
        return if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) 1 else 0
    }

    private fun urlEncode(string: String): String {
        // The single-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+', e.g. "Pixel 7" becomes "Pixel+7".
        return URLEncoder.encode(string)
    }

    private fun addSite(): String {
        return "2"
    }
}
