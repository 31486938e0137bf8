/*
 * Wraps an InputConnection so that content committed by an input method is first offered to a
 * callback. The call reaches the wrapped connection only when the callback declines.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.editor.CommitContentHandler;

public class ContentInputConnection extends InputConnectionWrapper
{
    public final CommitContentCallback callback;

    public ContentInputConnection(InputConnection target, boolean mutable, CommitContentCallback callback)
    {
        super(target, mutable);

        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts)
    {
        ContentInfo content = null;
        // InputContentInfo exists only from API 25 (N_MR1), so a null info or an older device
        // passes a null ContentInfo to the handler.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            content = new ContentInfo(new ContentInfo.FrameworkImpl(inputContentInfo));

        // The callback must be a CommitContentHandler, or the cast throws ClassCastException;
        // returning true consumes the content.
        if (((CommitContentHandler) callback).onCommitContent(content, flags, opts))
            return true;
        return super.commitContent(inputContentInfo, flags, opts);
    }

}
