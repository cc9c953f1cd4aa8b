/*
 * Keeps app-wide flags, strings and counters in the one preferences store reached through SpUtils,
 * as companion members with @JvmStatic on most so Java can call them statically. Most members pair
 * a getter and a setter over one fixed key. A few add logic. One-shot migration and upgrade steps
 * are guarded by their own done-flags. The device id and user agent are computed lazily and cached
 * in volatile fields behind double-checked locks. A random 0–99 bucket is persisted on first use,
 * and a string set is stored as JSON. The needs* checks may write their own consumed flags first,
 * so reading them can change state.
 */
package com.prinorex.fansjcc.prefs

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinorex.fansjcc.RApplication
import com.prinorex.fansjcc.toast.SpUtils
import java.lang.reflect.Type
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

/**
 * Instances carry no state; every member lives in the companion object.
 */
class PreferenceStore {
    companion object {
        /**
         * Gson needs a full generic Type to rebuild a Set<String>, so the token is built once and
         * reused by every read.
         */
        private val stringSetType: Type = object : TypeToken<Set<String>>() {}.type
        /**
         * Serializes the read-modify-write in addNoImportantNumbers, so two concurrent adds in
         * this process cannot overwrite each other's result.
         */
        private val setLock = Any()
        private val migrationLock = Any()

        /**
         * Volatile so the unlocked fast-path read in getDeviceId sees a value published inside the
         * lock.
         */
        @Volatile
        private var deviceIdCached: String? = null
        /**
         * Shared by getDeviceId and generateLocalDeviceId; JVM monitors are reentrant, so the
         * nested call from getDeviceId does not block itself.
         */
        private val deviceIdLock = Any()

        /**
         * Null means not computed yet; an empty agent is cached like any other value.
         */
        @Volatile
        private var userAgentCached: String? = null
        private val userAgentLock = Any()

        @JvmStatic
        val isAgreementAccepted: Boolean
            get() = SpUtils.getBoolean("agreement", false)

        @JvmStatic
        fun markAgreementAccepted() {
            SpUtils.putBoolean("agreement", true)
        }

        fun setHammerProtocolAgreed(value: Boolean) {
            SpUtils.putBoolean("hammer_purchase_protocol_agreed_v1", value)
        }

        val isHammerProtocolAgreed: Boolean
            get() = SpUtils.getBoolean("hammer_purchase_protocol_agreed_v1", false)

        /**
         * The done flag is written last, so a run that stops early, or a failed copy, is redone on
         * the next call.
         */
        fun migrateFlashGiveawayPrefs(context: Context) {
            synchronized(migrationLock) {
                if (SpUtils.getBoolean("fans_prefs_migrate_flash_giveaway_receive_to_app_sp_v1", false)) {
                    return
                }

                val preferences = context.getSharedPreferences("flash_giveaway_receive", Context.MODE_PRIVATE)
                // An old file with no entries is not copied; only the done flag is set.
                if (preferences.all.isNotEmpty()) {
                    if (!SpUtils.migrateFrom(preferences)) {
                        return
                    }
                    // commit() writes synchronously, so the old entries are gone from disk before
                    // the done flag is stored.
                    preferences.edit().clear().commit()
                }
                SpUtils.putBooleanCommit("fans_prefs_migrate_flash_giveaway_receive_to_app_sp_v1", true)
            }
        }

        fun getRegisterId(): String? {
            return SpUtils.getString("JCC_REGISTER_ID_KEY", null)
        }

        // 解析失败时返回空集合。
        fun getStringSet(key: String?): Set<String> {
            // A null key is passed through to SpUtils; a missing or empty value returns an empty
            // set without calling Gson.
            val gsonSource = SpUtils.getString(key, "") ?: ""
            if (gsonSource.isEmpty()) {
                return emptySet()
            }
            val gsonParsed = try {
                // Gson returns null for the JSON text "null", which setStringSet(key, null)
                // stores; that case falls through to the empty set below.
                Gson().fromJson<Set<String>>(gsonSource, stringSetType)
            } catch (ignored: Throwable) {
                null
            }
            return gsonParsed ?: emptySet()
        }

        fun setStringSet(key: String?, value: Set<String>?) {
            // A null value is stored as the JSON text "null", which getStringSet reads back as an
            // empty set.
            SpUtils.putString(key, Gson().toJson(value))
        }

        // 取其中的数字，前 8 位转为正整数后补零为 8 位。
        fun parseDeviceId(rawValue: String?): String? {
            if (rawValue == null || rawValue.isBlank()) {
                return null
            }

            // Character.isDigit keeps every digit and drops all else, e.g. "ab12-34cd5678901"
            // gives "12345678901".
            val maybeId = StringBuilder()
            for (i in rawValue.indices) {
                val ch = rawValue[i]
                if (Character.isDigit(ch)) {
                    maybeId.append(ch)
                }
            }
            if (maybeId.isEmpty()) {
                return null
            }

            // Taking eight digits keeps the number within Int range, e.g. "12345678901" becomes
            // 12345678, and "x007" becomes 7 and then "00000007".
            val num = maybeId.toString().take(8).toIntOrNull() ?: return null
            // All-zero input such as "000" parses to 0 and is rejected.
            if (num <= 0) {
                return null
            }
            return formatNumber(num)
        }

        @JvmStatic
        fun isDailySignInTime(): String? {
            return SpUtils.getString("show_daily_sign_in_dialog_time", null)
        }

        @JvmStatic
        fun setDailySignInTime(time: String) {
            SpUtils.putString("show_daily_sign_in_dialog_time", time)
        }

        @JvmStatic
        fun markHotMarketingSplashShownDay(dayYyyyMmDd: String) {
            SpUtils.putString("hot_marketing_splash_shown_day_yyyyMMdd", dayYyyyMmDd)
        }

        @JvmStatic
        val appUpdateTime: String?
            get() {
                return SpUtils.getString("show_app_update_time", null)
            }

        @JvmStatic
        fun setAppUpdateTime(time: String) {
            SpUtils.putString("show_app_update_time", time)
        }

        @JvmStatic
        fun getPendingShareLoginToken(): String {
            // A missing value and a cleared value both read as "".
            return SpUtils.getString("pending_share_login_token", "") ?: ""
        }

        @JvmStatic
        fun setPendingShareLoginToken(token: String?) {
            SpUtils.putString("pending_share_login_token", token ?: "")
        }

        @JvmStatic
        fun clearPendingShareLoginToken() {
            // Clears by writing "" rather than removing the key.
            SpUtils.putString("pending_share_login_token", "")
        }

        @JvmStatic
        var isShowSwitchConfig: Boolean
            get() = SpUtils.getBoolean("show_switch_config", false)
            set(show) {
                SpUtils.putBoolean("show_switch_config", show)
            }

        //================================用户信息======================
        @JvmStatic
        fun hasLoginInfo(): Boolean {
            // True only for a non-empty string; setLoginInfo(null) stores "", which reads as no
            // login.
            return loginInfo.isNotEmpty()
        }

        @JvmStatic
        val loginInfo: String
            get() {
                return SpUtils.getString("login_info", "") ?: ""
            }

        @JvmStatic
        fun setLoginInfo(info: String?) {
            SpUtils.putString("login_info", info ?: "")
        }

        @JvmStatic
        val userInfo: String
            get() {
                return SpUtils.getString("user_info", "") ?: ""
            }

        @JvmStatic
        fun setUserInfo(info: String?) {
            SpUtils.putString("user_info", info ?: "")
        }

        @JvmStatic
        fun setRegisterId(id: String?) {
            // A null id is stored as "", so getRegisterId returns null only while the key has
            // never been written.
            SpUtils.putString("JCC_REGISTER_ID_KEY", id ?: "")
        }

        var isCottonDollsRefreshPending: Boolean
            get() = SpUtils.getBoolean("cotton_dolls_pay_refresh_pending", false)
            set(pending) {
                SpUtils.putBoolean("cotton_dolls_pay_refresh_pending", pending)
            }

        val flashDetailStoryShownGlobal: Boolean
            get() = SpUtils.getBoolean("flash_set_detail_story_auto_shown_global_v1", false)

        fun markFlashDetailStoryShown() {
            SpUtils.putBoolean("flash_set_detail_story_auto_shown_global_v1", true)
        }

        @JvmStatic
        val marketingSplashFirstMainDone: Boolean
            get() = SpUtils.getBoolean("marketing_splash_first_main_without_ad_done", false)

        @JvmStatic
        fun markMarketingSplashFirstMainDone() {
            SpUtils.putBoolean("marketing_splash_first_main_without_ad_done", true)
        }

        /**
         * 只执行一次：本地已同意过协议即补上营销启动页「首次进主页无广告」标记。
         */
        @JvmStatic
        fun runMarketingSplashUpgradeOnce() {
            if (SpUtils.getBoolean("marketing_splash_upgrade_bootstrap_done", false)) {
                return
            }
            if (isAgreementAccepted) {
                markMarketingSplashFirstMainDone()
            }
            // The done flag is set whether or not the agreement was accepted, so accepting it
            // later does not set the first-main flag here.
            SpUtils.putBoolean("marketing_splash_upgrade_bootstrap_done", true)
        }

        @JvmStatic
        val isShopCenterNewIconShown: Boolean
            get() = SpUtils.getBoolean("show_shop_center_new_icon", true)

        @JvmStatic
        fun hideShopCenterNewIcon() {
            SpUtils.putBoolean("show_shop_center_new_icon", false)
        }

        @JvmStatic
        var isStarlightDetailNewClicked: Boolean
            get() = SpUtils.getBoolean("starlight_detail_new_clicked", false)
            set(clicked) {
                SpUtils.putBoolean("starlight_detail_new_clicked", clicked)
            }

        //=========================登录弹框==============================
        @JvmStatic
        fun getLastLoginStyle(defaultStyle: Int): Int {
            return SpUtils.getInt("last_login_style", defaultStyle)
        }

        @JvmStatic
        fun setLastLoginStyle(style: Int) {
            SpUtils.putInt("last_login_style", style)
        }

        @JvmStatic
        fun needsLoginPhoneGuide(): Boolean {
            // Runs first because it can set the consumed flag, which makes this return false.
            markPhoneGuideAfterInstall()
            return !SpUtils.getBoolean("login_bind_phone_guide_consumed", false)
        }

        @JvmStatic
        fun markLoginPhoneGuideConsumed() {
            SpUtils.putBoolean("login_bind_phone_guide_consumed", true)
        }

        @JvmStatic
        fun needsLoginWxGuide(): Boolean {
            markPhoneGuideAfterInstall()
            return !SpUtils.getBoolean("login_bind_wx_guide_consumed", false)
        }

        @JvmStatic
        fun markLoginWxGuideConsumed() {
            SpUtils.putBoolean("login_bind_wx_guide_consumed", true)
        }

        @JvmStatic
        fun needsMainPhoneReward(): Boolean {
            // Runs first because it can mark both rewards shown, which makes this return false.
            markRewardAfterInstall()
            return !SpUtils.getBoolean("main_bind_phone_reward_shown", false)
        }

        @JvmStatic
        fun markMainPhoneRewardShown() {
            SpUtils.putBoolean("main_bind_phone_reward_shown", true)
        }

        @JvmStatic
        fun needsMainWxReward(): Boolean {
            markRewardAfterInstall()
            return !SpUtils.getBoolean("main_bind_wx_reward_shown", false)
        }

        @JvmStatic
        fun markMainWxRewardShown() {
            SpUtils.putBoolean("main_bind_wx_reward_shown", true)
        }

        @JvmStatic
        fun needsAnyMainReward(): Boolean {
            // Short-circuits: when the phone reward is needed, the WeChat flag is not read.
            return needsMainPhoneReward() || needsMainWxReward()
        }

        /**
         * Acts only when show_bind_dialog_time equals the literal "shown_once_after_install"; null
         * or any other value leaves both guide flags as they are.
         */
        fun markPhoneGuideAfterInstall() {
            if (bindDialogTime != "shown_once_after_install") {
                return
            }
            SpUtils.putBoolean("login_bind_wx_guide_consumed", true)
            SpUtils.putBoolean("login_bind_phone_guide_consumed", true)
        }

        /**
         * Uses the same marker test as markPhoneGuideAfterInstall, but sets both reward-shown
         * flags.
         */
        fun markRewardAfterInstall() {
            if (bindDialogTime != "shown_once_after_install") {
                return
            }
            markMainPhoneRewardShown()
            markMainWxRewardShown()
        }

        @JvmStatic
        fun isRulesShown(userId: String): Boolean {
            // The userId is appended as is, so each user gets a separate flag, and an empty userId
            // uses the bare prefix.
            return SpUtils.getBoolean("my_star_light_value_rules_shown_" + userId, false)
        }

        @JvmStatic
        fun markRulesShown(userId: String) {
            SpUtils.putBoolean("my_star_light_value_rules_shown_" + userId, true)
        }

        val bindDialogTime: String?
            get() = SpUtils.getString("show_bind_dialog_time", null)

        @JvmStatic
        val todaySplashScreenResource: String
            get() = SpUtils.getString("today_splash_screen_resource", "") ?: ""

        @JvmStatic
        fun setTodaySplashScreenResource(resource: String) {
            SpUtils.putString("today_splash_screen_resource", resource)
        }

        @JvmStatic
        fun isSplashDegradeSet(): Boolean {
            // Records whether the degrade switch was ever stored, since isSplashDegradeEnabled
            // reports true by default.
            return SpUtils.getBoolean("launch_opt_splash_degrade_enabled_set", false)
        }

        @JvmStatic
        fun isSplashDegradeEnabled(): Boolean {
            return SpUtils.getBoolean("launch_opt_splash_degrade_enabled", true)
        }

        @JvmStatic
        val splashDegradeGrayPercent: Int
            get() {
                // Clamps the stored value, e.g. 150 reads as 100 and -5 reads as 0.
                return SpUtils.getInt("launch_opt_splash_degrade_gray_percent", 100).coerceIn(0, 100)
            }

        @JvmStatic
        fun getDeviceBucket(): Int {
            // -1 marks an unset value; any stored value outside 0..99 is also picked again.
            val saved = SpUtils.getInt("launch_opt_device_bucket_0_99", -1)
            if (saved in 0..99) {
                return saved
            }
            // The upper bound is exclusive, so the result is 0..99; once stored it stays the same
            // on later calls.
            val picked = Random.nextInt(0, 100)
            SpUtils.putInt("launch_opt_device_bucket_0_99", picked)
            return picked
        }

        /**
         * 判定：`null`、trim 后为空、以及常见脏串时返回 `false`。
         * 全 0（忽略 `-`）、`9774d56d682e549c`、`undefined`、`unknown`、`none`、`null`（字面量）也视作无效。
         */
        fun isValidDeviceId(raw: String?): Boolean {
            // Locale.US keeps lowercasing independent of the device locale.
            val id = if (raw == null) ""
            else raw.trim().lowercase(Locale.US)
            if (TextUtils.isEmpty(id)) {
                return false
            }
            when (id) {
                "9774d56d682e549c",
                "undefined",
                "unknown",
                "none",
                "null" -> return false
            }
            // Dashes are ignored, so "--" compacts to "" and "0000-0000" to "00000000"; both
            // return false.
            val compact = id.replace("-", "")
            if (compact.isEmpty()) {
                return false
            }
            if (compact.all { it == '0' }) {
                return false
            }
            return true
        }

        // 优先用有效的 ANDROID_ID，否则退回本地生成的 UUID；结果进程内缓存。
        @JvmStatic
        fun getDeviceId(allowed: Boolean): String {
            // When not allowed, returns "" without reading or filling the cache.
            if (!allowed) {
                return ""
            }
            // Only a non-empty cached id is returned, so an empty result from a failed generation
            // is tried again on the next call.
            deviceIdCached?.takeIf { it.isNotEmpty() }?.let { return it }
            synchronized(deviceIdLock) {
                // Checked again under the lock, so only the first of several racing callers
                // computes the id.
                deviceIdCached?.takeIf { it.isNotEmpty() }?.let { return it }
                val androidId = try {
                    Settings.Secure.getString(RApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
                } catch (ignored: Throwable) {
                    null
                }
                // Falls back to the persisted local UUID when ANDROID_ID is missing, unreadable or
                // rejected by isValidDeviceId; if that also throws, "" is cached.
                val id = (if (isValidDeviceId(androidId)) androidId else null) ?: try {
                    generateLocalDeviceId()
                } catch (ignored: Throwable) {
                    ""
                }
                deviceIdCached = id
                return id
            }
        }

        @JvmStatic
        fun getUserAgent(allowed: Boolean): String {
            if (!allowed) {
                return ""
            }
            // Checks only for null, so an empty agent is cached and the property is read at most
            // once per process.
            userAgentCached?.let { return it }
            synchronized(userAgentLock) {
                userAgentCached?.let { return it }
                val agent = try {
                    System.getProperty("http.agent") ?: ""
                } catch (ignored: Throwable) {
                    ""
                }
                userAgentCached = agent
                return agent
            }
        }

        fun generateLocalDeviceId(): String {
            // The lock makes racing first callers get the same UUID instead of each storing its
            // own.
            synchronized(deviceIdLock) {
                val hit = SpUtils.getString("local_device_id_uuid_v1", "") ?: ""
                if (hit.isEmpty()) {
                    val created = UUID.randomUUID().toString()
                    // commit() writes synchronously, so the new id is on disk before it is
                    // returned and stays the same across restarts.
                    SpUtils.getPrefs().edit().putString("local_device_id_uuid_v1", created).commit()
                    return created
                }
                return hit
            }
        }

        fun getSharedPrefs(context: Context): SharedPreferences {
            // Runs the migration before handing out the store, so callers see migrated
            // flash-giveaway entries.
            migrateFlashGiveawayPrefs(context.applicationContext)
            return SpUtils.getPrefs()
        }

        fun addNoImportantNumbers(numbers: Collection<String>) {
            synchronized(setLock) {
                // An empty collection returns before reading or rewriting the stored set.
                if (numbers.isEmpty()) {
                    return
                }
                val currentSet = getStringSet("plush_guard_no_important_set_v1")
                val newSet: MutableSet<String> = currentSet.toMutableSet()

                // Each entry is normalized through parseDeviceId, e.g. "tel 123" becomes
                // "00000123"; entries it rejects are dropped, and duplicates merge in the set.
                numbers.forEach { v ->
                    val id = parseDeviceId(v)
                    if (id != null) {
                        newSet.add(id)
                    }
                }

                // The whole merged set is written back as one JSON string.
                setStringSet("plush_guard_no_important_set_v1", newSet)
            }
        }
    }
}
