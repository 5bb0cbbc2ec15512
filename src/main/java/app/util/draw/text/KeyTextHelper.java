/*
 * An integer helper for placing key labels.
 */
package app.util.draw.text;

/**
 * Positions the hint characters drawn on keys.
 */
public final class KeyTextHelper {

    /**
     * The x at which a right-aligned hint ends: x + width / divisor - offset. The offsets passed
     * are negative, so the hint ends right of the key's centre.
     */
    public static int centerX(int width, int divisor, int x, int offset) {
        // Integer division floors; for example, width 105, divisor 2, x 10 and offset -8 give 10 +
        // 52 + 8 = 70.
        return x + width / divisor - offset;
    }
}
