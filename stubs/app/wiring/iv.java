// Stands in for the ads SDK's JavaScript engine holder: its lock (a), load callback (e), current engine (g), load state (h).
package app.wiring;

public class iv {
    public final Object a = new Object();
    public ah1 e;
    public hv g;
    public int h;
}
