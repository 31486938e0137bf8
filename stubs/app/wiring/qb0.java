// Stands in for an outside library's store made by SessionHelper.createStore: its configuration, context and name.
package app.wiring;

import android.content.Context;

public class qb0 {
    public final ab0 config;
    public final Context context;
    public final String name;

    public qb0(ab0 config, Context context, String name) {
        this.config = config;
        this.context = context;
        this.name = name;
    }
}
