/*
 * Extension helpers for Android views, contexts and strings: timestamp formatting, mobile-number
 * checks, keyboard control, resource lookups, brightness, HTML parsing and inflation. Click
 * throttling keeps two view tags, a delay and the last click time, read by clickEnable inside the
 * clickWithTrigger listener. clickWithTrigger always rewrites the delay with its own argument, so
 * a value set earlier by withTrigger is replaced.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**Long时间戳转时间String*/
fun Long.toDateTime(pattern: String): String =
	SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**判断手机号的正则*/
fun isMobileNO(mobiles: String?): Boolean {
	var res = false
	try {
		// Matches exactly eleven digits: a 1, a digit from 3 to 9, then nine more. A null input
		// makes matcher throw, and the catch turns that into false.
		val pattern = Pattern.compile("^1[3-9]\\d{9}$")
		val matcher = pattern.matcher(mobiles)
		res = matcher.matches()
	} catch (ignore: Exception) {
	}
	return res
}


/**
 * The delay in milliseconds is kept as a Long tag, or 600 when unset.
 */
private fun <T : View> T.getTriggerDelay() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600L
private fun <T : View> T.setTriggerDelay(time: Long) {
	setTag(1123461123, time)
}

/**
 * With the default 600 delay, -601 lets the first click through.
 */
private fun <T : View> T.getTriggerLastTime() = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601L
private fun <T : View> T.setTriggerLastTime(time: Long) {
	setTag(1123460103, time)
}

private fun <T : View> T.clickEnable(): Boolean {
	val currentClickTime = System.currentTimeMillis()
	val flag = currentClickTime - getTriggerLastTime() >= getTriggerDelay()
	// The time is recorded even for a rejected click, so with delay 600, taps at 1000, 1400 and
	// 1900 ms let only the first through.
	setTriggerLastTime(currentClickTime)
	return flag
}

fun View.hideSoftInput() {
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0) //强制隐藏键盘
}

/*Context相关属性扩展*/
fun Context.color(colorRes: Int) = ContextCompat.getColor(this, colorRes)
fun Context.text(textRes: Int): String = this.resources.getString(textRes)

/*View相关属性扩展*/
fun android.view.View.text(textRes: Int) = context.text(textRes)

fun android.view.View.color(colorRes: Int) = context.color(colorRes)

fun View.showSoftInput() {
	// Focus comes first so the input method has a target view.
	requestFocus()
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) //显示键盘
}


/**扩展 View.OnClickListener，添加带频率控制的点击事件*/
@JvmOverloads
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
	setTriggerDelay(time)
	setOnClickListener {
		if (clickEnable()) {
			block(it as T)
		}
	}
}
/*View相关属性扩展*/
fun <T : android.view.View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }

/**设置View的点击延迟*/
fun <T : View> T.withTrigger(delay: Long = 600): T {
	setTriggerDelay(delay)
	return this
}

fun Activity.setBrightness(brightness: Float) {
	val lp = window.attributes
	lp.screenBrightness = brightness
	window.attributes = lp
}

fun String?.htmlToSpanned(): CharSequence {
	// Null and empty input return an empty string without reaching the parser.
	if (isNullOrEmpty()) return ""
	return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TypedValue.resourceId(resId: Int, theme: Resources.Theme): Int {
    // Passing true follows references, so resourceId holds the final resource.
    theme.resolveAttribute(resId, this, true)
    return resourceId
}

/**扩展 ViewGroup.layoutInflate*/
fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attachToRoot: Boolean = true
): View {
    // -1 returns the parent without inflating; otherwise the parent comes back when attaching, or
    // the new view when not.
    if (layoutId == -1) return this
    return LayoutInflater.from(context)
        .inflate(layoutId, this, attachToRoot)
}
