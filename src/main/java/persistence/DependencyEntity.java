package persistence;

public class DependencyEntity {
    public final String workSpecId;
    public final String prerequisiteId;

    public DependencyEntity(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
