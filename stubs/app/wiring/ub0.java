// Stands in for an outside library's service made by SessionHelper.createService from its parts.
package app.wiring;

public class ub0 implements w3.x {
    public final ab0 config;
    public final w3.f_2 database;
    public final a8.k0_2 system;
    public final a8.k0_2 clock;
    public final yh0 purge;
    public final Object extra1;
    public final Object extra2;

    public ub0(ab0 config, w3.f_2 database, a8.k0_2 system, a8.k0_2 clock, yh0 purge, Object extra1, Object extra2) {
        this.config = config;
        this.database = database;
        this.system = system;
        this.clock = clock;
        this.purge = purge;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }
}
