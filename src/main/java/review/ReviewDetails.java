package review;

import android.app.PendingIntent;

public final class ReviewDetails {
    final PendingIntent confirmationIntent;
    final boolean skipped;

    public ReviewDetails(PendingIntent confirmationIntent, boolean skipped) {
        this.confirmationIntent = confirmationIntent;
        this.skipped = skipped;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public PendingIntent getConfirmationIntent() {
        return confirmationIntent;
    }
}
