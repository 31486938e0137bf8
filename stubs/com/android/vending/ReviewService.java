// Stands in for the store app's in-app review service: a request (transaction 1, the package name) gets review details.
package com.android.vending;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.HashSet;
import java.util.Set;

public class ReviewService extends Service {
    public static final String ACTION = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";
    final Set<String> offered = new HashSet<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 1) {
                    return false;
                }
                String packageName = data.readString();
                Bundle details = new Bundle();
                if (packageName == null || packageName.isEmpty()) {
                    details.putInt("error_code", -2);
                } else if (!offered.add(packageName)) {
                    // The review was offered to this app already: the flow is a no-op.
                    details.putBoolean("is_review_no_op", true);
                } else {
                    Intent review = new Intent("com.android.vending.REVIEW").setPackage("com.android.vending")
                            .putExtra("package_name", packageName);
                    details.putParcelable("confirmation_intent", PendingIntent.getActivity(ReviewService.this,
                            packageName.hashCode(), review, PendingIntent.FLAG_IMMUTABLE));
                }
                reply.writeBundle(details);
                return true;
            }
        };
    }
}
