/*
 * Starts the preference store when the process launches, then passes the package name, a fixed
 * channel and the installed version name to AdsManager.getState.
 */
package com.ixravo.jisuanqi

import android.app.Application
import com.ixravo.jisuanqi.ads.AdsManager
import com.ixravo.jisuanqi.utils.SPUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SPUtil.init(this)
        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        AdsManager().getState(mapOf("name" to packageName, "channel" to "official", "version" to version))
    }
}
