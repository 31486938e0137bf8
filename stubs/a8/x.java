// Stands in for Firestore's ListenerRegistration (obfuscated): remove stops the listen.
package a8;

public final class x {
    private final q_2 client;
    private final e0_2 query;
    private final e_2<?> listener;

    public x(q_2 client, e0_2 query, e_2<?> listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    public void remove() {
        listener.mute();
        client.stopListening(query);
    }
}
