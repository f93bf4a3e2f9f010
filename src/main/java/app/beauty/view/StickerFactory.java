/*
 * Builds image and text stickers for an OperateView and scales bitmaps to fit the screen.
 * Placement methods take a styleType whose values 1 to 4 match PositionConstants and mirror the
 * requested point, while 5 centres it. Every creator decodes its control icons from mipmap
 * resources on each call. The screen width, read once in the constructor, drives landscape scaling
 * in resizeBitmap and loadScaledBitmap.
 */
package app.beauty.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.velbedor.onekey.video.beauty.R;
import com.velbedor.onekey.video.beauty.customview.OperateView;

public class StickerFactory {

    /**
     * Used for resources, the window manager and toasts, so every factory call depends on it.
     */
    private Activity activity;
    private int screenWidth;
    private int defaultWidth;

    /**
     * 反转Y
     */
    public static final int FLIP_Y = 3;

    /**
     * 反转X Y
     */
    public static final int FLIP_XY = 4;

    /**
     * 居中。
     */
    public static final int CENTER = 5;

    public static final int NORMAL = 1;

    //X反转
    public static final int FLIP_X = 2;


    public StickerFactory(Activity activity){
        this.activity = activity;

        // A new instance always has screenWidth 0, so this branch always runs and reads the
        // display width once; a later rotation does not update it.
        if(this.screenWidth == 0) {
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
            this.screenWidth = localDisplayMetrics.widthPixels;
            this.defaultWidth = this.screenWidth ;
        }
    }

    /**
     * The same mipmap icon is decoded twice, once for the rotate handle and once for the delete
     * handle, before onPositionChanged is called with (20,20).
     */
    public ImageSticker createDefaultSticker(Bitmap paramBitmap) {
        Bitmap rotateBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_icon_pro_d);
        Bitmap deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_icon_pro_d);
        ImageSticker imageSticker = new ImageSticker(paramBitmap, rotateBitmap, deleteBitmap);
        imageSticker.onPositionChanged(new Point(20,20));
        return imageSticker;
    }

    /**
     * x and y are mirrored against contentWidth and contentHeight. With contentWidth 1080 and x
     * 200, FLIP_X gives x 880. CENTER ignores x and y and gives (540, contentHeight/2).
     */
    public ImageSticker createImageSticker(Bitmap bitmap, int contentWidth, int contentHeight, int styleType, int x, int y) {
        Bitmap addTimesBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_ic_tensile);
        Bitmap deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_ic_delete);
        Bitmap defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_ic_add_one);
        Bitmap flipBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_ic_flip);
        switch (styleType){
            case NORMAL:
                break;
            //反转X
            case FLIP_X:
                x = contentWidth - x;
                break;
            //反转Y
            case FLIP_Y:
                y = contentHeight - y;
                break;
            //反转XY
            case FLIP_XY:
                x = contentWidth - x;
                y = contentHeight - y;
                break;
            //居中
            case CENTER:
                x = contentWidth /2;
                y = contentHeight /2;
                break;
            // A styleType outside 1 to 5 leaves x and y as given, the same as NORMAL.
            default:
                break;
        }
        // Four distinct icons are passed here, where createDefaultSticker reuses one icon twice;
        // onPositionChanged(20,20) is applied after x and y have been set.
        ImageSticker imageSticker  = new ImageSticker(bitmap, x, y, addTimesBitmap, deleteBitmap, flipBitmap, defaultBitmap);

        imageSticker.onPositionChanged(new Point(20,20));
        return imageSticker;
    }

    /**
     * Shows a toast and returns null when text is null or empty, so callers must check the result.
     */
    public TextSticker createTextSticker(String text, OperateView operateView, int styleType, int x, int y){
        TextSticker textSticker = null;
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, "请添加文字", Toast.LENGTH_SHORT).show();
            return null;
        }
        // These come from the view's current layout. Before the view is laid out both are 0, so
        // FLIP_X turns x into -x and CENTER gives (0,0).
        int contentWidth = operateView.getWidth();
        int contentHeight = operateView.getHeight();
        switch (styleType){
            case NORMAL:
                break;
            //反转X
            case FLIP_X:
                x = contentWidth - x;
                break;
            //反转Y
            case FLIP_Y:
                y = contentHeight - y;
                break;
            //反转XY
            case FLIP_XY:
                x = contentWidth - x;
                y = contentHeight - y;
                break;
            //居中
            case CENTER:
                x = contentWidth / 2;
                y = contentHeight / 2;
                break;
            default:
                break;
        }

        Bitmap rotateBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_icon_pro_d);
        Bitmap deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_icon_pro_d);
        textSticker = new TextSticker(activity, text, x, y, rotateBitmap, deleteBitmap);
        textSticker.setTextObject(true);
        return textSticker;
    }


    /**
     * Uses the same empty-text check as createTextSticker, but places the text at a fixed
     * (150,150) with no mirroring.
     */
    public TextSticker createDefaultTextSticker(String text){
        TextSticker textSticker = null;
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, "请添加文字", Toast.LENGTH_SHORT).show();
            return null;
        }

        Bitmap rotateBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_icon_pro_d);
        Bitmap deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjspmy_icon_pro_d);
        textSticker = new TextSticker(activity, text, 150, 150, rotateBitmap, deleteBitmap);
        textSticker.setTextObject(true);
        return textSticker;
    }

    /**
     * Keeps the aspect ratio. A portrait bitmap (height greater than width) is scaled to the
     * parent's height; any other bitmap, squares included, is scaled to the screen width. For
     * example, 1000x2000 with parent height 1500 gives scale 0.75 and 750x1500, and 2000x1000 on a
     * 1080-wide screen gives 0.54 and 1080x540.
     */
    public Bitmap resizeBitmap(Bitmap paramBitmap, View friendLayout) {
        //竖图按父布局高度缩放，横图按屏幕宽度缩放。
        int friendHeight = friendLayout.getHeight();
        float scale;
        int realHeight = paramBitmap.getHeight();
        int realWidth = paramBitmap.getWidth();
        if(realHeight > realWidth){
            scale = (float) friendHeight / (1.0f * realHeight);
        }else {
            scale = (float) this.screenWidth / (1.0f * realWidth);
        }
        // Scale is 0 only for a portrait bitmap whose parent has height 0, for example before
        // layout, and the bitmap is then returned unscaled.
        if (scale != 0) {
            int originHeight = paramBitmap.getHeight();
            int originWidth = paramBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            paramBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, originWidth,
                    originHeight, matrix, true);
        }
        return paramBitmap;
    }

    /*
     * @p friendLayout：父layout的大小。
     * */
    public Bitmap loadScaledBitmap(String paramString, View friendLayout) {
        // RGB_565 uses two bytes per pixel instead of four and has no alpha channel, so
        // transparent areas of the file decode opaque.
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        localOptions.inPurgeable = true;
        localOptions.inInputShareable = true;
        // decodeFile returns null for a missing or undecodable file, and so does this method.
        Bitmap localBitmap = BitmapFactory.decodeFile(paramString, localOptions);
        if (localBitmap == null) {
            return null;
        }
        //竖图按父布局高度缩放，横图按屏幕宽度缩放。
        int friendHeight = friendLayout.getHeight();
        float scale;
        int realHeight = localBitmap.getHeight();
        int realWidth = localBitmap.getWidth();
        if(realHeight > realWidth){
            scale = (float) friendHeight / (1.0f * realHeight);
        }else {
            scale = (float) this.screenWidth / (1.0f * realWidth);
        }
        if (scale != 0) {
            int originHeight = localBitmap.getHeight();
            int originWidth = localBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            localBitmap = Bitmap.createBitmap(localBitmap, 0, 0, originWidth,
                    originHeight, matrix, true);
        }
        return localBitmap;
    }

}
