/*
 * Wraps an Observer so that onNext, onError and onComplete calls coming from several threads reach
 * it one at a time, ending at the first terminal event. The thread that sets emitting delivers
 * directly, outside the lock. Threads that arrive meanwhile append notifications to queue, and the
 * emitting thread replays them in drainQueue until the queue is empty or a terminal notification
 * is reached. dispose and isDisposed act on the upstream stored by onSubscribe, so that call comes
 * first.
 */
package rx.serialized;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serializes calls to the onXXX methods of a downstream observer.
 */
public final class SerializedSubscriber<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    final boolean delayError;

    Disposable upstream;

    /**
     * Volatile so the early checks outside the lock are cheap; each one is repeated inside the
     * lock.
     */
    volatile boolean done;

    /**
     * emitting and queue are guarded by this; the queue is created only when a call arrives while
     * another thread is delivering.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Construct a SerializedSubscriber by wrapping the given Observer.
     * @param downstream the Observer to wrap, not null (not verified)
     */
    public SerializedSubscriber(Observer<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Construct a SerializedSubscriber by wrapping the given Observer.
     * @param downstream the Observer to wrap, not {@code null} (not verified)
     * @param delayError if true, errors are emitted after regular items
     * or terminal items are emitted.
     */
    public SerializedSubscriber(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(final Disposable relay) {
        // A second subscription is rejected and not passed on downstream.
        if (DisposableHelper.validate(this.upstream, relay)) {
            this.upstream = relay;

            // Passing this routes the downstream's dispose calls through the wrapper to upstream.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }
        // A null item cancels upstream and is turned into an error.
        if (value == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the item is queued for that thread to replay.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(value));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so downstream callbacks never run while holding the monitor.
        downstream.onNext(value);

        drainQueue();
    }

    /**
     * Takes the whole queue under the lock and replays it outside, looping until none is left.
     * emitting is cleared under the same lock that sees the empty queue, so no item is stranded.
     * accept returns true at a terminal notification, and emitting then stays set, so nothing
     * further is delivered.
     */
    void drainQueue() {
        AppendOnlyLinkedArrayList<Object> list;
        for (;;) {
            synchronized (this) {
                list = queue;
                if (list == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            if (list.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable ex) {
        // Errors after termination go to the global RxJavaPlugins handler.
        if (done) {
            RxJavaPlugins.onError(ex);
            return;
        }
        boolean reportError = true;
        synchronized (this) {
            if (!done) {
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(ex);
                    // With delayError the error follows pending items; otherwise setFirst
                    // overwrites the head. Example: with queue [a, b], delayError false gives
                    // [error, b], and the drain stops at error, so b is never delivered.
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                done = true;
                // Claiming emission here blocks any later delivery once the error is sent.
                emitting = true;
                reportError = false;
            }
        }
        // Still true only if another terminal event set done before this thread took the lock.
        if (reportError) {
            RxJavaPlugins.onError(ex);
            return;
        }
        downstream.onError(ex);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                // done stays false in this branch, so later items still queue behind the
                // completion, but the drain stops at it.
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
