package bridge;

public interface Source {
    String getName();

    void setCallback(Callback callback);
}
