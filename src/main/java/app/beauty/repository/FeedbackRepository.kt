/*
 * Sends user feedback through the remote data source and returns its result, success or error, to
 * the caller unchanged.
 */
package app.beauty.repository

import com.velbedor.onekey.video.beauty.bean.Feedback
import com.velbedor.onekey.video.beauty.bean.QBCommonResultData
import app.beauty.repository.datasource.RemoteDataSource

class FeedbackRepository(private val feedbackDataSource: RemoteDataSource) {
    suspend fun feedback(beanWm: Feedback): QBCommonResultData<String> {
        val result = feedbackDataSource.feedback(beanWm)
        if (result is QBCommonResultData.Success<*>) {
        }
        // Callers get the data source's result as is, so they must handle both Success and Error.
        return result
    }
}
