/*
 * Base RxJava observer for API calls that reports to a BaseView. The subscription is added to the
 * view's disposables, and each emission or error hides the loading state. Only a successful
 * response reaches the subclass's handleResponse. A failed response shows its message, a null
 * response shows the empty state, and a null message is shown as an empty string.
 */
package app.common;

import android.util.Log;

import androidx.annotation.NonNull;

import api.ApiResponse;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

/**
 * This is job observer class that implements observer listener and provides call back
 * methods to handle API response which is a common task.
 */
public abstract class ResponseObserver<T extends ApiResponse<?>>
        implements Observer<T> {

    private final BaseView baseView;

    protected ResponseObserver(@NonNull BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.baseView.addDisposable(d);
    }

    @Override
    public void onNext(T response) {
        this.baseView.hideLoading();

        if (response != null) {
            if (response.isSuccess()) {
                handleResponse(response);
            } else {
                String message = response.getMessage();
                if (message == null) message = "";
                this.baseView.showError(message);
            }
        } else {
            this.baseView.showEmpty();
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        this.baseView.hideLoading();
        String message = t.getMessage();
        this.baseView.showError(message == null ? "" : message);
    }

    @Override
    public void onComplete() {
        // Completion only logs, and the view is not updated.
        Log.e("onCom", "");
    }

    public abstract void handleResponse(@NonNull T response);

}
