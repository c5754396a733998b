package app.common;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A generic class that holds either the data of a success or an error.
 * @param <T> type of the data held on success
 */
public abstract class Result<T> {

    /**
     * Private so only the nested Success and Error can extend Result, which lets callers handle
     * exactly these two cases.
     */
    private Result() {}

    public static final class Success<T> extends Result<T> {

        private final T data;

        public Success(@NonNull T data) {
            this.data = data;
        }

        public final T getData() {
            return data;
        }
    }

    public static final class Error<T>
            extends Result<T> {

        private final Exception exception;
        private final String message;

        public Error(@NonNull Exception exception,
                     @NonNull String message) {
            this.exception = exception;
            this.message = message;
        }

        // The message defaults to the exception's localized message
        public Error(@NonNull Exception exception) {
            // A null localized message becomes an empty string, so this constructor never stores a
            // null message.
            this(exception, Objects.toString(exception.getLocalizedMessage(), ""));
        }

        public final Exception getException() {
            return exception;
        }

        public final String getMessage() {
            return message;
        }

    }

}
