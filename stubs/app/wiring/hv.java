// Stands in for the ads SDK's JavaScript engine; b_4() marks it destroyable once replaced.
package app.wiring;

public class hv {
    public boolean destroyable;

    public void b_4() {
        destroyable = true;
    }
}
