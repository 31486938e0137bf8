package handlers;

public interface BackPressListener {
    /** True when the press was used. */
    boolean onBackPressed();
}
