// Stand-in for Luban's OnCompressListener (top.zibin:Luban, not served): one callback per input.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
