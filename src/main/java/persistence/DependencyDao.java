package persistence;

import java.util.List;

public interface DependencyDao {
    boolean hasCompletedPrerequisites(String id);

    List<String> getDependentWorkIds(String prerequisiteId);
}
