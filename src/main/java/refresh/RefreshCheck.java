package refresh;

/**
 * 可拉动结构实现接口
 */
public interface RefreshCheck {
    /** 检查是否符合下拉条件 */
    boolean check(RefreshContent refreshContent);
}
