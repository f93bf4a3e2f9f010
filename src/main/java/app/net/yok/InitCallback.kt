/*
 * Single-method callback taking a waiting flag; YOk.finishInitFid passes false.
 */
package app.net.yok

interface InitCallback {
    fun notifyWaiting(waiting: Boolean)
}
