// Stand-in for the image-loading helper: shows a drawable resource through Glide.
package common.media.load;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    public static void display(ImageView view, @DrawableRes int resId) {
        Glide.with(view).load(resId).into(view);
    }
}
