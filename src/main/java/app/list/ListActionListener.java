/*
 * Has one method; an implementer returns the project id as a String.
 */
package app.list;

/**
 * 节点列表页：给出其所属项目，搜索按它限定范围
 */
public interface ListActionListener {
    String getProjectId();
}
