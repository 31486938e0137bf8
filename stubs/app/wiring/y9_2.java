// Stands in for ExoPlayer's section payload reader: b(adjuster, output, ids) sets up the track, c(packet) consumes a section.
package app.wiring;

public interface y9_2 {
    void b(sm1 adjuster, b1_2 output, ha_2 ids);

    void c(ii1 packet);
}
