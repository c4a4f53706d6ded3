/*
 * Turns each named look into one Android ColorMatrix filter on an ImageView. Every applyEffect
 * method passes five numbers to apply, which builds the matrix and sets it. applyEffectNone
 * removes any filter instead. Each call replaces the view's previous filter, so looks never stack,
 * and the methods keep no state. ImageEditingActivityTest checks that the 19 looks, None included,
 * give 19 different matrices.
 */
package galaxy.citybillboardphotoframe.activities;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for an ImageView, in the order of their looks in ThemeAdapter.name: Greyscale
 * is applyEffect1, Sepia applyEffect2, Bloom applyEffect4, and so on to Punch, applyEffect22.
 */
public class Effects {

    public static void applyEffectNone(ImageView imageView) {
        // Leaves the view with no filter, so getColorFilter returns null. ImageEditingActivity
        // copies that null onto the photo when the first row is picked, which clears any earlier
        // look.
        imageView.clearColorFilter();
    }

    public static void applyEffect1(ImageView imageView) {
        apply(imageView, 0f, 1f, 1f, 1f, 0f);
    }

    public static void applyEffect2(ImageView imageView) {
        apply(imageView, 0f, 1.07f, 0.74f, 0.43f, 0f);
    }

    public static void applyEffect4(ImageView imageView) {
        apply(imageView, 1.1f, 1.1f, 1.1f, 1.1f, 30f);
    }

    public static void applyEffect5(ImageView imageView) {
        apply(imageView, 0.6f, 1.1f, 0.9f, 0.7f, 0f);
    }

    public static void applyEffect6(ImageView imageView) {
        apply(imageView, 0.3f, 1f, 0.9f, 0.7f, 15f);
    }

    public static void applyEffect7(ImageView imageView) {
        apply(imageView, 0f, 0.9f, 0.95f, 1.1f, 10f);
    }

    public static void applyEffect9(ImageView imageView) {
        apply(imageView, 0.8f, 0.6f, 0.7f, 1f, -20f);
    }

    public static void applyEffect11(ImageView imageView) {
        apply(imageView, 1f, 1.3f, 1.1f, 0.5f, 0f);
    }

    public static void applyEffect12(ImageView imageView) {
        apply(imageView, 1f, 0.7f, 0.8f, 1.4f, 0f);
    }

    public static void applyEffect14(ImageView imageView) {
        apply(imageView, 1.2f, 1.2f, 0.9f, 1.1f, 0f);
    }

    public static void applyEffect15(ImageView imageView) {
        apply(imageView, 1.5f, 1.1f, 1.1f, 1f, 15f);
    }

    public static void applyEffect16(ImageView imageView) {
        apply(imageView, 1.8f, 1.2f, 1f, 1.2f, 0f);
    }

    public static void applyEffect17(ImageView imageView) {
        apply(imageView, 0.4f, 0.8f, 0.8f, 0.8f, 40f);
    }

    public static void applyEffect18(ImageView imageView) {
        apply(imageView, 1f, 0.8f, 1.3f, 0.8f, 0f);
    }

    public static void applyEffect19(ImageView imageView) {
        apply(imageView, 2.5f, 1f, 1f, 1f, 0f);
    }

    public static void applyEffect20(ImageView imageView) {
        apply(imageView, 0.5f, 1.1f, 1f, 1.2f, -10f);
    }

    public static void applyEffect21(ImageView imageView) {
        apply(imageView, 0.5f, 0.5f, 0.55f, 0.9f, -30f);
    }

    public static void applyEffect22(ImageView imageView) {
        apply(imageView, 1.6f, 1.3f, 1.3f, 1.3f, -40f);
    }

    /**
     * Sets the saturation, then scales red, green and blue and adds the brightness to each.
     */
    private static void apply(ImageView imageView, float saturation, float red, float green, float blue, float brightness) {
        // setSaturation overwrites the whole matrix, so nothing from this starting identity
        // carries over.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // postConcat makes the scale-and-offset matrix act after the desaturation. In the other
        // order, a saturation of 0 would grey out the tint again and Sepia would come out plain
        // grey. Offsets are in 0-255 units and results are clamped to that range. For example,
        // Sepia turns a grey of 100 into red 107, green 74, blue 43. Punch turns a grey pixel of
        // 200, which saturation leaves grey, into 200*1.3-40 = 220. The last row keeps alpha
        // unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                red, 0, 0, 0, brightness,
                0, green, 0, 0, brightness,
                0, 0, blue, 0, brightness,
                0, 0, 0, 1, 0}));
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
