/*
 * A header contract that can also be told there is no more data.
 */
package refresh2;

public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
