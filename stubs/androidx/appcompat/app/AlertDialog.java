// Stands in for androidx.appcompat's AlertDialog.Builder: builds and shows a platform android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public Builder d(int titleId) {
            a.title = a.a.getText(titleId);
            return this;
        }

        public Builder b(int messageId) {
            a.message = a.a.getText(messageId);
            return this;
        }

        public Builder c(int textId, DialogInterface.OnClickListener listener) {
            a.positiveText = a.a.getText(textId);
            a.positiveListener = listener;
            return this;
        }

        /**
         * Returns a platform android.app.AlertDialog that is already shown, where AppCompat's
         * Builder gives its own AlertDialog class.
         */
        public android.app.AlertDialog e() {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(a.a).setTitle(a.title).setMessage(a.message)
                    .setPositiveButton(a.positiveText, a.positiveListener).setNegativeButton(a.j, a.k)
                    .setNeutralButton(a.l, a.m).setOnKeyListener(a.onKeyListener).create();
            dialog.show();
            return dialog;
        }
    }
}
