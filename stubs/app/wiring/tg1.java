// Stands in for the ads SDK's engine user: f0 records that an engine is loaded, l() tells it.
package app.wiring;

public class tg1 {
    private boolean loaded;

    public void f0(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean l() {
        return loaded;
    }
}
