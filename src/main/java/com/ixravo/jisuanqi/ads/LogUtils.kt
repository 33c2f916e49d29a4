/*
 * Sends log messages at Android's error level, and showLog uses the fixed tag myLog.
 */
package com.ixravo.jisuanqi.ads

import android.util.Log

object LogUtils {
    fun e(tag: String, msg: String) = Log.e(tag, msg)

    fun showLog(msg: String) = e("myLog", msg)
}
