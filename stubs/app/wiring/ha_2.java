// Stands in for ExoPlayer's track id generator: c() makes the next id, a() gives the current one.
package app.wiring;

public class ha_2 {
    private final int first;
    private final int step;
    private int id = -1;

    public ha_2(int first, int step) {
        this.first = first;
        this.step = step;
    }

    public void c() {
        id = id == -1 ? first : id + step;
    }

    public int a() {
        if (id == -1) throw new IllegalStateException("c() must be called first");
        return id;
    }
}
