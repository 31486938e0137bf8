package common;

import auth.User;

import core.Client;

/** Client work queued as a runnable; mode 3 hands a new user to the client. */
public final class ModeRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int mode;

    public ModeRunnable(Object target, Object value, int mode) {
        this.target = target;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 3) {
            ((Client) target).handleCredentialChange((User) value);
        }
    }
}
