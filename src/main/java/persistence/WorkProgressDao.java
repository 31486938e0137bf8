package persistence;

public interface WorkProgressDao {
    void delete(String workSpecId);

    void deleteAll();
}
