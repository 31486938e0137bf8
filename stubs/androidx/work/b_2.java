// Stands in for the work library's key-value data: progress values, stored as bytes.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final HashMap<String, Object> values;

    public b_2(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    /** The values serialized; null for no data. */
    public static byte[] c(b_2 data) {
        if (data == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data.values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
