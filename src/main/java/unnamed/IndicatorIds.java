/*
 * Holds a single resource id constant, named isb_indicator.
 */
package unnamed;

public final class IndicatorIds {
    public static final int isb_indicator = 2131492924;
}
