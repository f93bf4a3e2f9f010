/*
 * Wraps one trackTags API call, building a fresh client on every invoke.
 */
package app.net.yok

import com.gzh.base.yapi.YApiResult
import app.net.api.ApiClientBuilder

class TrackTagsRequest (val params: Map<String, Any>) {
    suspend operator fun invoke(): YApiResult<Any> {
        return ApiClientBuilder(7).build().trackTags(params)
    }
}
