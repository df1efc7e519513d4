// Stand-in for Luban's CompressionPredicate (top.zibin:Luban, not served): which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
