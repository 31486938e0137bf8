// Stands in for an outside library's first default callback of SessionHelper's two-callback form.
package app.wiring;

public class li2 implements zr0 {
}
