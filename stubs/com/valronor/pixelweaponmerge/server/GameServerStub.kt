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
import com.valronor.pixelweaponmerge.http.bean.game.GameAdInfo
import com.valronor.pixelweaponmerge.http.bean.game.GameDataBean
import com.valronor.pixelweaponmerge.http.bean.giftbox.GiftBoxBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpDoubleBean
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawBean
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawInfo
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawResultBean
import com.valronor.pixelweaponmerge.http.bean.task.TaskItem
import com.valronor.pixelweaponmerge.http.bean.task.TaskListBean
import com.valronor.pixelweaponmerge.http.bean.task.TaskRewardBean
import com.valronor.pixelweaponmerge.http.bean.publicity.PublicityBean
import com.valronor.pixelweaponmerge.http.bean.login.LoginBean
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
    // Lucky draw: today's wheel, six prizes of gold (type 1) and diamonds (type 2), icons not served
    val wheel = List(6) { LuckyDrawInfo(it + 1, it % 2 + 1, if (it % 2 == 0) (it + 1) * 100 else it, "") }
    var todayDraws = 0
    var maxDraws = 5
    // The account the player signed in with (null: a guest), its login type and photo
    var boundAccount: String? = null
    var accountType = 0
    var avatar = ""
    // What app/info, game/ad and user/info offer: the web gift (closed), the game ad (none) and an app update (none)
    var webGift = WebGiftBean()
    var gameAd: GameAdInfo? = null
    var hasUpdate = false
    var forceUpdate = false
    var updateUrl: String? = null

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
        "user/info" -> UserBean(user(), hasUpdate, forceUpdate, updateUrl)
        "user/bind", "ad/report", "game/open", "game/stats" -> null
        "game/ad" -> GameAdBean(gameAd)
        "app/info" -> AppInfoBean(webGift)
        "web/url" -> WebUrlBean(url + PAGE)
        "activation/info" -> activation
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
        // Lucky draw
        "luckydraw/info" -> LuckyDrawBean(wheel, todayDraws, maxDraws)
        "luckydraw/draw" -> {
            if (todayDraws >= maxDraws) throw p9("no draws left today", 400)
            val prize = wheel.random()
            if (prize.type == 1) gold += prize.number else diamond += prize.number
            todayDraws++
            activation = activation.copy(currentBigTurntable = activation.currentBigTurntable + 1)
            LuckyDrawResultBean(prize.itemId, todayDraws, assets())
        }
        // Tasks
        "task/list" -> {
            merges = body.get("currentNum").asInt
            val open = tasks.filter { it.taskId !in claimedTasks }.map(::progress)
            TaskListBean(open.filter { it.taskBigType == 1 }, open.filter { it.taskBigType == 2 })
        }
        "task/claim" -> {
            val task = tasks.firstOrNull { it.taskId == body.get("aTaskId").asInt && it.taskId !in claimedTasks }?.let(::progress)
                ?.takeIf { it.currentNum >= it.taskCondition } ?: throw p9("task not claimable", 400)
            claimedTasks += task.taskId
            gold += task.taskRewardGold
            TaskRewardBean(assets())
        }
        // Publicity
        "publicity/info" -> publicity()
        "publicity/buy" -> publicityBuy(body.get("type").asInt)
        // Treasure box
        "giftbox/info" -> treasure()
        "giftbox/open" -> {
            if (treasureReadyAt > System.currentTimeMillis()) throw p9("box not ready", 400)
            diamond += treasureReward
            treasureOpens++
            treasureReadyAt = System.currentTimeMillis() + treasureCooldownMs
            treasure()
        }
        // A guest signing in binds the account and takes its name and photo; the bound account signs in again
        "user/login" -> {
            val account = body.get("account").asString
            if (boundAccount != null && boundAccount != account) throw p9("another account is bound", 400)
            if (boundAccount == null) {
                boundAccount = account
                accountType = body.get("accountType").asInt
                name = body.get("userName")?.asString ?: name
                avatar = body.get("avatar")?.asString.orEmpty()
                activation = activation.copy(currentIsLogin = true)
            }
            LoginBean(user())
        }
        "shop/list", "shop/buy" -> shop(path, body)
        else -> throw NoSuchElementException(path)
    }

    // Tasks: the merges the app last reported, the tasks claimed (no longer listed), and the tasks.
    var merges = 0
    val claimedTasks = HashSet<Int>()
    val tasks = listOf(
        TaskItem(0, 1, 2, 1, 50, "Merge 2 times", 1),
        TaskItem(0, 1, 10, 2, 200, "Merge 10 times", 1),
        TaskItem(0, 2, 100, 11, 1000, "Merge 100 times", 1),
        TaskItem(0, 2, 10, 12, 2000, "Unlock LV.10", 4),
    )

    /** A task with its progress: the merges, or for type 4 the highest level rewarded. */
    private fun progress(task: TaskItem) = task.copy(currentNum = if (task.taskType == 4) rewards.keys.maxOrNull() ?: 1 else merges)

    // Publicity. A stage gives 12 gifts of stage x 500 gold: by ads, and once by diamonds.
    var publicityStage = 1L
    var publicityCollected = 0L
    var publicityAds = 0
    var publicityClaimed = false
    val publicityPrice = 20

    private fun publicity() =
        PublicityBean(publicityStage * 500, publicityCollected, publicityPrice, publicityAds, 12, publicityClaimed, assets())

    private fun publicityBuy(type: Int): PublicityBean {
        if (type == 1) {
            if (publicityAds >= 12) throw p9("no ads left", 400)
            publicityAds++
        } else {
            if (publicityClaimed || publicityPrice > diamond) throw p9("cannot buy", 400)
            diamond -= publicityPrice
            publicityClaimed = true
        }
        gold += publicityStage * 500
        publicityCollected += publicityStage * 500
        if (publicityCollected >= publicityStage * 500 * 12) {
            publicityStage++
            publicityCollected = 0
            publicityAds = 0
            publicityClaimed = false
        }
        return publicity()
    }

    // Treasure box. Claimable from the start, then again 30 minutes after each claim; remainTime in s.
    var treasureReadyAt = 0L
    var treasureOpens = 0
    val treasureReward = 5
    val treasureCooldownMs = 30 * 60 * 1000L

    private fun treasure() = GiftBoxBean(
        treasureReward, maxOf(0L, treasureReadyAt - System.currentTimeMillis() + 999) / 1000, treasureOpens, assets()
    )
    private fun user() = UserInfoBean(uid, accountType, name, avatar)

    // Activation: the player's activation record (awardsDeclares set = activated), which counts each lucky-wheel
    // draw granted and marks binding an account on "user/login"; tests may set it. And the page "web/url" points at.
    var activation = ActivationInfoBean(0, false, 1, true)

    init {
        server.createContext("/$PAGE") { exchange ->
            val page = "<html><body><a href=\"pixelweaponmerge://webgf\">Merge Game Gift</a></body></html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
    }

    // Shop: the goods (type 1 gold, 2 diamonds, 3 props; paid by use type 1 videos, price a day,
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
        const val PAGE = "web/page"

        /** Starts a stand-in on [port] (0 = a free one) and points the app's base URL at it. */
        @JvmStatic
        fun start(port: Int = 0): GameServerStub =
            GameServerStub(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)).also {
                it.server.start()
                System.setProperty(ApiClient.SERVER_PROPERTY, it.url)
            }
    }
}
