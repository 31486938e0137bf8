package app.wiring;

public interface ScopeContext {
}
