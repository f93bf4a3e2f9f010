/*
 * Progress dialog fragment: show stores a string resource id in the arguments and shows itself,
 * and onCreateView inflates the progress layout and sets that text.
 */
package com.velbedor.onekey.video.beauty.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velbedor.onekey.video.beauty.R

class BaseDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_MESSAGE = "message"

        fun newInstance() = BaseDialogFragment()
    }

    fun show(fm: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        isCancelable = cancelable
        // A repeat call while the fragment is added shows nothing new, although cancelable is
        // still updated.
        if (isAdded) return
        // Keeping the message in the arguments lets it survive recreation; requireArguments throws
        // if the fragment is shown without this method.
        arguments = Bundle().apply { putInt(KEY_MESSAGE, message) }
        show(fm, "progress")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_progress_d, container, false)
        view.findViewById<TextView>(R.id.tv_progress_message).setText(requireArguments().getInt(KEY_MESSAGE))
        return view
    }
}
