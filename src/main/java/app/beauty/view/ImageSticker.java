/*
 * Holds one bitmap sticker placed on a canvas by its center, scale, rotation and flip flags, and
 * draws it together with four corner handle icons. `updateGeometry` caches the half-diagonal
 * length and the diagonal's angle from the scaled bitmap size. Every corner, handle position, hit
 * test and inside test is derived from that cache plus the current rotation. Because the cache
 * starts at zero, call `updateGeometry` (directly, or through `setScale`, `translate` or
 * `onPositionChanged`) before using handles, otherwise every corner collapses onto the center.
 */
package app.beauty.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ImageSticker {

    /**
     * Center of the sticker in canvas coordinates: `draw` translates here and draws the bitmap
     * centered on it, and every corner is measured from it.
     */
    public Point position = new Point();
    public float scale = 1f;
    /**
     * Degrees, added to each corner angle and passed to `Canvas.rotate`, so rotation turns the
     * sticker about its center.
     */
    public float rotation;
    /**
     * Radius in canvas pixels around a handle icon's reference point within which `isHandleHit`
     * reports a touch.
     */
    public final int touchRadius = 50;
    public Bitmap rotateBitmap;
    public Bitmap deleteBitmap;
    public Bitmap bitmap;
    public Paint paint = new Paint();
    private Canvas canvas = null;
    public int state = 0;
    // horizontal flip
    public boolean flipHorizontal;
    // vertical flip
    public boolean flipVertical;
    public boolean selected;
    public boolean textObject;
    public Bitmap addBitmap;
    public Bitmap flipBitmap;
    /**
     * Half the scaled diagonal, for example 111.8 for a 200x100 bitmap at scale 1; written only by
     * `updateGeometry`.
     */
    private float halfDiagonal;
    /**
     * Angle in degrees of the diagonal from the horizontal, for example atan(50/100) ≈ 26.57 for a
     * 200x100 bitmap; used to reach each of the four corners.
     */
    private float diagonalAngle;


    public ImageSticker() {
    }

    public ImageSticker(Bitmap srcBm, int x, int y, Bitmap rotateBm, Bitmap deleteBm, Bitmap flipBitmap, Bitmap addCrop) {
        // Draws the source into a new ARGB_8888 bitmap of the same size, so later replacement by
        // `mirrorBitmap` works on this copy, not on the caller's bitmap.
        bitmap = Bitmap.createBitmap(srcBm.getWidth(), srcBm.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.drawBitmap(srcBm, 0, 0, paint);

        position.x = x;
        position.y = y;
        rotateBitmap = rotateBm;
        deleteBitmap = deleteBm;
        this.flipBitmap = flipBitmap;
        this.addBitmap = addCrop;

        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
    }

    /**
     * Leaves `position` at (0,0) and does not set `addBitmap` or `flipBitmap`.
     */
    public ImageSticker(Bitmap srcBm, Bitmap rotateBm, Bitmap deleteBm) {
        bitmap = Bitmap.createBitmap(srcBm.getWidth(), srcBm.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.drawBitmap(srcBm, 0, 0, paint);

        rotateBitmap = rotateBm;
        deleteBitmap = deleteBm;

        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
    }

    public ImageSticker(String text) {
    }

    public boolean isSelected() {
        return selected;
    }

    public void translate(int dx, int dy) {
        position.x += dx;
        position.y += dy;
        updateGeometry();
    }

    /**
     * Draws each icon just outside its corner: delete above-left of the top-left corner, add
     * above-right of the top-right corner, flip below-left of the bottom-left corner, and rotate
     * below-right of the bottom-right corner. It then draws four lines joining the facing edge
     * midpoints of neighboring icons.
     */
    public void drawControls(Canvas c) {
        PointF p = getDeleteCorner();
        c.drawBitmap(deleteBitmap, p.x - deleteBitmap.getWidth(), p.y - deleteBitmap.getHeight(), paint);

        PointF addCrop = addCorner();
        c.drawBitmap(addBitmap, addCrop.x, addCrop.y - addBitmap.getHeight(), paint);

        PointF flipHorizontalPoint = flipCorner();
        c.drawBitmap(flipBitmap, flipHorizontalPoint.x - flipBitmap.getWidth(), flipHorizontalPoint.y, paint);

        PointF p2 = rotateCorner();
        c.drawBitmap(rotateBitmap, p2.x, p2.y, paint);

        float[] pts = new float[]{
                p.x,            p.y - deleteBitmap.getHeight()/2,
                addCrop.x,            addCrop.y - addBitmap.getHeight()/2,
                p.x-deleteBitmap.getWidth()/2,  p.y,
                flipHorizontalPoint.x - flipBitmap.getWidth()/2, flipHorizontalPoint.y,
                flipHorizontalPoint.x,  flipHorizontalPoint.y + flipBitmap.getHeight()/2,
                p2.x, p2.y + rotateBitmap.getHeight()/2,
                addCrop.x + addBitmap.getWidth()/2, addCrop.y,
                p2.x + rotateBitmap.getWidth()/2, p2.y,
        };

        // Changes the shared paint, which `draw` also uses, so its stroke width stays 4 after this
        // call.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
        c.drawLines(pts, paint);
    }

    /**
     * `getVectorA` through `getVectorD` give offsets from the center to the top-right,
     * bottom-left, top-left and bottom-right corners when rotation is zero, using the cached
     * geometry.
     */
    public PointF getVectorA() {
        return rotatedVector(-diagonalAngle);
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    public Bitmap getDeleteBitmap() {
        return deleteBitmap;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PointF getVectorC() {
        return rotatedVector(diagonalAngle - 180.0f);
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public void setScale(float scale) {
        // Rejects a scale that would make either side smaller than 25 pixels and keeps the old
        // one; for example, a 100-pixel-wide bitmap at 0.2 gives 20 and is ignored. With no bitmap
        // both sizes are 0, so every scale is rejected.
        if (getBitmapWidth() * scale < 25 || getBitmapHeight() * scale < 25) {
            return;
        }
        this.scale = scale;
        updateGeometry();
    }


    public PointF flipCorner() {
        return rotatedCorner(-diagonalAngle + 180.0f);
    }


    public int getBitmapWidth() {
        int width = 0;
        if (bitmap != null) {
            width = bitmap.getWidth();
        }
        return width;
    }


    public Point getPosition() {
        return position;
    }

    public PointF getVectorB() {
        return rotatedVector(-diagonalAngle + 180.0f);
    }

    public void setRotateBitmap(Bitmap bitmap) {
        this.rotateBitmap = bitmap;
    }

    public Point getLocation() {
        return position;
    }

    public int getBitmapHeight() {
        int height = 0;
        if (bitmap != null) {
            height = bitmap.getHeight();
        }
        return height;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // index: 1 delete, 2 add, 3 rotate, 4 flip handle
    public boolean isHandleHit(float x, float y, int index) {
        float dx = 0.0f;
        float dy = 0.0f;
        if (1 == index) {
            PointF origin = getDeleteCorner();
            dx = x - (origin.x - deleteBitmap.getWidth() / 2);
            dy = y - (origin.y - deleteBitmap.getHeight() / 2);
        } else if (2 == index) {
            PointF flip = addCorner();
            dx = flip.x - (x - addBitmap.getWidth() / 2);
            dy = y - (flip.y - addBitmap.getHeight() / 2);
        } else if (3 == index) {
            PointF origin = rotateCorner();
            dx = x - (origin.x + deleteBitmap.getWidth() / 2);
            dy = y - (origin.y + deleteBitmap.getWidth() / 2);
        } else if (4 == index) {
            PointF rotate = flipCorner();
            dx = x - (rotate.x - flipBitmap.getWidth() / 2);
            dy = rotate.y - (y - flipBitmap.getHeight() / 2);
        }
        return Math.abs((float) Math.sqrt(dx * dx + dy * dy)) <= touchRadius;
    }

    public float getRotation() {
        return rotation;
    }

    public void setDeleteBitmap(Bitmap bitmap) {
        this.deleteBitmap = bitmap;
    }

    /**
     * The corners are added in perimeter order (top-left, top-right, bottom-right, bottom-left at
     * zero rotation), which the polygon crossing test needs to trace the rotated rectangle rather
     * than a crossed shape.
     */
    public boolean containsPoint(float dx, float dy) {
        List<PointF> points = new ArrayList<>();
        points.add(getDeleteCorner());
        points.add(addCorner());
        points.add(rotateCorner());
        points.add(flipCorner());

        LassoPolygon lassoPolygon = new LassoPolygon(points);
        return lassoPolygon.contains(dx, dy);
    }

    public void setTextObject(boolean textObject) {
        this.textObject = textObject;
    }

    public PointF rotateCorner() {
        return rotatedCorner(diagonalAngle);
    }

    public void updateGeometry() {
        double w = getBitmapWidth() * scale / 2.0f;
        double h = getBitmapHeight() * scale / 2.0f;
        halfDiagonal = (float) Math.sqrt(w * w + h * h);
        // The angle depends only on the aspect ratio, so scaling changes `halfDiagonal` but not
        // this value.
        diagonalAngle = (float) Math.toDegrees(Math.atan(h / w));
    }

    /**
     * Replaces the bitmap with a horizontally mirrored copy, independent of `flipHorizontal`,
     * which only mirrors at draw time; using both combines the two flips.
     */
    public void mirrorBitmap() {
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);   // 镜像水平翻转

        // "RECREATE" THE BIT MAP
        Bitmap mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        this.bitmap = mirroredBitmap;
    }

    public Bitmap getRotateBitmap() {
        return rotateBitmap;
    }

    public PointF addCorner() {
        return rotatedCorner(-diagonalAngle);
    }

    private PointF rotatedCorner(float angle) {
        PointF result = new PointF();
        // At zero rotation, `diagonalAngle` gives the bottom-right corner because canvas y grows
        // downward, its negative gives top-right, and the ±180 variants give the two left corners.
        double radian = Math.PI * (rotation + angle) / 180;
        result.x = getPosition().x + (float) (halfDiagonal * Math.cos(radian));
        result.y = getPosition().y + (float) (halfDiagonal * Math.sin(radian));
        return result;
    }

    public PointF rotatedVector(float angle) {
        PointF result = new PointF();
        double radian = Math.PI * (rotation + angle) / 180;
        result.x = (float) (halfDiagonal * Math.cos(radian));
        result.y = (float) (halfDiagonal * Math.sin(radian));
        return result;
    }

    public PointF getVectorD() {
        return rotatedVector(diagonalAngle);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getScale() {
        return scale;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }

    public void onPositionChanged(Point p) {
        updateGeometry();
    }

    /**
     * The outer save covers the position and scale transforms. The inner save limits rotation and
     * flip, which are applied after scaling, so the bitmap flips and turns about its own center
     * before it is drawn centered at the origin.
     */
    public void draw(Canvas canvas) {
        int sc = canvas.save();
        try {
            canvas.translate(position.x, position.y);
            canvas.scale(scale, scale);
            int sc1 = canvas.save();
            canvas.rotate(rotation);
            canvas.scale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
            canvas.drawBitmap(bitmap, -getBitmapWidth()/2, -getBitmapHeight()/2, paint);
            canvas.restoreToCount(sc1);
        }catch(Exception e){
            e.printStackTrace();
        }
        canvas.restoreToCount(sc);
    }

    /**
     * Recomputes the bottom-right offset straight from the bitmap size instead of the cache, so it
     * gives the same result as `getVectorD` without needing `updateGeometry` first.
     */
    public PointF getHalfExtentVector() {
        PointF result = new PointF();
        double h = (double) getBitmapHeight();
        double w = (double) getBitmapWidth();
        double l = (double) (Float.valueOf((float) Math.sqrt(w * w + h * h)) / 2 * scale);
        double ang = Float.valueOf((float) Math.toDegrees(Math.atan(h / w)));
        double radian = Math.PI * (rotation + ang) / 180;
        result.x = (float) (l * Math.cos(radian));
        result.y = (float) (l * Math.sin(radian));
        return result;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    public boolean isTextObject() {
        return textObject;
    }

    public PointF getDeleteCorner() {
        return rotatedCorner(diagonalAngle - 180.0f);
    }

    /**
     * No geometry refresh is needed here, because corners read `rotation` directly on every call.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
