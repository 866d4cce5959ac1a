package app.camera;

/** Stand-in declaration (SDK, not served): how EntryMap holds a value. */
enum Strength {
    STRONG, WEAK
}
