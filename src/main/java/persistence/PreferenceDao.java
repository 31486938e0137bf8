package persistence;

public interface PreferenceDao {
    void insertPreference(PreferenceEntity preference);

    Long getLongValue(String key);
}
