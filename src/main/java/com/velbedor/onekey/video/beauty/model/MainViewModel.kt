package com.velbedor.onekey.video.beauty.model

import androidx.lifecycle.MutableLiveData
import jljz.net.util.ToastUtils
import com.velbedor.onekey.video.beauty.bean.QBCommonResultData
import com.velbedor.onekey.video.beauty.bean.QBUpdateBean
import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest
import com.velbedor.onekey.video.beauty.model.base.BaseViewModel
import com.velbedor.onekey.video.beauty.model.repository.MaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MainViewModel(
    private val maRepository: MaRepository,
) : BaseViewModel() {

    //更新
    val data = MutableLiveData<QBUpdateBean>()

    /**
     * The returned Job lets the caller cancel the check.
     */
    fun getMainUpdate(body: QBUpdateRequest): Job {
        return launch {
            val result = withContext(Dispatchers.IO) { maRepository.getUpdate(body) }
            if (result is QBCommonResultData.Success) {
                data.value = result.data
            } else {
                // Every non-success result shows the "already latest version" toast, so a failed
                // request looks the same as having no update.
                ToastUtils.showLong("您已是最新版本")
            }

        }
    }

}
