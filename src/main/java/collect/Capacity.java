package collect;

public final class Capacity {
    // A hash map capacity that holds the given number of entries without resizing.
    public static int forSize(int size) {
        return size < 3 ? size + 1 : (int) (size / 0.75f + 1f);
    }
}
