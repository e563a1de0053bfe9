/*
 * Callback the footer runs on tap, reached through the provider's getRetryListener.
 */
package app.loadmore;

public interface RetryListener {
    void onRetry();
}
