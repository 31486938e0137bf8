// Stands in for ExoPlayer's track output: keeps the formats, sample bytes and sample metadata written to it.
package app.wiring;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class x1_2 {
    public final List<l8_2> formats = new ArrayList<>();
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    /** One {time, flags, size, offset} per sample. */
    public final List<long[]> samples = new ArrayList<>();

    public void c(l8_2 format) {
        formats.add(format);
    }

    public void e(ii1 packet, int size) {
        data.write(packet.a, packet.b, size);
        packet.b += size;
    }

    public void b(long timeUs, int flags, int size, int offset, Object cryptoData) {
        samples.add(new long[]{timeUs, flags, size, offset});
    }
}
