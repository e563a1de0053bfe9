package com.cleaner.ads.sdk.core.model.status;

/** Stand-in for the cleaner ad SDK's ad states. */
public enum AdStatus {
    LOADING,
    LOAD_FAILED,
    DISPLAYED,
    CLICKED,
    DISMISS
}
