package color;

/**
 * Colour-science constants read by CamViewingConditions: the D65 white point (c), the matrix
 * from XYZ to CAM16 cone responses (a) and n(), the relative luminance Y of L* = 50.
 */
public final class FontResourceCallback {
    public static final float[] c = {95.047f, 100.0f, 108.883f};
    public static final float[][] a = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    private FontResourceCallback() {
    }

    /** Y of the CIE lightness 50, the mid grey of the default background. */
    public static float n() {
        float lStar = 50.0f;
        float e = 216.0f / 24389.0f;
        float fy = (lStar + 16.0f) / 116.0f;
        float cube = fy * fy * fy;
        return (cube > e ? cube : lStar / (24389.0f / 27.0f)) * 100.0f;
    }
}
