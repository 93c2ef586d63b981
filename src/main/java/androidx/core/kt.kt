/*
 * Reads and writes each saved game value under its own MMKV key, returning a default when the key
 * is missing. Every call goes through MmkvStore with the same false flag. The buy counts are one
 * JSON map from level strings to counts, read whole, changed and written back whole. The object
 * keeps no copies of its own, so each read goes back to the store.
 */
package androidx.core

import com.google.gson.reflect.TypeToken

/**
 * The player's saved game values (SaveManager), kept in MMKV through MmkvStore.
 */
object kt {
    private val store = MmkvStore.INSTANCE

    /** Tutorial step; 0 before the first game. */
    @JvmStatic
    fun tutorialStep(): Int = store.getInt("tutorial_step", 0, false)

    @JvmStatic
    fun h0(step: Int) = store.putInt("tutorial_step", step, false)

    /** Highest weapon level reached; 1 on a new game. */
    @JvmStatic
    fun highestLevel(): Int = store.getInt("highest_level", 1, false)

    @JvmStatic
    fun saveLevel(level: Int) = store.putInt("highest_level", level, false)

    /**
     * A Double, so a fractional coin total keeps its fraction. A new save reads 0.0.
     */
    @JvmStatic
    fun loadCredits(): Double = store.getDouble("credits", 0.0, false)

    @JvmStatic
    fun saveCredits(credits: Double) = store.putDouble("credits", credits, false)

    /** Buy counts per weapon level, the "shop data" of the cloud save. */
    @JvmStatic
    fun buyCounts(): Map<String, Int> =
        JsonHelper.INSTANCE.getGson().fromJson(store.getString("buy_counts", "{}", false), object : TypeToken<Map<String, Int>>() {}.type)

    /**
     * A null map is stored as {}, which buyCounts reads back as an empty map.
     */
    @JvmStatic
    fun saveBuyCounts(shopData: Map<String, Int>?) = store.putString("buy_counts", JsonHelper.INSTANCE.getGson().toJson(shopData ?: emptyMap<String, Int>()), false)

    /** How many weapons of this level were bought with coins. */
    @JvmStatic
    fun buyCount(level: Int): Int = buyCounts()[level.toString()] ?: 0

    /**
     * Reads the whole map, replaces one entry and writes it all back. The infix to binds more
     * loosely than +, so the pair is the level mapped to count plus one; for level 3 with count 2,
     * the entry "3" becomes 3.
     */
    @JvmStatic
    fun incrementBuyCount(level: Int) = saveBuyCounts(buyCounts() + (level.toString() to buyCount(level) + 1))

    /**
     * Reads the count and writes it back in two store calls. A missing count reads 0, so the first
     * merge stores 1.
     */
    @JvmStatic
    fun incrementMergeCount() = store.putInt("merge_count", store.getInt("merge_count", 0, false) + 1, false)

    /** Last level whose level-up reward was claimed. */
    @JvmStatic
    fun rewardedLevel(): Int = store.getInt("rewarded_level", 0, false)

    @JvmStatic
    fun saveRewardedLevel(level: Int) = store.putInt("rewarded_level", level, false)

    /** The user whose game this device's save holds. */
    @JvmStatic
    fun saveOwnerUid(uid: String) = store.putString("owner_uid", uid, false)

    /**
     * Empty when no owner was saved. dc2.d then reports false, because it needs a non-empty uid
     * that matches.
     */
    @JvmStatic
    fun ownerUid(): String = store.getString("owner_uid", "", false)

    /** Last seen time on the game clock (StepTimerController.getElapsedTime). */
    @JvmStatic
    fun saveElapsedTime(elapsed: Long) = store.putLong("elapsed_time", elapsed, false)

    /**
     * Reads 0 when no time was saved.
     */
    @JvmStatic
    fun loadElapsedTime(): Long = store.getLong("elapsed_time", 0L, false)

    /** The install referrer, the key the server binds this install to. */
    @JvmStatic
    fun saveInstallReferrer(json: String) = store.putString("install_referrer", json, false)

    @JvmStatic
    fun installReferrer(): String = store.getString("install_referrer", "", false)

    /** Whether the install referrer was bound on the server. */
    @JvmStatic
    fun d(): Boolean = store.getBoolean("referrer_bound", false, false)

    /**
     * N stores the flag that d reads.
     */
    @JvmStatic
    fun N(bound: Boolean) = store.putBoolean("referrer_bound", bound, false)

    /** Whether the player agreed to the privacy policy. */
    @JvmStatic
    fun r(): Boolean = store.getBoolean("privacy_agreed", false, false)

    @JvmStatic
    fun saveConsent() = store.putBoolean("privacy_agreed", true, false)

    /** Offline-income upgrade level, 0..10. */
    @JvmStatic
    fun m(): Int = store.getInt("offline_income_level", 0, false)

    /**
     * T writes the level that m reads. dc2.offlineCoins adds 5 % per level, so level 10 gives 1.5
     * times the base.
     */
    @JvmStatic
    fun T(level: Int) = store.putInt("offline_income_level", level, false)

    /** Sale-price upgrade level, 0..10 (written by cc2.t). */
    @JvmStatic
    fun c(): Int = store.getInt("sale_price_level", 0, false)

    /** The building list's count of weapons of a level built at once after an ad (its n/10). */
    @JvmStatic
    fun instantCount(level: Int): Int = store.getInt("instant_count_$level", 0, false)

    /**
     * The key is built per level, so level 4 uses instant_count_4. A level that was never set
     * reads 0.
     */
    @JvmStatic
    fun setInstantCount(level: Int, count: Int) = store.putInt("instant_count_$level", count, false)

    /** Merges made so far (incrementMergeCount); the task list request reports them. */
    @JvmStatic
    fun mergeCount(): Int = store.getInt("merge_count", 0, false)

    /** The stored user's name (dc2 keeps the user). */
    @JvmStatic
    fun E(): String {
        // Loads the stored user first, so the name is available even if nothing has read dc2 yet.
        // Returns an empty string when there is no user.
        dc2.load()
        return dc2.userState.value?.name ?: ""
    }

    /** The settings' limit platform (0, 1 or 2). */
    fun settingPlatform(): Int = store.getInt("setting_platform", 0, false)

    fun saveSettingPlatform(platform: Int) = store.putInt("setting_platform", platform, false)

    /** The settings' left/right choice: 1 left, 2 right, 0 none yet. */
    fun settingChoice(): Int = store.getInt("setting_choice", 0, false)

    /**
     * Stored as given. settingChoice reads 0 until this is first called.
     */
    fun saveSettingChoice(choice: Int) = store.putInt("setting_choice", choice, false)
}
