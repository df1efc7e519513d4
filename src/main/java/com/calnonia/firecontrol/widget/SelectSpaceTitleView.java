/*
 * Shows a path of radio buttons from the project down to five space levels and keeps the chosen
 * ids and names in a SpaceEntity; one RadioGroup listener makes all state changes. Callers add
 * levels with setRootId and setCurrentSpaceName, and the checked button decides which levels stay
 * visible, bold and stored. The deepest level works differently here. At level 5, getParentId
 * returns the level-4 id and setCurrentSpaceName overwrites level 5, so the last level can be
 * replaced while its parent stays the same.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.bean.SpaceEntity;

import v2.ClickTracker;

/**
 * 用于选择空间层级的View(项目–一层–二层–…–五层,也可以选择查看父空间)
 */

public class SelectSpaceTitleView extends LinearLayout {

    private HorizontalScrollView scrollView;
    private RadioButton rbProject;
    private RadioButton rbOnespace;
    private RadioButton rbTwospace;
    private RadioButton rbThreespace;
    private RadioButton rbFourspace;
    private RadioButton rbFivespace;

    /**
     * Selected level from 0 (project) to 5. The listener sets it on every checked change, and
     * setCurrentSpace also assigns it directly.
     */
    private int currentSpace;

    /**
     * The same object for the view's life. Fields deeper than the selected level are always
     * blanked by the listener before it notifies anyone.
     */
    private final SpaceEntity spaceEntity = new SpaceEntity();

    private OnSpaceChangeListener onSpaceChangeListener;
    /**
     * Only caches the last result of getParentId.
     */
    private String parentId;
    /**
     * Project id, used as the parent while the project level is selected.
     */
    private String rootId;

    public SelectSpaceTitleView(Context context) {
        this(context, null);
    }

    public SelectSpaceTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectSpaceTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        // Inflated into this view, so the lookups below search this view's own children.
        View rootView = View.inflate(context, R.layout.layout_select_space_view, this);
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.scrollView);
        RadioGroup rgSpace = (RadioGroup) rootView.findViewById(R.id.rg_space);
        rbProject = (RadioButton) rootView.findViewById(R.id.rb_project);
        rbOnespace = (RadioButton) rootView.findViewById(R.id.rb_onespace);
        rbTwospace = (RadioButton) rootView.findViewById(R.id.rb_twospace);
        rbThreespace = (RadioButton) rootView.findViewById(R.id.rb_threespace);
        rbFourspace = (RadioButton) rootView.findViewById(R.id.rb_fourspace);
        rbFivespace = (RadioButton) rootView.findViewById(R.id.rb_fivespace);

        // Tapping and code-driven setChecked calls both go through this one listener, so a level
        // change never skips the visibility and data cleanup.
        rgSpace.setOnCheckedChangeListener((group, checkedId) -> {
            ClickTracker.onCheckedChanged(group, checkedId);
            // Clears the bold style from every button, so only the branch below has to set the
            // single bold label.
            rbProject.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbOnespace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbTwospace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbThreespace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbFourspace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbFivespace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Back to the project: all space buttons are hidden and all five levels of id and name
            // are emptied.
            if (checkedId == R.id.rb_project) {//项目
                currentSpace = 0;
                rbProject.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbProject.setVisibility(VISIBLE);
                rbOnespace.setVisibility(GONE);
                rbTwospace.setVisibility(GONE);
                rbThreespace.setVisibility(GONE);
                rbFourspace.setVisibility(GONE);
                rbFivespace.setVisibility(GONE);

                spaceEntity.setOneSpaceId("");
                spaceEntity.setOneSpaceName("");
                spaceEntity.setTwoSpaceId("");
                spaceEntity.setTwoSpaceName("");
                spaceEntity.setThreeSpaceId("");
                spaceEntity.setThreeSpaceName("");
                spaceEntity.setFourSpaceId("");
                spaceEntity.setFourSpaceName("");
                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_onespace) {//一级空间
                currentSpace = 1;
                rbOnespace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(VISIBLE);
                rbTwospace.setVisibility(GONE);
                rbThreespace.setVisibility(GONE);
                rbFourspace.setVisibility(GONE);
                rbFivespace.setVisibility(GONE);

                spaceEntity.setTwoSpaceId("");
                spaceEntity.setTwoSpaceName("");
                spaceEntity.setThreeSpaceId("");
                spaceEntity.setThreeSpaceName("");
                spaceEntity.setFourSpaceId("");
                spaceEntity.setFourSpaceName("");
                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_twospace) {//二级空间
                currentSpace = 2;
                rbTwospace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(VISIBLE);
                rbTwospace.setVisibility(VISIBLE);
                rbThreespace.setVisibility(GONE);
                rbFourspace.setVisibility(GONE);
                rbFivespace.setVisibility(GONE);

                spaceEntity.setThreeSpaceId("");
                spaceEntity.setThreeSpaceName("");
                spaceEntity.setFourSpaceId("");
                spaceEntity.setFourSpaceName("");
                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_threespace) {//三级空间
                currentSpace = 3;
                rbThreespace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(VISIBLE);
                rbTwospace.setVisibility(VISIBLE);
                rbThreespace.setVisibility(VISIBLE);
                rbFourspace.setVisibility(GONE);
                rbFivespace.setVisibility(GONE);

                spaceEntity.setFourSpaceId("");
                spaceEntity.setFourSpaceName("");
                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_fourspace) {//四级空间
                currentSpace = 4;
                rbFourspace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(VISIBLE);
                rbTwospace.setVisibility(VISIBLE);
                rbThreespace.setVisibility(VISIBLE);
                rbFourspace.setVisibility(VISIBLE);
                rbFivespace.setVisibility(GONE);

                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_fivespace) {//五级空间
                currentSpace = 5;
                rbFivespace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(VISIBLE);
                rbTwospace.setVisibility(VISIBLE);
                rbThreespace.setVisibility(VISIBLE);
                rbFourspace.setVisibility(VISIBLE);
                rbFivespace.setVisibility(VISIBLE);
            }
            // Runs after currentSpace and the entity are final for this change. It is still null
            // while init checks the project button.
            if (onSpaceChangeListener != null) {
                onSpaceChangeListener.currentSpace(currentSpace);
            }
            // Moves to the right end so the most recently revealed button is in view.
            scrollView.scrollTo(scrollView.getRight(), 0);
        });
        // Puts the view at level 0 once the listener exists, provided this check changes the
        // state.
        rbProject.setChecked(true);
    }

    public int getCurrentSpace() {
        return currentSpace;
    }

    /**
     * Level 0 gives rootId, and levels 1 to 4 give the id stored at that level. Level 5 falls
     * through to the level-4 id, so at the deepest level the parent stays the fourth-level space.
     */
    public String getParentId() {
        switch (currentSpace) {
            case 0:
                parentId = rootId;
                break;
            case 1:
               parentId = spaceEntity.getOneSpaceId();
                break;
            case 2:
                parentId = spaceEntity.getTwoSpaceId();
                break;
            case 3:
                parentId = spaceEntity.getThreeSpaceId();
                break;
            case 4:
            // Grouped with case 4 so that levels 4 and 5 share the same parent id.
            case 5:
                parentId = spaceEntity.getFourSpaceId();
                break;
        }
        return parentId;
    }

    /**
     * The returned object is the view's own entity, not a copy.
     */
    public SpaceEntity getSpace() {
        return spaceEntity;
    }

    public void setCurrentSpace(int currentSpace) {
        // Setting the field and then checking the button lets the listener redo the layout for
        // that level. If the button is already checked, no event fires and only the field is
        // updated.
        this.currentSpace = currentSpace;
        switch (currentSpace) {
            case 0:
                rbProject.setChecked(true);
                break;
            case 1:
                rbOnespace.setChecked(true);
                break;
            case 2:
                rbTwospace.setChecked(true);
                break;
            case 3:
                rbThreespace.setChecked(true);
                break;
            case 4:
                rbFourspace.setChecked(true);
                break;
            case 5:
                rbFivespace.setChecked(true);
                break;
        }
    }

    /**
     * 设置当前选中的空间数据，比如选中了三层空间
     *
     * @param name 空间项目名称
     * @param id   空间id
     */
    public void setCurrentSpaceName(String name, String id) {
        // Fills the level below the current one and checks its button, and the listener then
        // advances currentSpace. For example, from level 0 this sets the one-space id, name and
        // label, checks rbOnespace, and the listener moves to level 1.
        switch (currentSpace) {
            case 0:
                rbOnespace.setText(name);
                spaceEntity.setOneSpaceId(id);
                spaceEntity.setOneSpaceName(name);
                rbOnespace.setChecked(true);
                break;
            case 1:
                rbTwospace.setText(name);
                spaceEntity.setTwoSpaceId(id);
                spaceEntity.setTwoSpaceName(name);
                rbTwospace.setChecked(true);
                break;
            case 2:
                rbThreespace.setText(name);
                spaceEntity.setThreeSpaceId(id);
                spaceEntity.setThreeSpaceName(name);
                rbThreespace.setChecked(true);
                break;
            case 3:
                rbFourspace.setText(name);
                spaceEntity.setFourSpaceId(id);
                spaceEntity.setFourSpaceName(name);
                rbFourspace.setChecked(true);
                break;
            case 4:
            // At level 5, rbFivespace is already checked, so setChecked fires no event. Only the
            // label and the five-space id and name are replaced, and currentSpace stays 5.
            case 5:
                rbFivespace.setText(name);
                spaceEntity.setFiveSpaceId(id);
                spaceEntity.setFiveSpaceName(name);
                rbFivespace.setChecked(true);
                break;
        }
    }

    /**
     * Keeps a single listener; null disables the callback.
     */
    public void setOnSpaceChangeListener(OnSpaceChangeListener onSpaceChangeListener) {
        this.onSpaceChangeListener = onSpaceChangeListener;
    }

    /**
     * Updates only rootId and the project label. The selected level and the stored spaces are left
     * as they are.
     */
    public void setRootId(String rootId, String projectName) {
        this.rootId = rootId;
        rbProject.setText(projectName);
    }

    /**
     * Called with the level that is selected after each checked change.
     */
    public interface OnSpaceChangeListener {
        void currentSpace(int currentSpace);
    }
}
