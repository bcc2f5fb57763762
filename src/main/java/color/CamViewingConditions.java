/*
 * Builds one shared set of default viewing-condition values at class load and lets callers build
 * others through the constructor. The static block combines a vector, a 3x3 matrix and a scalar
 * from FontResourceCallback into adaptation, luminance and brightness terms, then passes them
 * positionally to the constructor, which only stores them in final fields.
 */
package color;

/**
 * In traditional color spaces, a color can be identified solely by the observer's measurement of the color. Color
 * appearance models such as CAM16 also use information about the environment where the color was observed, known as the
 * viewing conditions.
 */
public final class CamViewingConditions {

    /**
     * Default viewing conditions
     */
    public static final CamViewingConditions defaults;


    static {
        float[] w = FontResourceCallback.c;
        float a_w = (float) (FontResourceCallback.n() * 63.66197723675813 / 100);
        float[][] m = FontResourceCallback.a;
        // rW, gW and bW together form the matrix m multiplied by the vector w.
        float rW = w[0] * m[0][0] + w[1] * m[0][1] + w[2] * m[0][2];
        float gW = w[0] * m[1][0] + w[1] * m[1][1] + w[2] * m[1][2];
        float bW = w[0] * m[2][0] + w[1] * m[2][1] + w[2] * m[2][2];
        float f = 1f;
        // With f fixed at 1, the test always passes and c is 0.69.
        float c = f >= 0.9 ? 0.69f : 0.655f;
        float d =
                f * (1f - ((1f / 3.6f) * (float) Math.exp((-a_w - 42f) / 92f)));
        // For a_w = 0, d = 1 − e^(−42/92)/3.6 ≈ 0.824; the clamp keeps d within [0, 1].
        d = d > 1f ? 1f : d < 0f ? 0f : d;
        // Key Step #0
        float rgbDFactor = d * (100f / rW) + 1f - d;
        float gDFactor = d * (100f / gW) + 1f - d;
        float bDFactor = d * (100f / bW) + 1f - d;
        float[] rgbD = new float[] {rgbDFactor, gDFactor, bDFactor};
        // Key Step #1
        float k = 1f / (5 * a_w + 1f);
        float kPow4 = k * k * k * k;
        // For a_w = 1: k = 1/6, k^4 ≈ 0.00077, so fl ≈ 0.00077 + 0.1 × 0.998 × cbrt(5) ≈ 0.172.
        float fl = kPow4 * a_w + 0.1f * (1f - kPow4) * (1f - kPow4) * (float) Math.cbrt(5.0 * a_w);

        float a_wJ = FontResourceCallback.n() / w[1];
        float z = 1.48f + (float) Math.sqrt(a_wJ);
        // For a_wJ = 0.2, z ≈ 1.927 and nbb ≈ 1.0; a_wJ = 0 makes nbb infinite.
        float nbb = 0.725f / (float) Math.pow(a_wJ, 0.2);
        float ncb = nbb;
        float[] rgbAFactors =
                new float[] {
                        (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                        (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                        (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
                };
        // Each response saturates toward 400; an input of 27.13 gives exactly 200.
        float[] rgbA =
                new float[] {
                        rgbAFactors[0] * 400 / (rgbAFactors[0] + 27.13f),
                        rgbAFactors[1] * 400 / (rgbAFactors[1] + 27.13f),
                        rgbAFactors[2] * 400 / (rgbAFactors[2] + 27.13f)
                };
        float aw = (2f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;

        // By position, a_wJ lands in backgroundRatio, c in degreeOfAdaptation, rgbD in
        // whitePoints, fl in luminanceAdaptation and z in baseExponential.
        defaults = new CamViewingConditions(
                a_wJ,
                aw,
                nbb,
                ncb,
                c,
                1f,
                rgbD,
                fl,
                (float) Math.pow(fl, 0.25),
                z
        );
    }

    /**
     * Background relative luminance
     */
    public final float backgroundRatio;

    /**
     * Achromatic response to the whitePoints
     */
    public final float achromaticResponse;

    public final float brightnessFactor;

    public final float surroundCoefficient;

    public final float degreeOfAdaptation;

    public final float lightingFactor;

    public final float luminanceAdaptation;

    public final float[] whitePoints;

    /**
     * Fourth root of the luminance adaptation factor
     */
    public final float adaptationRoot;

    public CamViewingConditions(float n, float aw, float nbb, float ncMax, float c, float nc,
                                float[] whitePointWP, float la, float fl4, float fl34) {
        backgroundRatio = n;
        achromaticResponse = aw;
        brightnessFactor = nbb;
        surroundCoefficient = ncMax;
        degreeOfAdaptation = c;
        lightingFactor = nc;
        whitePoints = whitePointWP;
        luminanceAdaptation = la;
        adaptationRoot = fl4;
        baseExponential = fl34;
    }

    /**
     * Lightness related exponetial (z)
     */
    public final float baseExponential;

}
