/*
 * Static helpers for Android views: screen metrics, unit conversion, layout-parameter edits,
 * coordinate math, toast display, text ellipsizing and color alpha. Screen size and density dpi
 * are computed once into static fields and reused on later calls. Every toast helper funnels into
 * showToast and then showToastInternal, which moves to the main thread, offers the toast to the
 * static interceptor, then to a ToastHost context, and falls back to the platform Toast. ellipsize
 * writes into a caller-supplied EllipsizeResult, and one shared static instance is exposed for
 * reuse.
 */
package ui.view.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * View相关的工具类
 */
public final class ViewUtils {

    /**
     * Sentinel meaning "keep the current value" for margins and layout sizes; -3 does not collide
     * with MATCH_PARENT (-1) or WRAP_CONTENT (-2), so those stay usable as real arguments.
     */
    public static final int NO_CHANGE = -3;

    /**
     * 颜色值的RGB值mask
     */
    private static final int COLOR_RGB_MASK = 0xFFFFFF;

    /**
     * 屏幕宽度比例，10000表示100%
     */
    private static final int SCREEN_WIDTH_RATIO = 1375;
    /**
     * Serves both as the denominator for SCREEN_WIDTH_RATIO and as the threshold in formatCount.
     */
    private static final int TEN_THOUSAND = 10000;
    /**
     * Extra dp added after the width share in getToastXOffset.
     */
    private static final int DEFAULT_DP_OFFSET = 20;

    /**
     * Set through setToastInterceptor and consulted by showToastInternal before any toast is
     * shown.
     */
    private static ToastInterceptor toastInterceptor;

    /**
     * 四舍五入偏移量
     */
    private static final float ROUND_OFFSET = 0.5f;

    /**
     * alpha为1的颜色值
     */
    private static final int ALPHA_UNIT = 0xFFFFFF + 1;

    /**
     * float转成int向上取值偏移量
     */
    private static final float CEIL_OFFSET = 0.999f;

    /**
     * 省略号
     */
    public static final char ELLIPSIS = '…';

    /**
     * Upper clamp for the alpha argument of withAlpha.
     */
    private static final int MAX_ALPHA = 0xFF;

    /**
     * Strict comparison, so a KitKat device itself yields false.
     */
    public static final boolean IS_ABOVE_KITKAT = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;

    /** 缓存的屏幕密度dpi */
    private static int cachedDensityDpi = -1;

    /**
     * Returning true from interceptToast consumes the toast and stops all further handling; it is
     * only invoked on the main thread because showToastInternal reposts there first.
     */
    public interface ToastInterceptor {
        boolean interceptToast(Context context, int codeStrId, CharSequence message, long duration, int gravity);
    }

	private ViewUtils(){

	}

    /**
     * Holds "width*height" once both dimensions have been read as positive; it is never refreshed
     * afterwards, even if the orientation changes.
     */
    private static String cachedScreenSize = "";

    /**
     * 获取手机分辨率
     */
    public static String getScreenSize(Context context) {
        // Retries on every call until a positive width and height are read; e.g. 1080 and 2340
        // cache "1080*2340".
        if (StringHelper.isEmpty(cachedScreenSize) && context != null) {
            int width = getScreenWidth(context);
            int height = getScreenHeight(context);
            if (width > 0 && height > 0) {
                cachedScreenSize = width + "*" + height;
            }
        }
        return cachedScreenSize;
    }

    /**
     * 获取手机屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }

        // Values come from the context's current display metrics, so they follow the orientation
        // at call time.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.widthPixels : 0;
    }

    /**
     * 获取手机屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.heightPixels : 0;
    }

    /**
     * 获取屏幕密度dpi，首次获取后缓存
     */
    public static int getDensityDpi(Context context) {
        // -1 marks "not yet read"; with a null context on the first call the method returns -1.
        // The application context is used so the cached value does not depend on one activity's
        // resources.
        if (cachedDensityDpi == -1 && context != null) {
            cachedDensityDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return cachedDensityDpi;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }

        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, which
        // yields a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return (id > 0) ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 扩大View的点击区域，在其parent上设置TouchDelegate
     */
    public static void expandTouchArea(final View view, final int left, final int top, final int right,
                                       final int bottom) {
        // Posting defers the work until after layout, so getHitRect returns real bounds. Pass
        // negative left/top and positive right/bottom to grow outward. A parent holds only one
        // TouchDelegate, so a later call for a sibling replaces this one.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                // The hit rect is in the parent's coordinates, which is what a TouchDelegate
                // installed on the parent expects.
                view.getHitRect(rect);
                rect.top += top;
                rect.bottom += bottom;
                rect.left += left;
                rect.right += right;
                TouchDelegate delegate = new TouchDelegate(rect, view);
                // When the parent is not a View (the view root), no delegate is installed.
                if (view.getParent() instanceof View) {
                    ((View) view.getParent()).setTouchDelegate(delegate);
                }
            }
        });
    }

    /**
     * 将View从父容器中移除
     */
    public static void removeFromParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        final ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        // Any exception from removeView is logged and swallowed, leaving the view attached.
        try {
            ((ViewGroup) parent).removeView(view);
        } catch (Exception e) {
            LogHelper.printException(e);
        }
    }

    /**
     * 设置View的左右上下Margin. 注意:如果View为空或者View的LayoutParams为空，或者View的LayoutParams并不是
     * ViewGroup.MarginLayoutParams 那么方法不会生效
     *
     * @param view 要设置的View
     * @param left {@link #NO_CHANGE} or >=0 as if {@link ViewGroup.LayoutParams}
     * @param top {@link #NO_CHANGE} or >=0 as if {@link ViewGroup.LayoutParams}
     * @param right {@link #NO_CHANGE} or >=0 as if {@link ViewGroup.LayoutParams}
     * @param bottom {@link #NO_CHANGE} or >=0 as if {@link ViewGroup.LayoutParams}
     */
    public static void setMargins(final View view, int left, int top, int right, int bottom) {
        if(view == null) {
            return;
        }
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp == null) {
            return;
        }

        // Params without margin support are silently ignored.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            applyMargins(view, (ViewGroup.MarginLayoutParams) lp, left, top, right, bottom);
        }
    }

    private static void applyMargins(View view, ViewGroup.MarginLayoutParams lp, int left, int top, int right, int bottom) {
        if(view == null || lp == null) {
            return;
        }

        // Compares the raw arguments, NO_CHANGE included; e.g. a left margin of 0 against a
        // NO_CHANGE left argument (-3) counts as a change, so sentinel calls almost always
        // proceed.
        boolean isChanged = true;
        if (lp.leftMargin == left && lp.topMargin == top && lp.rightMargin == right && lp.bottomMargin == bottom) {
            isChanged = false;
        }

        if (!isChanged) {
            return;
        }

        if (left != NO_CHANGE) {
            lp.leftMargin = left;
        }

        if (top != NO_CHANGE) {
            lp.topMargin = top;
        }

        if (right != NO_CHANGE) {
            lp.rightMargin = right;
        }

        if (bottom != NO_CHANGE) {
            lp.bottomMargin = bottom;
        }

        // Reassigning the params is what requests a new layout with the edited margins.
        view.setLayoutParams(lp);
    }

    public static void setTopMarginDp(final View view, float topMarginDp) {
        if(view == null){
            return;
        }
        final Resources resources = view.getContext().getResources();
        // Converts dp to px, and the int cast truncates: 10.5dp at density 3 gives 31.5, which
        // becomes 31.
        final float val = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp, resources.getDisplayMetrics());
        setMargins(view, NO_CHANGE, (int) val, NO_CHANGE, NO_CHANGE);
    }

    /**
     * 动态设置layout lp,单位：像素
     * <p/>
     * 注意: 当取值:{@link Integer#MIN_VALUE}时, 表示不作处理,使用原有的值
     */
    public static void setLayoutSizeSkipMin(final View view, int width, int height) {
        // The view must be non-null here. Integer.MIN_VALUE is the skip sentinel, and there is no
        // unchanged check, so setLayoutParams always runs.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null == layoutParams) {
            return;
        }

        if (width != Integer.MIN_VALUE) {
            layoutParams.width = width;
        }

        if (height != Integer.MIN_VALUE) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 动态设置layout lp,单位：像素
     * <p/>
     * 注意: 当取值:{@link #NO_CHANGE}时, 表示不作处理,使用原有的值
     */
    public static void setLayoutSize(final View view, int width, int height) {
        if(view == null){
            return;
        }
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null == layoutParams) {
            return;
        }

        // Raw arguments are compared, so a NO_CHANGE argument differs from any real size and lets
        // the update through.
        boolean isChanged = (layoutParams.width != width || layoutParams.height != height);
        if (!isChanged) {
            return;
        }

        if (width != NO_CHANGE) {
            layoutParams.width = width;
        }

        if (height != NO_CHANGE) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 清除View动画,如果View有动画,并且成功清除,则返回true.
     *
     * @param view
     * @return 如果View有动画,并且成功清除,则返回true
     */
    public static boolean clearViewAnimation(final View view) {
        // Returns false when there is no animation, so callers can tell whether anything was
        // cleared.
        if (view != null && view.getAnimation() != null) {
            view.clearAnimation();
            return true;
        }
        return false;
    }

    /**
     * View是否是可见的
     */
    public static boolean isVisible(final View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * 将px值转换为dp值
     */
    public static int pxToDp(Context context, float pxValue) {
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds positive results: 100px at density 3.0 gives
            // 33.33 + 0.5, which becomes 33.
            return (int) (pxValue / scale + ROUND_OFFSET);
        }
        return 0;
    }

    /**
     * 根据手机的分辨率从 dp(dp in xml) 的单位 转成为 px(像素)(dp in java)
     */
    public static float dpToPx(Context context, float dpValue) {
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // The result keeps the +0.5 offset, so a caller's (int) cast rounds; e.g. 20dp at
            // density 2.75 gives 55.5, which casts to 55.
            return (dpValue * scale + ROUND_OFFSET);
        }
        return 0f;
    }

    /**
     * 根据手机的分辨率从 sp(sp in xml) 的单位 转成为 px(像素)(sp in java)
     */
    public static float spToPx(Context context, float spValue) {
        if (context != null) {
            // Uses the scaled (font) density through applyDimension and, unlike dpToPx, adds no
            // rounding offset.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                    context.getResources().getDisplayMetrics());
        }
        return 0f;

    }

    /**
     * 全屏操作
     *
     * @param isFullScreen true 全屏，false退出全屏
     */
    public static void setFullScreen(final Activity activity, final boolean isFullScreen) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Entering full screen also forces landscape, and leaving forces portrait rather than
        // restoring the previous orientation.
        activity.setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (isFullScreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 检查是否在UI线程执行
     */
    public static void assertMainThread() {
        // Only logs an error off the main thread; execution continues.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        if (!isMainThread) {
            LogHelper.error("not in UI thread");
        }
    }

    /**
     * 检查是否在UI线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 获取控件在父view中的顺序
     */
    public static int getChildIndex(final View view) {
        if(null == view) {
            return -1;
        }

        if(view.getParent() != null) {

            final ViewParent parent = view.getParent();
            // -1 covers a null view, a detached view and a parent that is not a ViewGroup.
            return parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(view) : -1;
        }
        return -1;
    }

    /**
     * 依据百分比获取相应宽度(px)
     *
     * @param context 上下文环境
     * @param percent 屏幕宽度百分比
     */
    public static int getWidthPercent(Context context, float percent) {
        // percent is a fraction of the screen width: 0.3 on a 1080px screen gives 324.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        }
        return (int) (displayMetrics.widthPixels * percent);
    }

    /**
     * 用于把次数转换成相应的字符串, 大于10000时以万为单位保留一位小数, 小数为0时删除
     *
     * @param nCount 次数
     */
    public static String formatCount(int nCount) {
        // Strictly greater than 10000, so 10000 itself prints as "10000". 123456 formats to "12.3"
        // and becomes "12.3万"; 120000 formats to "12.0", whose trailing '0' triggers dropping the
        // last two characters (separator and digit), giving "12万".
        if (nCount > TEN_THOUSAND) {
            String strCount = String.format(Locale.getDefault(), "%.1f", nCount * 1.0 / TEN_THOUSAND);
            // 如果尾数是0去除
            if ('0' == strCount.charAt(strCount.length() - 1)) {
                strCount = strCount.substring(0, strCount.length() - 2) + "万";
            } else {
                strCount = strCount + "万";
            }
            return strCount;
        } else {
            return String.valueOf(nCount);
        }
    }

    /**
     * 沿parent链查找view的在ancestorView中的坐标位移量 ,
     *
     * @param child 查找的View
     * @param ancestorView 一定要是child的祖先View
     * @return 如果不是祖孙关系, 返回null, else: 返回相应的坐标位移量x,y
     */
    public static int[] getLocationInAncestor(View child, View ancestorView) {
        // Null arguments are logged and produce null, the same as a non-ancestor.
        if (child == null || ancestorView == null) {
            LogHelper.error("invalid params: child:" + child + ",ancestor:" + ancestorView);
            return null;
        }

        int[] res = new int[2];
        float tempX = 0;
        float tempY = 0;

        // Starts from the child's position inside its direct parent.
        tempX += child.getLeft();
        tempY += child.getTop();

        ViewParent pt = child.getParent();
        boolean find = false;

        // For each intermediate parent, its scroll is subtracted and its own offset is added. The
        // loop breaks at the ancestor before its scroll is applied, so the result is in the
        // ancestor's content coordinates. Offsets come from getLeft/getTop, so translations are
        // not included.
        while (pt instanceof View) {
            View ptView = (View) pt;

            // Matching is by reference starting from the parent, so passing the child itself as
            // the ancestor yields null.
            if (pt == ancestorView) {
                find = true;
                break;
            }

            tempX -= ptView.getScrollX();
            tempY -= ptView.getScrollY();

            tempX += ptView.getLeft();
            tempY += ptView.getTop();

            pt = ptView.getParent();
        }

        // Reached when the walk leaves the View hierarchy without meeting the ancestor.
        if (!find) {
            LogHelper.error("ancestorView:" + ancestorView + " is not the ancestor of child : " + child);
            return null;
        }

        // Adds 0.5 and truncates, rounding the accumulated float offsets.
        res[0] = (int) (tempX + ROUND_OFFSET);
        res[1] = (int) (tempY + ROUND_OFFSET);
        return res;
    }

    /**
     * 用来判断从srcView到destView，获取相对应的坐标
     *
     * @param srcView 源view
     * @param destView 目标view
     * @param location 输出参数
     * @param isCenter 偏移量取destView的中心点
     */
    public static void getRelativeLocation(View srcView, View destView,
                                           int[] location, boolean isCenter) {
        // location is both scratch space and output; when any check fails it is left untouched.
        if (srcView == null || destView == null || location == null || location.length < 2) {
            return;
        }

        // Both views are measured in window coordinates, so the difference is valid across
        // unrelated branches. For example, src at (100,200) and dest at (150,260) with a 40x20
        // size give (50,60), or (70,70) with isCenter.
        srcView.getLocationInWindow(location);
        int curLocationX = location[0];
        int curLocationY = location[1];

        destView.getLocationInWindow(location);
        int offsetX = location[0] - curLocationX;
        int offsetY = location[1] - curLocationY;
        if (isCenter) {
            int width = destView.getWidth();
            int height = destView.getHeight();
            offsetX += width / 2;
            offsetY += height / 2;
        }

        location[0] = offsetX;
        location[1] = offsetY;
    }

    /**
     * 居中显示短时Toast，文字取自资源
     */
    public static void showShortToastWithCodeRes(Context context, int codeStrId, int strResId) {
        // Resolves the string resource and forwards codeStrId unchanged to the short centered
        // path.
        showShortToast(context, codeStrId, context.getString(strResId));
    }

    /**
     * 居中显示短时Toast
     */
    public static void showShortToast(Context context, int codeStrId, String message) {
        showToast(context, codeStrId, message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * 居中显示短时Toast
     */
    public static void showShortToastWithCode(Context context, int codeStrId, String message) {
        // Behaves exactly like showShortToast.
        showShortToast(context, codeStrId, message);
    }

    public static int getToastXOffset(Context context) {
        // Takes 13.75% of the width (1375/10000), multiplying before dividing to keep precision,
        // then adds 20dp. At 1080px and density 3 this gives 148 + 60 = 208.
        int mSmallWidth = context.getResources().getDisplayMetrics().widthPixels * SCREEN_WIDTH_RATIO / TEN_THOUSAND;
        return mSmallWidth + (int) dpToPx(context, DEFAULT_DP_OFFSET);
    }

    /**
     * 居中显示Toast
     */
    public static void showLongToast(Context context, String message) {
        // Passes code 0 for toasts that carry no code string.
        showToast(context, 0, message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static void showLongToastRes(Context context, int strResId) {
        showLongToast(context, context.getString(strResId));
    }

    /**
     * 居中显示长时Toast，文字取自资源，文字为空时不显示
     */
    public static void showLongToastWithCodeRes(Context context, int codeStrId, int strResId) {
        if (context == null) {
            return;
        }

        String message = context.getString(strResId);
        // An empty resource string shows nothing.
        if (StringHelper.isEmpty(message)) {
            return;
        }
        showToast(context, codeStrId, message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static void showToastWithGravityRes(Context context, int strResId, int gravity) {
        showToastWithGravity(context, context.getString(strResId), gravity);
    }

    public static void showToastWithGravity(Context context, String message, int gravity) {
        // Duration 0 equals Toast.LENGTH_SHORT, so these toasts are short and map to 2000 on a
        // ToastHost.
        showToast(context, 0, message, 0, gravity);
    }

    public static void showToast(Context context, int codeStrId, String message, int duration, int gravity) {
        showToastInternal(context, codeStrId, message, duration, gravity);
    }

    private static void showToastInternal(final Context context, final int codeStrId, final String message, final int duration, final int gravity) {
        // A null context or an empty message is dropped before any thread hop.
        if (context == null || StringHelper.isEmpty(message))
            return;

        // Off the main thread, the call is reposted through showToast, so every check runs again
        // on the main thread. The interceptor and ToastHost are therefore only ever reached there.
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, codeStrId, message, duration, gravity);
                }
            });
            return;
        }

        // Reading the field once means the null check and the call use the same interceptor, even
        // if setToastInterceptor runs in between.
        final ToastInterceptor toastInterceptor = ViewUtils.toastInterceptor;
        if (toastInterceptor != null && toastInterceptor.interceptToast(context, codeStrId, message, duration, gravity)) {
            return;
        }

        // On a ToastHost, LENGTH_LONG goes to showLongToast and the gravity is not passed.
        // LENGTH_SHORT is converted to 2000, and any other duration is passed through unchanged.
        if (context instanceof ToastHost) {
            if (duration == Toast.LENGTH_LONG) {
                ((ToastHost) context).showLongToast(codeStrId, message);
            } else {
                ((ToastHost) context).showToast(codeStrId, message, duration == Toast.LENGTH_SHORT ? 2000 : duration, gravity);
            }
        } else {
            try {
                // Platform fallback: the gravity is applied with zero offsets, and any exception
                // is logged instead of propagated.
                Toast toast = Toast.makeText(context, message, duration);
                if (toast != null) {
                    toast.setGravity(gravity, 0, 0);
                    toast.show();
                }
            } catch (Exception e) {
                LogHelper.printException(e);
            }
        }
    }

    /**
     * Replaces any previous interceptor; passing null restores normal toast handling.
     */
    public static void setToastInterceptor(ToastInterceptor toastInterceptor) {
        ViewUtils.toastInterceptor = toastInterceptor;
    }

    /**
     * 设置最大行数，maxLines<=0 时不处理
     */
    @SuppressLint("NewApi")
    public static void setMaxLinesCompat(TextView view, int maxLines) {
        if(view == null) {
            return;
        }
        if (maxLines <= 0) {
            return;
        }
        // getMaxLines needs API 16; on older versions the limit is always reapplied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (view.getMaxLines() == maxLines) {
                return;
            }
        }
        // setSingleLine adjusts the line limits itself, so setMaxLines must come after it to have
        // the final say.
        if (maxLines == 1) {
            view.setSingleLine(true);
        } else {
            view.setSingleLine(false);
        }
        view.setMaxLines(maxLines);
    }

    /**
     * 设置最小高度，值未变化时不处理
     */
    @SuppressLint("NewApi")
    public static void setMinHeightCompat(View view, int minHeight) {
        if (view == null) {
            return;
        }
        // getMinimumHeight needs API 16, so older versions always set the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && view.getMinimumHeight() == minHeight) {
            return;
        }
        view.setMinimumHeight(minHeight);
    }

    /**
     * 设置文字；
     */
    public static void setTextIfNotEmpty(TextView textView, CharSequence text) {
        // Empty or null text leaves the current text in place.
        if (textView != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * 视文字的为空，自动更改View可见性。
     */
    public static void setTextOrHide(TextView textView, CharSequence text) {
        if (textView == null)
            return;

        if (TextUtils.isEmpty(text)) {
            // Hiding does not clear the old text; it reappears only when non-empty text is set
            // again.
            setVisibilityIfChanged(textView, View.GONE);
        } else {
            setVisibilityIfChanged(textView, View.VISIBLE);
            textView.setText(text);
        }
    }

    public static void setClickListenerEnabled(boolean isEnable, View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }

        // Disabling removes the listener as well as clickability, so re-enabling needs the
        // listener passed again.
        if (isEnable) {
            view.setOnClickListener(listener);
            view.setClickable(true);
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    /**
     * Accepts only the three View visibility constants.
     */
    private static boolean isValidVisibility(int vis) {
        return vis == View.VISIBLE || vis == View.GONE || vis == View.INVISIBLE;
    }

    public static void setVisibilityIfChanged(View view, int vis) {
        if (view == null) {
            return;
        }
        // An invalid value is ignored, but only once it already differs from the current
        // visibility.
        if (view.getVisibility() != vis) {
            if (!isValidVisibility(vis)) {
                return;
            }
            view.setVisibility(vis);
        }
    }

    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        if(view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();
        // Setting a background can replace the view's padding with the drawable's own, so the
        // saved padding is reapplied afterwards.
        view.setBackgroundDrawable(drawable);
        view.setPadding(left, top, right, bottom);
    }

    public static void setBackgroundResourceKeepPadding(View view, int resid) {
        if (view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();
        view.setBackgroundResource(resid);
        view.setPadding(left, top, right, bottom);
    }

    public static void setBackgroundColorKeepPadding(View view, Resources res, int colorResId) {
        if (view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();
        // The color is resolved from the given Resources, which must be non-null.
        view.setBackgroundColor(res.getColor(colorResId));
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Mutable holder that lets ellipsize return text and width without allocating a new result per
     * call.
     */
    public static class EllipsizeResult {
        public String text;
        public int width;
    }

    /**
     * One shared mutable instance; every call that writes into it overwrites the previous result.
     */
    public static EllipsizeResult ellipsizeResult = new EllipsizeResult();

    public static int ceilToInt(float floatVal) {
        // Approximates a ceiling: 10.0 stays 10 and 10.2 becomes 11, while fractions below 0.001,
        // such as 10.0005, stay at 10.
        return (int) (floatVal + CEIL_OFFSET);
    }

    /**
     * 按给定宽度截断文字，超出时末尾加省略号，结果写入result
     */
    public static void ellipsize(String text, int requestWidth, Paint paint, int EllipsisWidth, EllipsizeResult result) {
        // EllipsisWidth is the caller-supplied width reserved for the ellipsis; if the request
        // cannot exceed it, or the text is empty, the result is empty with width 0.
        if (requestWidth <= EllipsisWidth || StringHelper.isEmpty(text)) {
            result.text = "";
            result.width = 0;
            return;
        }

        // Text that fits entirely is returned unchanged with its width rounded up.
        final int measureWidth = ceilToInt(paint.measureText(text));
        if (measureWidth <= requestWidth) {
            // 能完整显示，直接返回，宽度向上取整
            result.text = text;
            result.width = measureWidth;
            return;
        }

        int maxMeasureCount = 0;

        // Counts how many leading characters fit into the width left after reserving the ellipsis;
        // e.g. a request of 100 with an ellipsis of 12 leaves 88px.
        maxMeasureCount = paint.breakText(text, 0, text.length(), true,
                requestWidth - EllipsisWidth, null);

        // At least one character must fit; otherwise the result falls through to empty.
        if (!(maxMeasureCount < 1)) {
            result.text = new StringBuilder().append(text.substring(0, maxMeasureCount))
                    .append(ELLIPSIS).toString();

            // Reports the full requested width rather than the exact measured width of the
            // truncated text plus ellipsis.
            result.width = requestWidth;
            return;
        }

        result.text = "";
        result.width = 0;
    }

    /**
     * Clamps alpha to 0..255 and discards the color's existing alpha. Multiplying by 0x1000000
     * places alpha in the top byte: 0xFF336699 with alpha 128 gives 0x80336699, and the int
     * overflow lands on that same bit pattern.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha > MAX_ALPHA) {
            alpha = MAX_ALPHA;
        } else if (alpha < 0) {
            alpha = 0;
        }
        return (color & COLOR_RGB_MASK) + alpha * ALPHA_UNIT;
    }
}
