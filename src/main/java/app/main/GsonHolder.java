package app.main;

import com.google.gson.Gson;

/** The app's shared Gson, built once by its first user. */
public final class GsonHolder {
    public static volatile Gson gson;
}
