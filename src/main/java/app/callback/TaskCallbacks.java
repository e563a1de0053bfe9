/*
 * Callback contract for a task to report completion, a successful result, or an error.
 */
package app.callback;

public interface TaskCallbacks {

    void onComplete();

    void onSuccess(TaskResult result);

    void onFailure(TaskError error);
}
