package com.dormerio.lib_base.constant

/**
 * Keys of the stored settings, the app's server addresses, and the settings of its ciphers.
 */
object KeyConstant {
    /** true: the user centre and the OSS bucket of the test environment (AUCContent, OssUtil). */
    const val IS_TEST_DEV = false

    /** Base address of the app's API (HttpClient); GlobalDataManager.isOfficial compares against it. */
    const val URL_ABR = "https://api.vendor.example/"

    /** The company page that About us opens. */
    const val URL_ABOUT_US_EN = "https://www.vendor.example/en/about-us"

    /** SpManager key of the logged-in UserBean. */
    const val KEY_LOGIN_USERINFOBEAN = "key_login_userinfobean"

    /** SpManager keys of the health voice packages: their data, their local files, and the chosen one. */
    const val KEY_VOICE_PACKAGE_DATA_CACHE = "key_voice_package_data_cache"
    const val KEY_VOICE_PACKAGE_DATA_VOICE_FILE_CACHE = "key_voice_package_data_voice_file_cache"
    const val KEY_VOICE_PACKAGE_SELECTED_ID = "key_voice_package_selected_id"

    /**
     * AES-128/CBC/PKCS5 key and IV of the product catalogue (CipherUtil): the server's
     * encrypt-products answer and the bundled catalogue asset are encrypted with these.
     */
    const val AES_CBC_KEY = "connex-catalogue"
    const val AES_CBC_IV = "connex-iv-000001"

    /** AES-128/ECB/PKCS5 key of the translator's websocket replies (CipherUtil.decryptAES128ECB). */
    const val AES_ECB_KEY = "connex-translate"
}
