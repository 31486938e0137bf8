// Stands in for an outside library's callback type, held in pairs by SessionHelper's two-callback form.
package app.wiring;

public interface zr0 {
}
