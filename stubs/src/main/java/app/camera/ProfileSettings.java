package app.camera;

/**
 * Stand-in declaration for the barcode scanner SDK's per-profile camera settings (not served).
 * level -1 means unset.
 */
public final class ProfileSettings {
    static final ProfileSettings DEFAULT = new ProfileSettings(false, -1f, false, false);

    private final boolean first;
    private final float level;
    private final boolean third;
    private final boolean fourth;

    private ProfileSettings(boolean first, float level, boolean third, boolean fourth) {
        this.first = first;
        this.level = level;
        this.third = third;
        this.fourth = fourth;
    }

    /** A copy of base with the given values, except where bit i of keep (i = 0 to 3) keeps base's value i. */
    public static ProfileSettings copy(ProfileSettings base, boolean first, float level, boolean third, boolean fourth, int keep) {
        return new ProfileSettings((keep & 1) != 0 ? base.first : first, (keep & 2) != 0 ? base.level : level,
                (keep & 4) != 0 ? base.third : third, (keep & 8) != 0 ? base.fourth : fourth);
    }

    public float getLevel() {
        return level;
    }
}
