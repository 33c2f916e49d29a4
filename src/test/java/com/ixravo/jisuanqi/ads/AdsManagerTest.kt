/*
 * Serves a fixed ad configuration from a local mock server on port 18080. It then checks that app
 * startup sends one GET with the expected request line and leaves every config value in the sp
 * preferences.
 */
package com.ixravo.jisuanqi.ads

import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import java.util.concurrent.TimeUnit.SECONDS

private val keys = AdsConfig.Advertisement::class.java.declaredFields.map { it.name }
private val pages = listOf("start_page", "calculator_page", "exit_page", "conversion_page", "mortgage_calculator_page")
    .associateWith { "{\"id\":\"$it\"}" } + ("setting_page" to """{"incentive_video":{"status":true}}""")

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    companion object {
        private val server = MockWebServer()

        @BeforeClass @JvmStatic fun startServer() {
            // Builds "Advertisement":{"KTouTiaoAppKey":"KTouTiaoAppKey",...} and closes it, the
            // data object and the root object with }}}.
            val ads = keys.joinToString(",", "\"Advertisement\":{", "}}}") { "\"$it\":\"$it\"" }
            // Each page becomes "start_page":{"id":"start_page"}, with a trailing comma so that
            // the Advertisement block follows directly.
            val config = pages.entries.joinToString("", "{\"data\":{", ads) { "\"${it.key}\":${it.value}," }
            (server.dispatcher as QueueDispatcher).setFailFast(MockResponse().setBody(config))
            server.start(18080)
        }
    }

    @Test fun startFetchesAndSavesAdConfig() {
        val url = "http://203.0.113.10:8080/adconfig/calculator?name=com.ixravo.jisuanqi&channel=official&version=1.0"
        assertEquals("GET $url HTTP/1.1", server.takeRequest(5, SECONDS)?.requestLine)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0)
        // Saving happens off the test thread, so this checks up to 50 times at 100 ms intervals,
        // about five seconds, for the last expected key.
        repeat(50) { if (!prefs.contains("kGDTMobSDKJiLiKey")) Thread.sleep(100) }
        // Expected keys lowercase only the first letter and keep the field name as the value. For
        // example, KGDTMobSDKJiLiKey is stored as kGDTMobSDKJiLiKey.
        assertEquals(pages + keys.associate { "k" + it.drop(1) to it } + ("has_video" to true), prefs.all)
    }
}
