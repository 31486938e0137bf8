package app.input;

import android.view.inputmethod.InputContentInfo;

/** Content an input method commits (a URI with its description). */
public final class ContentInfo {
    public final FrameworkImpl impl;

    public ContentInfo(FrameworkImpl impl) {
        this.impl = impl;
    }

    /** The platform's InputContentInfo (API 25 and later). */
    public static final class FrameworkImpl {
        public final InputContentInfo info;

        public FrameworkImpl(InputContentInfo info) {
            this.info = info;
        }
    }
}
