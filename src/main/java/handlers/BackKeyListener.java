package handlers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.telvalor.ui.home.HomeFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface di, int i, KeyEvent keyEvent) {
        int state = HomeFragment.INITIAL_STATE;
        return i == 4;
    }
}
