/*
 * Submits a Feedback through the repository on the IO dispatcher and posts the reply text of a
 * Success result to feedback, which observers watch.
 */
package com.velbedor.onekey.video.beauty.model

import androidx.lifecycle.MutableLiveData
import com.velbedor.onekey.video.beauty.bean.Feedback
import com.velbedor.onekey.video.beauty.bean.QBCommonResultData
import com.velbedor.onekey.video.beauty.model.base.BaseViewModel
import app.beauty.repository.FeedbackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class FeedbackViewModel(private val feedbackRepository: FeedbackRepository) : BaseViewModel() {

    val feedback = MutableLiveData<String>()

    fun getFeedback(beanWm: Feedback): Job {
        return launch {
            val data = withContext(Dispatchers.IO) { feedbackRepository.feedback(beanWm) }
            // Any other result leaves feedback unchanged, so observers get no signal of failure.
            if (data is QBCommonResultData.Success) {
                feedback.value = data.data
            }
        }
    }
}
