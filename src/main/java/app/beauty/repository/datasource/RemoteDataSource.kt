/*
 * Calls the remote service for feedback and update checks and turns each response into a Success
 * or Error result. Each public method runs its private request function inside safeApiCall.
 */
package app.beauty.repository.datasource

import com.velbedor.onekey.video.beauty.bean.Feedback
import com.velbedor.onekey.video.beauty.bean.QBCommonResultData
import com.velbedor.onekey.video.beauty.bean.QBUpdateBean
import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest
import com.velbedor.onekey.video.beauty.net.QBRetrofitClient
import com.velbedor.onekey.video.beauty.util.safeApiCall

import java.io.IOException

/**
 * Function: 远端数据源
 */
class RemoteDataSource {

    private suspend fun fetchUpdate(request: QBUpdateRequest): QBCommonResultData<QBUpdateBean> {
        val result = QBRetrofitClient(2).service.getUpdate(request)
        // Only code 200 counts as success and passes the response data through; any other code
        // becomes an Error holding an IOException with the server message appended.
        return if (result.code == 200) {
            QBCommonResultData.Success(result.data)
        } else {
            QBCommonResultData.Error(IOException("Failed to ad${result.message}"))
        }
    }

    private suspend fun requestFeedback(feedback: Feedback): QBCommonResultData<String> {
        val result = QBRetrofitClient(2).service.getFeedResult(feedback)
        // Uses the same code check as fetchUpdate, here for the feedback response.
        return if (result.code == 200) {
            QBCommonResultData.Success(result.data)
        } else {
            QBCommonResultData.Error(IOException("Failed to get feedback${result.message}"))
        }
    }

    suspend fun feedback(beanWm: Feedback): QBCommonResultData<String> = safeApiCall {
        requestFeedback(beanWm)
    }

    /**
     * This is the public entry that UpdateRepository calls.
     */
    suspend fun updateStatus(body: QBUpdateRequest): QBCommonResultData<QBUpdateBean> = safeApiCall {
        fetchUpdate(body)
    }
}
