package app.wiring;

public interface ValueProvider {
    Object get();
}
