/*
 * Asks the update repository for update information on the IO dispatcher, then, back in the
 * coroutine's own context, either posts a Success payload to updateData for observers or shows a
 * long toast.
 */
package com.velbedor.onekey.video.beauty.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.velbedor.onekey.video.beauty.bean.QBCommonResultData
import com.velbedor.onekey.video.beauty.bean.QBUpdateBean
import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest
import com.velbedor.onekey.video.beauty.model.base.BaseViewModel
import app.beauty.repository.UpdateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MainViewModel(
    private val updateRepository: UpdateRepository,
) : BaseViewModel() {

    //更新
    val updateData = MutableLiveData<QBUpdateBean>()

    fun getUpdate(body: QBUpdateRequest): Job {
        return launch {
            val result = withContext(Dispatchers.IO) { updateRepository.getUpdate(body) }
            if (result is QBCommonResultData.Success) {
                updateData.value = result.data
            } else {
                ToastUtils.showLong("您已是最新版本")
            }

        }
    }

}
