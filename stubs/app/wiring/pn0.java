// Stands in for a toString helper's value holder node: t the value, u the next node; built with its kind.
package app.wiring;

public class pn0 {
    public final int kind;
    public Object t;
    public pn0 u;

    public pn0(int kind) {
        this.kind = kind;
    }
}
