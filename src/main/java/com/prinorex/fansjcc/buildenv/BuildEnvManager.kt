/*
 * Chooses one of four endpoint sets (production, dev, fat or uat) for the API, static H5, shop and
 * share URLs. The choice comes from an environment name kept in private SharedPreferences, and
 * only when isEnabled allows it. initOverride or the first getter call builds a volatile
 * in-process snapshot under a lock, and the getters and matchesRequestHost read that snapshot.
 * applyRuntimeOverride commits the new name and refreshes the snapshot. It then wipes session,
 * preference and cache data on one daemon thread, and posts restartApp to the main thread, which
 * relaunches the launcher task and exits the process.
 */
package com.prinorex.fansjcc.buildenv

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.blankj.utilcode.util.LogUtils
import com.prinorex.fansjcc.activity.SplashActivity
import com.prinorex.fansjcc.net.HostParser
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.share.ShareOverrides
import com.prinorex.fansjcc.toast.SpUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 运行时环境切换：清理登录态、用户信息、SP、分享覆盖与缓存，并重启应用。
 *
 * - apiHost / h5Host / jccShop / jccAppShare 均随环境切换。
 *
 * 功能开关：[isEnabled]，当前返回 false。
 */
object BuildEnvManager {

    /** 四项端点：api / h5 / jccShop / jccAppShare */
    class Endpoints(
        val apiHost: String,
        val h5Host: String,
        val jccShop: String,
        val jccAppShare: String
    ) {
        /**
         * Compares all four strings by value. productionEndpoints builds a new instance on every
         * call, so two production snapshots still compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Endpoints) return false
            return apiHost == other.apiHost &&
                    h5Host == other.h5Host &&
                    jccShop == other.jccShop &&
                    jccAppShare == other.jccAppShare
        }

        override fun hashCode(): Int {
            var result = apiHost.hashCode()
            result = 31 * result + h5Host.hashCode()
            result = 31 * result + jccShop.hashCode()
            result = 31 * result + jccAppShare.hashCode()
            return result
        }

        override fun toString(): String {
            return "Endpoints(apiHost=$apiHost, h5Host=$h5Host, jccShop=$jccShop, jccAppShare=$jccAppShare)"
        }
    }

    /** dev 环境端点。 */
    private val devEndpoints = Endpoints(
        apiHost = "https://api-dev.app.example/",
        h5Host = "https://static-test.app.example/",
        jccShop = "https://web.app.example/dev/shop-seller/",
        jccAppShare = "https://web.app.example/dev/h5/"
    )

    /** fat 环境端点。 */
    private val fatEndpoints = Endpoints(
        apiHost = "https://api-fat.app.example/",
        h5Host = "https://static-fat.app.example/",
        jccShop = "https://web.app.example/fat/shop-seller/",
        jccAppShare = "https://web.app.example/fat/h5/"
    )

    /**
     * uat endpoint set, chosen when the stored override reads back as exactly "uat".
     */
    private val uatEndpoints = Endpoints(
        apiHost = "https://api-uat.app.example/",
        h5Host = "https://static-uat.app.example/",
        jccShop = "https://web.app.example/uat/shop-seller/",
        jccAppShare = "https://web.app.example/uat/h5/"
    )

    /** 功能开关：当前关闭。 */
    @JvmStatic
    fun isEnabled(): Boolean {
        // Every path checks this switch. While it returns false, initOverride erases any stored
        // name, applyRuntimeOverride only logs, readOverrideEnv gives null and selectEndpoints
        // gives production.
        return false
    }

    /**
     * Name of the private SharedPreferences file that getPrefs opens for the override key.
     */
    private const val PREFS = "runtime_build_env"

    /** 持久化的覆盖环境名（dev/fat/uat），未设置时使用生产端点。 */
    private const val KEY_OVERRIDE_ENV = "api_env_override"

    /** 进程内当前端点快照。 */
    @Volatile
    private var endpoints: Endpoints? = null

    /**
     * Guards writes to endpoints, so initOverride, applyRuntimeOverride and the slow path of
     * resolveEndpoints never build the snapshot concurrently.
     */
    private val lock = Any()

    /** 后台清理线程（守护线程）。 */
    private val executor: ExecutorService =
        Executors.newSingleThreadExecutor { r -> Thread(r, "build-env-wipe").apply { isDaemon = true } }

    /**
     * Bound to the main looper, so restartApp runs on the UI thread once the background wipe has
     * finished.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 启动时从持久化恢复；功能关闭时清理残留的覆盖值。 */
    @JvmStatic
    fun initOverride(context: Context) {
        // Works from the application context, so any Context may be passed without holding an
        // Activity.
        val app = context.applicationContext
        if (!isEnabled()) {
            clearPersistedOverride(app)
        }
        // Fills the snapshot eagerly. Until this runs or a getter runs, matchesRequestHost returns
        // false.
        synchronized(lock) { endpoints = selectEndpoints(app) }
    }

    /**
     * 运行时切换：持久化 → 更新快照 → 后台清理用户数据 → 重启应用。
     * 功能关闭时忽略。
     *
     * @param targetEnv 目标环境（dev/fat/uat），为空表示恢复生产端点。
     */
    @JvmStatic
    fun applyRuntimeOverride(activity: Activity, targetEnv: String?) {
        if (!isEnabled()) {
            LogUtils.w("BuildEnvManager", "applyRuntimeOverride ignored: feature disabled")
            return
        }
        val app = activity.application
        // 使用 commit 同步落盘：重启时进程会被直接退出
        val persisted = persistOverride(app, targetEnv)
        // A failed commit is only logged. The snapshot update, the wipe and the restart still go
        // ahead.
        if (!persisted) {
            LogUtils.e("BuildEnvManager", "persistOverrideCommit returned false")
        }
        synchronized(lock) { endpoints = selectEndpoints(app) }
        // The single-thread executor keeps the wipe off the caller's thread. Because the post sits
        // in finally, the restart is posted even when the wipe throws.
        executor.execute {
            try {
                wipeEnvironment(app)
            } catch (t: Throwable) {
                LogUtils.e("BuildEnvManager", "wipe", t)
            } finally {
                mainHandler.post { restartApp(app, activity) }
            }
        }
    }

    // =========================================================================
    // 解析入口
    // =========================================================================

    /** 当前生效的 API host。 */
    @JvmStatic
    fun getApiHost(context: Context): String = resolveEndpoints(context.applicationContext).apiHost

    /** 静态 H5 host。 */
    @JvmStatic
    fun getH5Host(context: Context): String = resolveEndpoints(context.applicationContext).h5Host

    /** jccShop host。 */
    @JvmStatic
    fun getJccShopHost(context: Context): String = resolveEndpoints(context.applicationContext).jccShop

    /** jccAppShare host（随环境切换）。 */
    @JvmStatic
    fun getJccAppShareHost(context: Context): String = resolveEndpoints(context.applicationContext).jccAppShare

    /** 当前覆盖环境名（dev/fat/uat），未开启或未设置时返回 null。 */
    @JvmStatic
    fun getEnvName(context: Context): String? = getOverrideEnv(context)

    /** 持久化的覆盖值（dev/fat/uat），未设置返回 null。 */
    @JvmStatic
    fun getOverrideEnv(context: Context): String? {
        return readOverrideEnv(context.applicationContext)
    }

    /** 请求 host 是否与当前生效 apiHost 同 host */
    @JvmStatic
    fun matchesRequestHost(requestHost: String): Boolean {
        // Reads only the existing snapshot and never computes it, so a host cannot match before
        // the snapshot is set.
        val ep = synchronized(lock) { endpoints } ?: return false
        return hostMatches(ep.apiHost, requestHost)
    }

    /** 结构化 host 比较；无法解析时回退为字符串包含判断。 */
    private fun hostMatches(envHost: String, requestHost: String): Boolean {
        val info = HostParser.parse(envHost.trim())
        if (info == null) return envHost.contains(requestHost)
        return info.host == requestHost
    }

    /**
     * Uses double-checked locking. The volatile read serves later calls without locking, and the
     * check is repeated inside the lock so only one thread builds and stores the snapshot.
     */
    private fun resolveEndpoints(context: Context): Endpoints {
        endpoints?.let { return it }
        synchronized(lock) {
            endpoints?.let { return it }
            return selectEndpoints(context.applicationContext).also { endpoints = it }
        }
    }

    /** 生产环境端点。 */
    private fun productionEndpoints(): Endpoints = Endpoints(
        apiHost = "https://api.app.example/",
        h5Host = "https://static.app.example/",
        jccShop = "https://web.app.example/shop-seller/",
        jccAppShare = "https://web.app.example/h5/"
    )

    /**
     * Any name other than the three known ones, including null, maps to production endpoints.
     */
    private fun selectEndpoints(context: Context): Endpoints {
        if (!isEnabled()) return productionEndpoints()
        return when (readOverrideEnv(context)) {
            "fat" -> fatEndpoints
            "uat" -> uatEndpoints
            "dev" -> devEndpoints
            else -> productionEndpoints()
        }
    }

    /**
     * Does not check isEnabled. It stores a trimmed but not lowercased value: "DEV" is kept as-is,
     * readOverrideEnv rejects it, and production is used. A null or blank env removes the key.
     */
    @JvmStatic
    fun persistOverride(context: Context, env: String?): Boolean {
        val editor = getPrefs(context).edit()
        if (env.isNullOrBlank()) {
            editor.remove(KEY_OVERRIDE_ENV)
        } else {
            editor.putString(KEY_OVERRIDE_ENV, env.trim())
        }
        return editor.commit()
    }

    /**
     * The contains check skips the disk write when nothing is stored. Failures are logged so
     * startup continues.
     */
    private fun clearPersistedOverride(context: Context) {
        try {
            val prefs = getPrefs(context)
            if (!prefs.contains(KEY_OVERRIDE_ENV)) return
            prefs.edit().remove(KEY_OVERRIDE_ENV).commit()
        } catch (t: Throwable) {
            LogUtils.e("BuildEnvManager", "clearPersistedOverride", t)
        }
    }

    /**
     * Matching ignores case but does not trim. "FAT" gives "fat", while " dev", "prod", null and
     * blank all give null, which applyRuntimeOverride treats as production.
     */
    @JvmStatic
    fun normalizeEnv(env: String?): String? {
        if (env.isNullOrBlank()) return null
        return when (env.lowercase(Locale.US)) {
            "dev", "fat", "uat" -> env.lowercase(Locale.US)
            else -> null
        }
    }

    /**
     * Returns null whatever is stored while the feature is off. A missing key becomes "" through
     * orEmpty, which then maps to null.
     */
    private fun readOverrideEnv(context: Context): String? {
        if (!isEnabled()) return null
        val raw = getPrefs(context).getString(KEY_OVERRIDE_ENV, null)?.trim().orEmpty()
        return when (raw) {
            "dev", "fat", "uat" -> raw
            else -> null
        }
    }

    /**
     * Always resolves through the application context, so every caller reaches the same
     * preferences file.
     */
    private fun getPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // =========================================================================
    // 清理
    // =========================================================================

    /**
     * 同步清理用户态数据（前一项抛错不阻塞后续）：
     * 1. 会话 / 用户信息 / SP / 分享覆盖
     * 2. cacheDir 与 externalCacheDir
     * 3. 旧版 flash 领取记录
     */
    @JvmStatic
    fun wipeEnvironment(app: Application) {
        // 1. 用户态数据，各项独立捕获异常
        runCatching { LoginManager.getInstance().clearUserSession() }
            .onFailure { LogUtils.e("BuildEnvManager", "clearSession", it) }
        // Each clearing step is wrapped on its own, so one failure cannot skip the ones after it.
        // Runs on the caller's thread; applyRuntimeOverride calls it on the executor.
        runCatching { UserInfoHolder.getInstance().clearUserInfo() }
            .onFailure { LogUtils.e("BuildEnvManager", "clearUserInfoMem", it) }
        runCatching { SpUtils.clearAll() }
            .onFailure { LogUtils.e("BuildEnvManager", "spClear", it) }
        runCatching { ShareOverrides.clear() }
            .onFailure { LogUtils.e("BuildEnvManager", "shareOverrides", it) }
        // 2. 应用缓存
        clearCacheDir(app.cacheDir)
        // externalCacheDir can be null, for example when external storage is unavailable. In that
        // case this step is skipped.
        app.externalCacheDir?.let { clearCacheDir(it) }
        // 3. 旧版 flash 领取记录
        clearLegacyFlashPrefs(app)
    }

    /**
     * Empties the tree depth-first, because File.delete does not remove a directory that still has
     * children. The top directory itself is kept. A delete that returns false is not logged; only
     * thrown exceptions are.
     */
    private fun clearCacheDir(dir: File?) {
        if (dir == null || !dir.isDirectory) return
        dir.listFiles()?.forEach { file ->
            runCatching {
                if (file.isDirectory) clearCacheDir(file)
                file.delete()
            }.onFailure { LogUtils.e("BuildEnvManager", "clearCacheDir", it) }
        }
    }

    @Suppress("DEPRECATION")
    private fun clearLegacyFlashPrefs(context: Context) {
        runCatching {
            val prefs = context.getSharedPreferences("flash_giveaway_receive", Context.MODE_PRIVATE)
            // commit = true writes synchronously, so the clear is on disk before the process exits
            // in restartApp.
            prefs.edit(commit = true) { clear() }
        }.onFailure { LogUtils.e("BuildEnvManager", "legacyFlashPrefs", it) }
    }

    // =========================================================================
    // 重启
    // =========================================================================

    /**
     * 启动入口 Activity 并清空任务栈，随后退出进程。
     */
    private fun restartApp(app: Application, activity: Activity) {
        // Falls back to SplashActivity when the package has no launcher intent. NEW_TASK is needed
        // to start from the application context, and CLEAR_TASK drops the old back stack.
        try {
            val packageName = app.packageName
            val intent = app.packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(app, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(intent)
            // finishAffinity is skipped when the activity is already finishing.
            if (!activity.isFinishing) {
                activity.finishAffinity()
            }
        } catch (t: Throwable) {
            LogUtils.e("BuildEnvManager", "relaunch", t)
        } finally {
            // Runs in finally, so the process exits even if building or starting the intent
            // throws.
            Runtime.getRuntime().exit(0)
        }
    }
}
