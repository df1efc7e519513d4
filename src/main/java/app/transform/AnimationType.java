package app.transform;

/**
 * Animation type enum.
 */
public enum AnimationType {
    /** Translate type. */
    Translate,
    /** Scale type. */
    Scale,
    /** Fixed behind page. */
    FixedBehind,
    /** Fixed front page. */
    FixedFront,
    /** Match layout. */
    MatchLayout;
}
