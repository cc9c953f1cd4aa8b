/*
 * Checks each HTTP response passing through OkHttp for the account-offline code. On the first
 * match only, it schedules a warning dialog on the main thread carrying the server's message. A
 * shared AtomicBoolean in the companion gates that dialog across all threads and instances, and
 * the response itself is passed on unchanged.
 */
package com.prinorex.fansjcc.api

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.prinorex.fansjcc.dialog3.AccountSafetyDialog
import com.prinorex.fansjcc.pagedata.ApiResponse
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Global account offline interceptor.
 * If a response carries code 41213 (account taken offline), shows a warning once after a short delay.
 */
class AccountOfflineInterceptor:Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        try {
            // peekBody copies at most 512 bytes into a separate buffer, so the caller can still
            // read the full body; a longer body gets cut, may fail to parse and then lands in the
            // catch.
            val responseBodyString =
                response.peekBody(512).string() // peek body safely (never closes original)
            val apiResponse =
                gson.fromJson<ApiResponse<*>?>(responseBodyString, ApiResponse::class.java)

            LogUtils.dTag(
                "HandleAccountTakenOffline",
                "${apiResponse?.code}    ${offlineFlag.get()}  ${Thread.currentThread().name} ")

            // compareAndSet comes last so the flag only flips when the code matches; a later 41213
            // finds it already true and shows nothing.
            if (
                apiResponse != null
                && apiResponse.code == 41213
                && offlineFlag.compareAndSet(false, true)
            ) {
                // Only handle for the very first (thread-safe) occurrence
                LogUtils.dTag("HandleAccountTakenOffline",
                    "2  ${apiResponse.code}    ${offlineFlag
                        .get()}  ${Thread.currentThread().name}   ${ActivityUtils.getTopActivity()}  ${ActivityUtils.getTopActivity()?.isFinishing}")

                // The interceptor runs on an OkHttp worker thread, so the dialog is posted to the
                // main looper, 500 ms later.
                Handler(Looper.getMainLooper()).postDelayed({
                    showTakenOfflineMessage(apiResponse)
                }, 500)
            }
        } catch (e: Exception) {
            // Don't crash if parsing fails.
            e.printStackTrace()
        }
        return response
    }

    companion object {
        private val gson = Gson()
        /**
         * Nothing in this class sets it back to false; getOfflineFlag hands out this same instance
         * so other code can read or reset it.
         */
        private val offlineFlag = java.util.concurrent.atomic.AtomicBoolean(false)
        fun getOfflineFlag(): java.util.concurrent.atomic.AtomicBoolean {
            return offlineFlag
        }

        private fun showTakenOfflineMessage(response: ApiResponse<*>) {
                LogUtils.dTag("HandleAccountTakenOffline",
                    "3  ${ActivityUtils.getTopActivity()}")

                val msg = response.msg
                AccountSafetyDialog.showWarning(msg)
        }
    }
}
