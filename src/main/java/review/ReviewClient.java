package review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import playcore.PlayLogger;
import playcore.ServiceConnectionManager;

public final class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    static final String STORE = "com.android.vending";
    public final String packageName;
    /** None when the store app isn't installed. */
    public final ServiceConnectionManager connection;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        ServiceConnectionManager found = null;
        try {
            context.getPackageManager().getPackageInfo(STORE, 0);
            Intent bind = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(STORE);
            found = new ServiceConnectionManager(context, LOGGER, bind);
        } catch (PackageManager.NameNotFoundException e) {
            // no store app: requests fail at once
        }
        connection = found;
    }
}
