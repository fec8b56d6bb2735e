package com.dormerio.connex

import com.dormerio.lib_base.base.BaseApplication

/**
 * The app's Application, named in the manifest.
 */
class ConnexApplication : BaseApplication()
