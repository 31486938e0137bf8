/*
 * Checks that ContentInputConnection offers committed content to its handler first. When the
 * handler returns true, the call succeeds and the wrapped connection never sees the content. When
 * the handler returns false, the same InputContentInfo is passed on to the wrapped connection.
 */
package app.input;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import app.editor.CommitContentHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {
    @Test
    public void consumedContentStopsAtHandlerElseReachesWrappedConnection() {
        List<InputContentInfo> reached = new ArrayList<>();
        // Records whatever reaches the wrapped connection; add returns true, so commitContent
        // reports success.
        BaseInputConnection target = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                return reached.add(info);
            }
        };
        InputContentInfo info = new InputContentInfo(Uri.parse("content://m/1"), new ClipDescription("gif", new String[0]));
        List<ContentInfo> handled = new ArrayList<>();
        CommitContentHandler consume = (content, flags, options) -> handled.add(content);
        assertTrue(new ContentInputConnection(target, false, consume).commitContent(info, 0, null));
        // The handler receives a ContentInfo that holds the very same InputContentInfo object.
        assertSame(info, handled.get(0).impl.info);
        assertTrue(reached.isEmpty());

        CommitContentHandler pass = (content, flags, options) -> false;
        // Here the true result comes from the wrapped connection, because the handler declined.
        assertTrue(new ContentInputConnection(target, false, pass).commitContent(info, 0, null));
        assertEquals(List.of(info), reached);
    }
}
