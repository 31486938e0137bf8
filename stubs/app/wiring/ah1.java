// Stands in for the ads SDK's JavaScript engine load callback.
package app.wiring;

public interface ah1 {
    void b(boolean loaded);
}
