package app.input;

/** What ContentInputConnection hands committed content to; a CommitContentHandler handles it. */
public interface CommitContentCallback {
}
