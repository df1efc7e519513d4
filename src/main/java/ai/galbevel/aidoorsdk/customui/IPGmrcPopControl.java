/*
 * A contract for popups that are shown anchored to a view and later hidden.
 */
package ai.galbevel.aidoorsdk.customui;

import android.view.View;

public interface IPGmrcPopControl {

    void show(View id);

    void hide();
}
