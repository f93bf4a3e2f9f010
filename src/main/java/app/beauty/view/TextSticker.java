/*
 * Renders a string, split into lines on each newline, into the bitmap field inherited from
 * ImageSticker. The setters for text, size, color, bold and italic only store values, so refresh
 * or updateBitmap must run afterwards to redraw. The constructor renders once with the defaults:
 * size 90, black, plain.
 */
package app.beauty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;

public class TextSticker extends ImageSticker {
    private String typefaceName;
    private int textSize = 90;
    private String text;
    private int color = Color.BLACK;
    private boolean bold = false;
    private boolean italic = false;
    private Context context;
    public  Paint paint2 = new Paint();
    /**
     * Leaves text null, so updateBitmap throws until setText has been called.
     */
    public TextSticker(){

    }

    public TextSticker(Context context, String mText, int textX, int textY, Bitmap rotate, Bitmap delete) {
        super(mText);

        this.context = context;
        this.text = mText;
        // position belongs to the superclass, and getX, getY, setX and setY read and write it
        // directly.
        Point point = this.position;
        point.x = textX;
        point.y = textY;
        this.rotateBitmap = rotate;
        this.deleteBitmap = delete;
        updateBitmap();
    }

    public String getText() {
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The three branches are exclusive: bold only, italic only, or both. With neither set, the
     * default typeface is returned.
     */
    public Typeface buildTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        if (bold && !italic) {
            typeface = Typeface.create(typeface, Typeface.BOLD);
        }
        if (italic && !bold) {
            typeface = Typeface.create(typeface, Typeface.ITALIC);
        }
        if(italic && bold){
            typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC);
        }

        return typeface;
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public void setTypefaceName(String typefaceName) {
        this.typefaceName = typefaceName;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public int getX() {
        return this.position.x;
    }

    public int getY() {
        return this.position.y;
    }


    public void setX(int x) {
        this.position.x = x;
    }

    public void setY(int y) {
        this.position.y = y;
    }

    public void updateBitmap(){
        paint2.setAntiAlias(true);
        paint2.setTextSize(textSize);
        paint2.setTypeface(buildTypeface());
        paint2.setColor(color);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setDither(true); // 获取跟清晰的图像采样
        paint2.setFlags(paint2.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // The bitmap is as wide as the widest measured line and textSize pixels tall per line plus
        // 8; for example, size 90 with two lines gives height 188.
        String[] strArr = text.split("\n");
        int itemWidth = 0;
        for(String item: strArr){
            int width = (int) paint2.measureText(item);
            if(width > itemWidth){
                itemWidth = width;
            }
        }
        // Empty text measures 0 and createBitmap rejects a zero width, so the width is kept at 1
        // pixel or more.
        if(itemWidth < 1){
            itemWidth = 1;
        }

        // The old bitmap is recycled before being replaced, so no other holder may draw it
        // afterwards.
        if(this.bitmap != null){
            this.bitmap.recycle();
        }

        this.bitmap = Bitmap.createBitmap(itemWidth, (textSize * strArr.length) + 8, Bitmap.Config.ARGB_8888);

        Canvas localCanvas = new Canvas(this.bitmap);
        localCanvas.drawARGB(0, 0, 0, 0);

        // Line i has its baseline at i * textSize, so descenders on the last line fall into the
        // extra 8 pixels.
        for(int i=1; i<=strArr.length; i++){
            localCanvas.drawText(strArr[i-1], 0, i * textSize, this.paint2);
        }

        updateGeometry();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void refresh() {
        updateBitmap();
    }



}
