/*
 * Declares the game server's endpoints for Retrofit. Each suspend call posts a map as the JSON
 * body, then returns the parsed ApiResult or NoDataApiResult or throws. Calls that report or claim
 * something carry the sign header. The info reads, game/save and game/ad send none.
 * @JvmSuppressWildcards keeps the body type as Map<String, Object> in bytecode, since Retrofit
 * rejects wildcard parameter types.
 */
package androidx.core

import com.valronor.pixelweaponmerge.http.bean.activation.ActivationInfoBean
import com.valronor.pixelweaponmerge.http.bean.app.AppInfoBean
import com.valronor.pixelweaponmerge.http.bean.building.BuildingBuyBean
import com.valronor.pixelweaponmerge.http.bean.game.GameAdBean
import com.valronor.pixelweaponmerge.http.bean.game.GameDataBean
import com.valronor.pixelweaponmerge.http.bean.giftbox.GiftBoxBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpBean
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawBean
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawResultBean
import com.valronor.pixelweaponmerge.http.bean.levelup.LevelUpDoubleBean
import com.valronor.pixelweaponmerge.http.bean.task.TaskListBean
import com.valronor.pixelweaponmerge.http.bean.task.TaskRewardBean
import com.valronor.pixelweaponmerge.http.bean.publicity.PublicityBean
import com.valronor.pixelweaponmerge.http.bean.login.LoginBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopBuyBean
import com.valronor.pixelweaponmerge.http.bean.shop.ShopListBean
import com.valronor.pixelweaponmerge.http.bean.upgrade.UpgradeBean
import com.valronor.pixelweaponmerge.http.bean.upgrade.UpgradeConfigBean
import com.valronor.pixelweaponmerge.http.bean.user.UserBean
import com.valronor.pixelweaponmerge.http.bean.web.WebUrlBean
import com.valronor.pixelweaponmerge.http.result.ApiResult
import com.valronor.pixelweaponmerge.http.result.NoDataApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The game server (ApiService). Every call is a POST of the request's params as a JSON object; `ep` is the
 * params' signature (BaseViewModel sends q00.a(params json, q00.b()) in the `sign` header).
 */
interface o9 {
    /**
     * Signed like game/load and task/list, even though it only reads.
     */
    @POST("user/info")
    suspend fun b(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<UserBean>

    @POST("user/bind")
    suspend fun d(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NoDataApiResult

    /**
     * ad/report, game/open and game/stats answer NoDataApiResult, so the caller learns only
     * whether the server took the call.
     */
    @POST("ad/report")
    suspend fun c(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NoDataApiResult

    @POST("game/open")
    suspend fun w(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NoDataApiResult

    @POST("game/stats")
    suspend fun p(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NoDataApiResult

    /**
     * game/save, the matching upload, sends no sign header; its blob travels in the body's data
     * field (to1.l).
     */
    @POST("game/load")
    suspend fun j(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<GameDataBean>

    /** Uploads the save blob; answers no data. */
    @POST("game/save")
    suspend fun h(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<Any>

    /**
     * levelup/reward and levelup/double both take a level; to1.i and to1.h build those params, the
     * second with the watched ad's record.
     */
    @POST("levelup/reward")
    suspend fun g(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<LevelUpBean>

    @POST("levelup/double")
    suspend fun y(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<LevelUpDoubleBean>

    /**
     * Unsigned, like the info reads that follow it.
     */
    @POST("game/ad")
    suspend fun t(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<GameAdBean>

    @POST("app/info")
    suspend fun f(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<AppInfoBean>

    @POST("web/url")
    suspend fun m(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<WebUrlBean>

    @POST("activation/info")
    suspend fun q(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<ActivationInfoBean>

    @POST("building/buy")
    suspend fun e(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<BuildingBuyBean>

    /**
     * upgrade/config reads levels and prices without a sign. upgrade/buy is signed and takes
     * to1.p's type: 1 for offline income, 2 for sale price.
     */
    @POST("upgrade/config")
    suspend fun o(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<UpgradeConfigBean>

    @POST("upgrade/buy")
    suspend fun v(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<UpgradeBean>

    // Lucky draw: today's wheel, and a draw after a watched ad
    @POST("luckydraw/info")
    suspend fun luckyDrawInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<LuckyDrawBean>

    /**
     * A draw is signed and, per to1.luckyDraw, carries today's count and the ad record; the info
     * read is not signed.
     */
    @POST("luckydraw/draw")
    suspend fun luckyDraw(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<LuckyDrawResultBean>
    // Tasks
    @POST("task/list")
    suspend fun i(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<TaskListBean>

    /**
     * task/claim is signed; to1.n adds the watched ad's record to the task id.
     */
    @POST("task/claim")
    suspend fun k(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<TaskRewardBean>
    // Publicity
    @POST("publicity/info")
    suspend fun publicityInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<PublicityBean>

    /**
     * Both publicity calls answer a PublicityBean, so a purchase returns the updated offer
     * directly.
     */
    @POST("publicity/buy")
    suspend fun publicityBuy(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<PublicityBean>

    // Treasure box
    @POST("giftbox/info")
    suspend fun treasureInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<GiftBoxBean>

    /**
     * giftbox/open answers the full GiftBoxBean, the same type as giftbox/info.
     */
    @POST("giftbox/open")
    suspend fun treasureOpen(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<GiftBoxBean>
    // User dialog
    @POST("user/login")
    suspend fun s(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<LoginBean>
    // Shop
    @POST("shop/list")
    suspend fun n(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<ShopListBean>

    /**
     * shop/buy takes to1.k's params; vdoNum is -1 for goods not bought with videos.
     */
    @POST("shop/buy")
    suspend fun z(@Header("sign") ep: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<ShopBuyBean>
}
