package app.main.ads.sdk.core.status.model;

/** Stand-in for the main ad SDK's ad states. */
public enum AdStatus {
    FAILED,
    SHOW,
    CLICK,
    CLOSE_BY_USER,
    CLOSE_BY_COMPLETE
}
