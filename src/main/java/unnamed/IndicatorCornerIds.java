package unnamed;

/**
 * Raw resource id values; they must equal the built resource table.
 */
public final class IndicatorCornerIds {
    public static final int isb_indicator_rounded_corners;
    public static final int isb_indicator_square_corners;

    static {
        isb_indicator_rounded_corners = 2131230929;
        isb_indicator_square_corners = 2131230930;
    }
}
