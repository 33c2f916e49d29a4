/*
 * Model of the ad configuration response: a data object holding each page's raw JSON, the
 * reward-video switch under setting_page and optional ad key strings.
 */
package com.ixravo.jisuanqi.ads

import com.google.gson.JsonObject

class AdsConfig(val data: Data) {
    /**
     * Property names must match the JSON keys exactly, including case, because nothing renames
     * them; a nullable key missing from the response stays null.
     */
    class Data(
        val start_page: JsonObject?, val calculator_page: JsonObject?, val exit_page: JsonObject?,
        val conversion_page: JsonObject?, val mortgage_calculator_page: JsonObject?,
        val setting_page: SettingPage, val Advertisement: Advertisement?
    )

    class SettingPage(val incentive_video: IncentiveVideo)

    class IncentiveVideo(val status: Boolean)

    class Advertisement(
        val KTouTiaoAppKey: String?, val KTouTiaoKaiPing: String?, val KTouTiaoBannerKey: String?,
        val KTouTiaoChaPingKey: String?, val KTouTiaoSeniorKey: String?, val KTouTiaoJiLiKey: String?,
        val KGDTMobSDKAppKey: String?, val KGDTMobSDKChaPingKey: String?, val KGDTMobSDKKaiPingKey: String?,
        val KGDTMobSDKBannerKey: String?, val KGDTMobSDKNativeKey: String?, val KGDTMobSDKJiLiKey: String?
    )
}
