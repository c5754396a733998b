package app.common;

import io.reactivex.disposables.Disposable;

/**
 * Base view interface that provides the common methods needed
 * to be implemented on each Screen implementation.
 */

public interface BaseView {

    /**
     * Adds the disposable of a subscription made for this screen.
     */
    void addDisposable(Disposable disposable);

    /**
     * Hide the loading indicator.
     */
    void hideLoading();

    /**
     * Show the error on screen to inform the end user.
     */
    void showError(String error);

    /**
     * Update Screen UI with no Data Message.
     */
    void showEmpty();

}
