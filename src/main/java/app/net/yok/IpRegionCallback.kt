/*
 * Single-method callback that receives a boolean named limited.
 */
package app.net.yok

interface IpRegionCallback {
    fun onResult(limited: Boolean)
}
