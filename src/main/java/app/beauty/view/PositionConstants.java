package app.beauty.view;

/**
 * Codes 1 to 4 have the same values as StickerFactory's NORMAL, FLIP_X, FLIP_Y and FLIP_XY.
 */
public class PositionConstants {
    //无

    public static final int NORMAL = 1;

    //X反转
    public static final int MIRROR_X = 2;

    //Y反转
    public static final int MIRROR_Y = 3;

    //X Y反转
    public static final int MIRROR_XY = 4;

}
