/*
 * Fetches a token on the IO dispatcher and reports the outcome through the optional callback,
 * which may be null.
 */
package app.net.yok

import com.gzh.base.data.TokenBean
import app.net.api.ApiClientBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getToken(callback: TokenCallback?, map: Map<String, Any>) {
    try {
        val result = withContext(Dispatchers.IO) {
            ApiClientBuilder(2).build().getToken(map)
        }
        // Success needs both code 200 and non-null data; anything else, including a thrown
        // exception, calls error().
        if (result.code == 200 && result.data != null) {
            callback?.success(result.data as TokenBean)
        } else {
            callback?.error()
        }
    } catch (e: Exception) {
        callback?.error()
    }
}
