/*
 * Stand-in for the game's server (the host behind androidx.core.o9, the app's ApiService), which is not reachable
 * here. A plain HTTP server on 127.0.0.1 that keeps one player's state in memory and answers each endpoint of o9
 * in the envelope {code, msg, data} with the beans the app reads. start(port) (0 = a free port) points the app's
 * base-URL setting (ApiClient.SERVER_PROPERTY) at it; after stop() calls get no answer. httpErrors[path] makes an
 * endpoint answer with that HTTP status, errorCodes[path] with that error code in the envelope. Signs and the
 * save blob are kept as sent, unopened.
 */
package com.valronor.pixelweaponmerge.server

import androidx.core.JsonHelper
import androidx.core.p9
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.valronor.pixelweaponmerge.http.ApiClient
import com.valronor.pixelweaponmerge.http.bean.activation.ActivationInfoBean
import com.valronor.pixelweaponmerge.http.bean.app.AppInfoBean
import com.valronor.pixelweaponmerge.http.bean.building.BuildingBuyBean
import com.valronor.pixelweaponmerge.http.bean.game.GameAdBean
import com.valronor.pixelweaponmerge.http.bean.game.GameDataBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpDoubleBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopBuyBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopListBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku
import com.valronor.pixelweaponmerge.http.bean.shop.UserPropVO
import com.valronor.pixelweaponmerge.http.bean.upgrade.UpgradeBean
import com.valronor.pixelweaponmerge.http.bean.upgrade.UpgradeConfigBean
import com.valronor.pixelweaponmerge.http.bean.user.UserAssetsVO
import com.valronor.pixelweaponmerge.http.bean.user.UserBean
import com.valronor.pixelweaponmerge.http.bean.user.UserInfoBean
import com.valronor.pixelweaponmerge.http.bean.user.WebGiftBean
import com.valronor.pixelweaponmerge.http.bean.web.WebUrlBean
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class GameServerStub private constructor(private val server: HttpServer) {
    var uid = "10001"
    var name = "Player"
    var gold = 0L
    var diamond = 0L
    var gameData: String? = null
    var offlineLevel = 0
    var saleLevel = 0
    val rewards = HashMap<Int, LevelUpBean>()
    val httpErrors = ConcurrentHashMap<String, Int>()
    val errorCodes = ConcurrentHashMap<String, Int>()

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val body = exchange.requestBody.reader().readText()
            val (status, text) = httpErrors[path]?.let { it to "" } ?: try {
                errorCodes[path]?.let { throw p9("error $it", it) }
                200 to envelope(200, "ok", answer(path, JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject))
            } catch (e: p9) {
                200 to envelope(e.b(), e.a(), null)
            } catch (e: NoSuchElementException) {
                404 to ""
            }
            val bytes = text.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun stop() = server.stop(0)

    private fun envelope(code: Int?, msg: String?, data: Any?) =
        JsonHelper.INSTANCE.toJson(mapOf("code" to code, "msg" to msg, "data" to data))

    private fun assets() = UserAssetsVO(gold, diamond)

    /** Diamonds for the next upgrade level. */
    private fun upgradeCost(level: Int) = (level + 1) * 10

    private fun answer(path: String, body: JsonObject): Any? = when (path) {
        "user/info" -> UserBean(UserInfoBean(uid, name))
        "user/bind", "ad/report", "game/open", "game/stats" -> null
        "game/ad" -> GameAdBean()
        "app/info" -> AppInfoBean(WebGiftBean())
        "web/url" -> WebUrlBean()
        "activation/info" -> ActivationInfoBean(0, false, 1, true)
        "game/load" -> GameDataBean(gameData)
        "game/save" -> null.also { gameData = body.get("data")?.asString }
        "levelup/reward" -> body.get("level").asInt.let { level ->
            rewards.getOrPut(level) {
                gold += level * 100L
                diamond += 2
                LevelUpBean(level, Random.nextInt(1, Int.MAX_VALUE), level * 100L, 2)
            }.copy(assetsVO = assets())
        }
        "levelup/double" -> {
            val level = body.get("level").asInt
            val reward = rewards[level]?.takeIf { it.aSign == body.get("aSign")?.asInt && !it.doubleReward }
                ?: throw p9("no reward to double", 400)
            gold += reward.gold
            diamond += reward.diamond
            rewards[level] = reward.copy(doubleReward = true)
            LevelUpDoubleBean(true, assets())
        }
        "building/buy" -> {
            val cost = body.get("diamondNum").asLong
            if (cost > diamond) throw p9("not enough diamonds", 400)
            diamond -= cost
            BuildingBuyBean(assets())
        }
        "upgrade/config" -> UpgradeConfigBean(upgradeCost(offlineLevel), upgradeCost(saleLevel))
        "upgrade/buy" -> {
            val offline = body.get("type").asInt == 1
            val level = if (offline) offlineLevel else saleLevel
            if (level >= 10 || upgradeCost(level) > diamond) throw p9("cannot upgrade", 400)
            diamond -= upgradeCost(level)
            if (offline) offlineLevel++ else saleLevel++
            UpgradeBean(offlineLevel, saleLevel, upgradeCost(offlineLevel), upgradeCost(saleLevel), assets())
        }
        "shop/list", "shop/buy" -> shop(path, body)
        else -> throw NoSuchElementException(path)
    }

    // Shop (issue 9): the goods (type 1 gold, 2 diamonds, 3 props; paid by use type 1 videos, price a day,
    // 2 diamonds, 3 gold), the player's props and the videos watched per good. The goods are built on first use:
    // built with the stand-in, RewardsTest.aSavedBoardLoadsBack failed after AdsTest (cause not found).
    val goods by lazy { listOf(
        ShopSku(1, 1, 5000, 5, 1), ShopSku(2, 1, 20000, 10, 2),
        ShopSku(3, 2, 5, 3, 1), ShopSku(4, 2, 10, 50000, 3),
        ShopSku(5, 3, 1, 20, 2), ShopSku(6, 3, 1, 100000, 3)
    ) }
    var props = 0L
    val videos = HashMap<Int, Int>()

    private fun shop(path: String, body: JsonObject): Any {
        val list = goods.map { it.copy(currentVodNum = videos[it.goodsId] ?: 0) }
        if (path == "shop/list") return list.groupBy { it.goodsType }.let { ShopListBean(it[1].orEmpty(), it[2].orEmpty(), it[3].orEmpty()) }
        val sku = list.find { it.goodsId == body.get("goodsId").asInt } ?: throw p9("no such goods", 400)
        val price = sku.goodsPrice ?: 0
        when (sku.goodsUseType) {
            1 -> if (sku.currentVodNum >= price) throw p9("no videos left today", 400) else videos[sku.goodsId] = sku.currentVodNum + 1
            2 -> if (price > diamond) throw p9("not enough diamonds", 400) else diamond -= price
            else -> if (price > gold) throw p9("not enough gold", 400) else gold -= price
        }
        when (sku.goodsType) {
            1 -> gold += sku.goodsNum
            2 -> diamond += sku.goodsNum
            else -> props += sku.goodsNum
        }
        return ShopBuyBean(assets(), UserPropVO(props), videos[sku.goodsId].takeIf { sku.goodsUseType == 1 })
    }

    companion object {
        /** Starts a stand-in on [port] (0 = a free one) and points the app's base URL at it. */
        @JvmStatic
        fun start(port: Int = 0): GameServerStub =
            GameServerStub(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)).also {
                it.server.start()
                System.setProperty(ApiClient.SERVER_PROPERTY, it.url)
            }
    }
}
