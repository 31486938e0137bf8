// Stands in for Firestore's Query (obfuscated): here the query of one document path.
package a8;

public final class d0_2 {
    public final String path;

    private d0_2(String path) {
        this.path = path;
    }

    public static d0_2 a(String path) {
        return new d0_2(path);
    }
}
