// Replacement of the jeek calendar's common module (com.jimmy.common) for this app, not served here: the result callback of a background task.
package com.jimmy.common.listener;

/** Receives the result of a background task when it is done. */
public interface OnTaskFinishedListener<T> {
    void onTaskFinished(T data);
}
