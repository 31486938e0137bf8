// Stands in for the Mobile Ads SDK's mediation adapter creator (no adapters here).
package app.wiring;

public final class bw {
}
