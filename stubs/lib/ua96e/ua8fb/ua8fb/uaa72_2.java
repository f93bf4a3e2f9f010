// Stand-in for the image-compression library (Luban-style builder), under the names its caller uses: a JPEG at most 1280 px on its long side in the cache folder.
package ua96e.ua8fb.ua8fb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class uaa72_2 {
    private final Context context;
    private final File file;

    private uaa72_2(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static uaa72_2 ꝙ(Context context, File file) {
        return new uaa72_2(context, file);
    }

    public uaa72_2 ꦖ(int gear) {
        return this;
    }

    public void ꝼ(ua89c_2 listener) {
        listener.onStart();
        File out = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (side / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            }
            bitmap.recycle();
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess(out);
    }
}
