/*
 * Function object that sends YConfig's app source, version and channel, an empty string,
 * executorFlags and callback to YOk.reportConfig.
 */
package app.net.yok

import com.gzh.base.data.YConfig
import com.gzh.base.yok.YSwitchCallBack

class ConfigReportAction(val executorFlags: Int, val callback: YSwitchCallBack) : () -> Unit {
    override fun invoke() {
        val companion = YConfig.Companion
        YOk.reportConfig(
            companion.getInstance().appSource, companion.getInstance().version,
            companion.getInstance().channel, "", executorFlags, callback
        )
    }

}
