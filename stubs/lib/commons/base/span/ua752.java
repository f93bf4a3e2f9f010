// Stand-in for the view-property helper, under the names its caller uses: sets a view's background resource.
package commons.base.span;

import android.view.View;

public final class ua752 {
    public static void ꣵ(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
