// Stands in for an outside library's second default callback of SessionHelper's two-callback form.
package app.wiring;

public class dt0 implements zr0 {
}
