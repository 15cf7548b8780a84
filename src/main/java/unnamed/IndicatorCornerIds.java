/*
 * Holds the resource ids for the rounded and square indicator corner styles.
 */
package unnamed;

public final class IndicatorCornerIds {
    public static final int isb_indicator_rounded_corners = 2131230929;
    public static final int isb_indicator_square_corners = 2131230930;
}
