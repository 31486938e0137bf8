// Stands in for an outside library's purge settings, required by SessionHelper.createService.
package app.wiring;

public class yh0 {
}
