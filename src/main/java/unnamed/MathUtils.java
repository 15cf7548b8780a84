/*
 * Small float geometry helpers. distance uses Math.hypot, maxCornerDistance combines four such
 * distances through the four-way max, and lerp blends two values linearly.
 */
package unnamed;

public final class MathUtils {

    public static float distance(float x1, float y1, float x2, float y2) {
        float horizontalDistance = x2 - x1;
        float verticalDistance = y2 - y1;
        return (float) Math.hypot(horizontalDistance, verticalDistance);
    }

    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        float topLeftDistance = distance(x, y, left, top);
        float topRightDistance = distance(x, y, right, top);
        float bottomRightDistance = distance(x, y, right, bottom);
        float bottomLeftDistance = distance(x, y, left, bottom);
        // Example: point (0,0) in the rectangle 0,0,3,4 gives corner distances 0, 3, 5 and 4, so
        // the result is 5.
        return max(topLeftDistance, topRightDistance, bottomRightDistance, bottomLeftDistance);
    }

    public static float lerp(float start, float stop, float amount) {
        // An amount of 0 returns start and 1 returns stop. Values outside 0–1 extrapolate past the
        // ends.
        return (1.0F - amount) * start + amount * stop;
    }

    public static float max(float a, float b, float c, float d) {
        return a > b && a > c && a > d?a:(b > c && b > d?b:(c > d?c:d));
    }
}
