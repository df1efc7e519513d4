// Stand-in for the Tencent TBS document reader (com.tencent.smtt.sdk.TbsReaderView), which no
// registry here serves and whose engine is downloaded onto a device. It takes the formats the
// reader opens and shows the opened file's name; it renders no office document.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> FORMATS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object data, Object extra);
    }

    private final ReaderCallback callback;
    private final TextView shown;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        shown = new TextView(context);
        shown.setGravity(Gravity.CENTER);
        addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Whether the reader opens files of this extension. */
    public boolean preOpen(String extension, boolean download) {
        return extension != null && FORMATS.contains(extension.toLowerCase());
    }

    /** Opens the file named by "filePath" in the bundle. */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        shown.setText(file.getName());
    }

    public void onStop() {
    }
}
