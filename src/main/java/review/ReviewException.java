package review;

public final class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode) {
        super("Review request failed, error code " + errorCode);
        this.errorCode = errorCode;
    }
}
