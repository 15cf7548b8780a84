package unnamed;

/**
 * Groups resource id constants so other code can refer to ids by name. The values must stay in
 * step with the app's generated resource ids. As static final ints they are inlined into callers
 * at compile time, so a change needs those callers recompiled.
 */
public final class CommonResourceIds {
    public static final int serif = 2131296551;
    public static final int sans = 2131296528;
    public static final int monospace = 2131296483;
    public static final int none = 2131296498;
    public static final int indicator_arrow = 2131296459;
    public static final int indicator_container = 2131296460;
    public static final int isb_progress = 2131296464;
    public static final int divider = 2131296403;
    public static final int custom = 2131296390;
    public static final int rectangle = 2131296520;
    public static final int rounded_rectangle = 2131296527;
    public static final int square = 2131296568;
    public static final int circular_bubble = 2131296372;
    public static final int oval = 2131296507;
    public static final int normal = 2131296499;
}
