package auth;

/** The signed-in user (uid null when none). */
public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
