/*
 * Animates between two ARGB colors. The red, green and blue channels are blended in approximately
 * linear light rather than as raw sRGB values. One shared stateless instance serves all callers.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {

    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        float startA = (startInt >> 24 & 255) / 255.0F;
        // Each color channel is scaled to 0–1 and raised to 2.2 to approximate linear light. Alpha
        // is left linear.
        float startR = (float) Math.pow((startInt >> 16 & 255) / 255.0F, 2.2D);
        float startG = (float) Math.pow((startInt >> 8 & 255) / 255.0F, 2.2D);
        float startB = (float) Math.pow((startInt & 255) / 255.0F, 2.2D);
        int endInt = endValue;
        float endA = (endInt >> 24 & 255) / 255.0F;
        float endR = (float) Math.pow((endInt >> 16 & 255) / 255.0F, 2.2D);
        float endG = (float) Math.pow((endInt >> 8 & 255) / 255.0F, 2.2D);
        float endB = (float) Math.pow((endInt & 255) / 255.0F, 2.2D);
        float a = startA + (endA - startA) * fraction;
        // The 1/2.2 exponent converts the blend back to sRGB. Example: black to white at fraction
        // 0.5 gives 0.5^0.4545 × 255 ≈ 186, not 128.
        float r = (float) Math.pow(startR + (endR - startR) * fraction, 0.45454545454545453D) * 255.0F;
        float g = (float) Math.pow(startG + (endG - startG) * fraction, 0.45454545454545453D) * 255.0F;
        float b = (float) Math.pow(startB + fraction * (endB - startB), 0.45454545454545453D) * 255.0F;
        // Channels are packed back as ARGB. An alpha of 255 lands in the sign bit, so opaque
        // results are negative ints, as usual for Android colors.
        return Math.round(a * 255.0F) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
