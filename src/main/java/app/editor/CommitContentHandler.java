package app.editor;

import android.os.Bundle;

import app.input.CommitContentCallback;
import app.input.ContentInfo;

public interface CommitContentHandler extends CommitContentCallback {
    /** True when the content was consumed, so it goes no further. */
    boolean onCommitContent(ContentInfo content, int flags, Bundle options);
}
