// Stands in for an outside library's interface of SessionHelper's that it overrides no method of.
package app.wiring;

public interface ea1 {
}
