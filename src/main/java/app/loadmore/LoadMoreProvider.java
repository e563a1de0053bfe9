/*
 * Supplies the footer with the current load state and the retry listener it calls on tap.
 */
package app.loadmore;

public interface LoadMoreProvider {

    LoadState getLoadState();

    RetryListener getRetryListener();
}
