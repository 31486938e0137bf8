// Stands in for androidx.appcompat's AlertController: only the dialog parameters its Builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context a;
        public CharSequence title, message, positiveText, j, l;
        public DialogInterface.OnClickListener positiveListener, k, m;
        public DialogInterface.OnKeyListener onKeyListener;

        public AlertParams(Context context) {
            a = context;
        }
    }
}
