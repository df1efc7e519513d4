// Stand-in for Luban's OnRenameListener (top.zibin:Luban, not served): the output file's name.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
