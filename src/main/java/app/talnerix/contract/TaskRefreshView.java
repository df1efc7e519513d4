/*
 * Image URL view that can also be asked to reload its data.
 */
package app.talnerix.contract;

public interface TaskRefreshView extends ImageUrlView {

    void refreshData();
}
