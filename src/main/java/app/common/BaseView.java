package app.common;

import ba.b_2;

/**
 * Base view interface that provides the common methods needed
 * to be implemented on each Screen implementation.
 */

public interface BaseView {

    /**
     * Adds the disposable of a subscription made for this screen.
     */
    void addDisposable(b_2 disposable);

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
