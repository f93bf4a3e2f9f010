/*
 * Fetches update information for a request from the remote data source and returns the result
 * without changing it.
 */
package app.beauty.repository

import com.velbedor.onekey.video.beauty.bean.QBCommonResultData
import com.velbedor.onekey.video.beauty.bean.QBUpdateBean
import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest
import app.beauty.repository.datasource.RemoteDataSource

/**
 * 更新仓库
 */
class UpdateRepository(private val mainDatasource: RemoteDataSource) {
    suspend fun getUpdate(
        body: QBUpdateRequest
    ): QBCommonResultData<QBUpdateBean> {
        // Delegates to the data source's updateStatus, which runs the network fetch inside
        // safeApiCall before returning here.
        val result = mainDatasource.updateStatus(body)
        if (result is QBCommonResultData.Success<*>) {
        }
        return result
    }
}
