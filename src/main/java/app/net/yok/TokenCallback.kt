/*
 * Callback with a success path carrying a TokenBean and a payload-free error path.
 */
package app.net.yok

import com.gzh.base.data.TokenBean

interface TokenCallback {
    fun success(token: TokenBean)
    fun error()
}
