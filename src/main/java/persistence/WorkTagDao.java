package persistence;

import java.util.List;

public interface WorkTagDao {
    List<String> getTagsForWorkSpecId(String workSpecId);
}
