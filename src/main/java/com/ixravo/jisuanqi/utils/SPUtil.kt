/*
 * Holds one private preferences file named sp. init must run first, as App.onCreate does, or every
 * put throws because sp is unset.
 */
package com.ixravo.jisuanqi.utils

import android.content.Context
import android.content.SharedPreferences

object SPUtil {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE)
    }

    fun getInstance() = this

    /**
     * Writes are applied asynchronously. putString returns SPUtil so that calls can chain, but
     * putBoolean does not.
     */
    fun putString(key: String, value: String?) = apply { sp.edit().putString(key, value).apply() }

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
