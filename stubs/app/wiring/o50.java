// Stands in for the ads SDK's success callback: e(value) gets the loaded value.
package app.wiring;

public interface o50 {
    void e(Object value);
}
