package app.wiring;

public class RootResult {
}
