// Stands in for an outside library's configuration, handed by SessionHelper to the store and service it makes.
package app.wiring;

public class ab0 {
}
