package app.callback;

/**
 * One outcome passed to TaskCallbacks.
 */
public final class TaskError {
}
