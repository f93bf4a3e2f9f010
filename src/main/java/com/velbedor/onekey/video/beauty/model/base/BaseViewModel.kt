/*
 * ViewModel base whose launch runs a block in viewModelScope, so the work is cancelled when the
 * ViewModel is cleared.
 */
package com.velbedor.onekey.video.beauty.model.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }
}
