/*
 * Chooses, per request, between a built 504, a cached response and a network call, following
 * CacheStrategy and reporting each outcome to the call's EventListener. The strategy is computed
 * from the current time and the request. Every response it returns carries body-less copies of the
 * cache and network responses, so only the outer response holds a body. combineHeaders merges
 * cached and network headers for a 304 revalidation, with content headers taken from the cached
 * response and Warning 1xx values dropped.
 */
package com.prinorex.fansjcc.httpcache

import com.prinorex.fansjcc.http.Cache
import com.prinorex.fansjcc.http.Call
import com.prinorex.fansjcc.http.EventListener
import com.prinorex.fansjcc.http.Headers
import com.prinorex.fansjcc.http.Interceptor
import com.prinorex.fansjcc.http.Response
import com.prinorex.fansjcc.httpconnection.RealCall
import com.prinorex.fansjcc.httpinternal.Util
import java.io.IOException
import okhttp3.Protocol

class CacheInterceptor(cache: Cache?) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val call: Call = chain.call()

        // networkRequest null means the network must not be used; cacheResponse null means there
        // is no cached copy to use.
        val compute = CacheStrategy.Factory(
            System.currentTimeMillis(), chain.request(),
            null
        ).compute()
        val networkRequest = compute.networkRequest
        val cacheResponse = compute.cacheResponse

        // Only a RealCall exposes a listener; any other Call gets the no-op EventListener.NONE.
        val eventListener: EventListener = if (call is RealCall) call.eventListener
        else EventListener.NONE

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            // A built 504 with an empty body; sentRequestAtMillis is -1 because no request went
            // out.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(504)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(Util.EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build().also {
                    eventListener.onUnsatisfiable(call, it)
                }
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            // Returns the cached response itself and attaches a body-less copy as its
            // cacheResponse.
            return cacheResponse!!.newBuilder()
                .cacheResponse(stripBody(cacheResponse))
                .build().also {
                    eventListener.onCacheHit(call, it)
                }
        }

        // A cached copy exists, but the network is still needed, so this is reported as a miss
        // before proceeding.
        if (cacheResponse != null) {
            eventListener.onCacheMiss(call, cacheResponse)
        }

        // Passes the request down the chain; an IOException from it reaches the caller.
        var networkResponse: Response = chain.proceed(networkRequest)

        // If we have a cache response too, then we're doing a conditional get.
        if (cacheResponse != null) {
            if (networkResponse != null && networkResponse.code == 304) {
                cacheResponse.newBuilder()
                    .headers(combineHeaders(cacheResponse.headers, networkResponse.headers))
                    .sentRequestAtMillis(networkResponse.sentRequestAtMillis)
                    .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis)
                    .cacheResponse(stripBody(cacheResponse))
                    .networkResponse(stripBody(networkResponse))
                    .build()
                networkResponse.body!!.close()

                // 没有可更新的缓存实例
                throw NullPointerException()
            } else {
                // On a result other than 304, the network response replaces the cached one, so the
                // cached body is closed.
                cacheResponse.body?.let {
                    Util.closeQuietly(it)
                }
            }
        }

        // stripBody passes a null cacheResponse through, so a network-only result has no
        // cacheResponse attached.
        val response = networkResponse.newBuilder()
            .cacheResponse(stripBody(cacheResponse))
            .networkResponse(stripBody(networkResponse))
            .build()

        return response
    }

    companion object {
        /** 返回不带主体的响应。  */
        private fun stripBody(response: Response?): Response? {
            // Rebuilds only when a body is present; null or body-less responses are returned
            // unchanged.
            return if (response?.body != null) response.newBuilder()
                .body(null)
                .build() else response
        }

        /**
         * 返回一组通过合并网络头和缓存头来组成响应标头。
         *
         *  * 如果缓存的响应包含“Warning: 1xx”标头，我们将显式地丢弃它们。
         *  * 内容相关的标头取自缓存的响应。
         *
         */
        private fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            val result = Headers.Builder()

            // Keeps a cached header unless it is a Warning whose value starts with 1, or an
            // end-to-end non-content field the network also sends. Example: a cached Content-Type
            // stays; a cached ETag is dropped when the network sends one; a cached Connection
            // stays.
            for (i in 0..cachedHeaders.size - 1) {
                val fieldName: String = cachedHeaders.name(i)
                val value: String = cachedHeaders.value(i)
                if ((!"Warning".equals(fieldName, ignoreCase = true) || !value.startsWith("1")) &&
                    (isContentHeader(fieldName) || !isEndToEndHeader(fieldName) || null == networkHeaders[fieldName])
                ) {
                    result.add(fieldName, value)
                }
            }

            // Adds the network's end-to-end, non-content fields, which replace the cached ones
            // skipped above; its hop-by-hop and content fields are not added.
            for (i in 0..networkHeaders.size - 1) {
                val fieldName: String = networkHeaders.name(i)
                if (!isContentHeader(fieldName) && isEndToEndHeader(fieldName)) {
                    result.add(fieldName, networkHeaders.value(i))
                }
            }

            return result.build()
        }

        /**
         * Compared case-insensitively; when merging, these three always come from the cached
         * headers.
         */
        private fun isContentHeader(fieldName: String): Boolean {
            return ("Content-Length".equals(fieldName, ignoreCase = true) ||
                    "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                    "Content-Type".equals(fieldName, ignoreCase = true))
        }

        /**
         * False only for the eight hop-by-hop names listed, compared case-insensitively; every
         * other name counts as end-to-end.
         */
        private fun isEndToEndHeader(fieldName: String): Boolean {
            return (!"Connection".equals(fieldName, ignoreCase = true) &&
                    !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                    !"TE".equals(fieldName, ignoreCase = true) &&
                    !"Trailers".equals(fieldName, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Upgrade".equals(fieldName, ignoreCase = true))
        }
    }
}
