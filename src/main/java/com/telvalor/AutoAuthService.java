package com.telvalor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Runs the automatic two-factor sign-in; status is the attempt it starts from. */
public class AutoAuthService extends Service {
    public static int status;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
