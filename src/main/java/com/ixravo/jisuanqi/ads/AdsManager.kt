/*
 * Fetches the ad configuration over HTTP and caches it in SPUtil storage. getState picks an
 * endpoint and passes this object to BaseOkhttp as the callback, so the reply arrives in onSuccess
 * or onFailure. onSuccess parses the JSON into AdsConfig and stores each page section as a JSON
 * string under a fixed key, then the ad network keys. A failed request or an unparseable reply
 * leaves the stored values unchanged.
 */
package com.ixravo.jisuanqi.ads

import android.util.Log
import com.ixravo.jisuanqi.api.BaseOkhttp
import com.ixravo.jisuanqi.utils.SPUtil
import com.google.gson.Gson

class AdsManager : BaseOkhttp.RequestCallback {
    /**
     * 请求广告配置,结果回调到本类
     *
     * @param params 请求参数(name、channel、version 等)
     */
    fun getState(params: Map<String, String>) {
        val name = params["name"]
        // The default endpoint is used when name is absent or has any other value; only the exact
        // package name selects the other one.
        var url = "http://203.0.113.10:8080/adconfig/calculatorVivo"
        if (name != null){
            if (name == "com.ixravo.jisuanqi"){
                url = "http://203.0.113.10:8080/adconfig/calculator"
            }
        }
        // Results come back through this object's onSuccess or onFailure, not as a return value.
        BaseOkhttp.getInstance().getAdConfig(url, params, this)
        Log.e("广告请求参数", params["name"].toString() +"|" +  params["channel"] + "|" + params["version"])
    }

    override fun onSuccess(response: String) {
        val gson = Gson()
        var adsConfig: AdsConfig? = null

        // A parse error or a null result returns before any key is written, so a bad reply never
        // partly overwrites the cache.
        try {
            adsConfig = gson.fromJson(response, AdsConfig::class.java)
            if (adsConfig == null) return
            LogUtils.e("myLog", "AdsStatus请求成功$response")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            val edit = SPUtil.getInstance()
            //开屏广告
            edit.putString("start_page", gson.toJson(adsConfig.data.start_page))
            //计算器页广告
            edit.putString("calculator_page", gson.toJson(adsConfig.data.calculator_page))
            //退出广告
            edit.putString("exit_page", gson.toJson(adsConfig.data.exit_page))
            //单位转换页
            edit.putString("conversion_page", gson.toJson(adsConfig.data.conversion_page))
            edit.putString(
                "mortgage_calculator_page",
                gson.toJson(adsConfig.data.mortgage_calculator_page)
            )
            //设置页
            edit.putString("setting_page", gson.toJson(adsConfig.data.setting_page))
            // If reading the settings page's incentive video status throws, the catch below skips
            // all the Advertisement keys.
            edit.putBoolean("has_video",adsConfig.data.setting_page.incentive_video.status)
            val Advertisement = adsConfig.data.Advertisement


            if (Advertisement != null){
                // Each putString result is the receiver of the next call, so this chain depends on
                // putString returning an object that takes further writes.
                val appKey = edit.putString("kTouTiaoAppKey", Advertisement.KTouTiaoAppKey)
                val splash = appKey.putString("kTouTiaoKaiPing", Advertisement.KTouTiaoKaiPing)
                val banner = splash.putString("kTouTiaoBannerKey", Advertisement.KTouTiaoBannerKey)
                val chaping = banner.putString("kTouTiaoChaPingKey", Advertisement.KTouTiaoChaPingKey)
                val fullVideo = chaping.putString("kTouTiaoSeniorKey", Advertisement.KTouTiaoSeniorKey)
                val video = fullVideo.putString("kTouTiaoJiLiKey", Advertisement.KTouTiaoJiLiKey)
                val gdtAppKey = video.putString("kGDTMobSDKAppKey", Advertisement.KGDTMobSDKAppKey)
                val gdtChaping = gdtAppKey.putString("kGDTMobSDKChaPingKey", Advertisement.KGDTMobSDKChaPingKey)
                val gdtSplash =
                    gdtChaping.putString("kGDTMobSDKKaiPingKey", Advertisement.KGDTMobSDKKaiPingKey)
                val gdtBanner = gdtSplash.putString("kGDTMobSDKBannerKey", Advertisement.KGDTMobSDKBannerKey)
                val gdtNative = gdtBanner.putString("kGDTMobSDKNativeKey", Advertisement.KGDTMobSDKNativeKey)
                gdtNative.putString("kGDTMobSDKJiLiKey", Advertisement.KGDTMobSDKJiLiKey)

            }

        } catch (e: Exception) {
            // Keys stored before the exception are not rolled back here.
            e.printStackTrace()
        }

    }

    override fun onFailure(msg: String, e: Exception) {
        // Only logs; the previously cached configuration stays in place.
        LogUtils.showLog("AdsManager 请求失败")
    }
}
