package persistence;

public class WorkProgressEntity {
    public final String workSpecId;
    public final androidx.work.b_2 progress;

    public WorkProgressEntity(String workSpecId, androidx.work.b_2 progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
