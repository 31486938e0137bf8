package app.wiring;

public interface Scope {
}
