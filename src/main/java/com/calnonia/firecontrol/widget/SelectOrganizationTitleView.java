/*
 * Shows a row of radio buttons that runs from a project down to five nested space levels, and
 * keeps the id and name chosen at each level in one SpaceEntity. Callers set the project with
 * setRootId and then add each deeper level with setCurrentSpaceName. Every change to currentSpace,
 * visibility, bold styling and clearing of deeper levels happens in the single RadioGroup
 * listener, whether the button was tapped or checked from code. Going back to a shallower button
 * hides and wipes all levels below it. getParentId gives the id whose children should be loaded
 * next.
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
 * 选择项目组织层级View（包含项目到五级空间名称）
 */

public class SelectOrganizationTitleView extends LinearLayout{
    private HorizontalScrollView scrollView;
    private RadioButton rbProject;
    private RadioButton rbOnespace;
    private RadioButton rbTwospace;
    private RadioButton rbThreespace;
    private RadioButton rbFourspace;
    private RadioButton rbFivespace;
    /**
     * Selected level: 0 is the project and 1 to 5 are the space levels. The checked-change
     * listener sets it again on every check, so it matches the checked button.
     */
    private int currentSpace;//当前点击的空间

    /**
     * Project id from setRootId, returned by getParentId while level 0 is selected.
     */
    private String rootId;
    private String parentId;

    /**
     * One instance for the view's whole life. setCurrentSpaceName fills it, the listener trims it,
     * and getSpace hands out this same object.
     */
    private final SpaceEntity spaceEntity = new SpaceEntity();

    private OnSpaceChangeListener onSpaceChangeListener;

    public SelectOrganizationTitleView(Context context) {
        this(context, null);
    }

    public SelectOrganizationTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectOrganizationTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        // Inflates the shared layout with this LinearLayout as parent, so the scroll view and
        // buttons become its children.
        View rootView = View.inflate(context, R.layout.layout_select_space_view, this);
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.scrollView);
        RadioGroup rgSpace = (RadioGroup) rootView.findViewById(R.id.rg_space);
        rbProject = (RadioButton) rootView.findViewById(R.id.rb_project);
        rbOnespace = (RadioButton) rootView.findViewById(R.id.rb_onespace);
        rbTwospace = (RadioButton) rootView.findViewById(R.id.rb_twospace);
        rbThreespace = (RadioButton) rootView.findViewById(R.id.rb_threespace);
        rbFourspace = (RadioButton) rootView.findViewById(R.id.rb_fourspace);
        rbFivespace = (RadioButton) rootView.findViewById(R.id.rb_fivespace);

        // A tap and every setChecked call in this class both land here, which keeps currentSpace,
        // button visibility and the entity in step.
        rgSpace.setOnCheckedChangeListener((group, checkedId) -> {
            ClickTracker.onCheckedChanged(group, checkedId);
            // All labels go back to normal weight first, so only the checked one ends up bold.
            rbProject.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbOnespace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbTwospace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbThreespace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbFourspace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbFivespace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Choosing the project hides all five space buttons and empties every stored id and
            // name, which is the starting state.
            if (checkedId == R.id.rb_project) {//项目
                currentSpace = 0;
                rbProject.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbProject.setVisibility(View.VISIBLE);
                rbOnespace.setVisibility(View.GONE);
                rbTwospace.setVisibility(View.GONE);
                rbThreespace.setVisibility(View.GONE);
                rbFourspace.setVisibility(View.GONE);
                rbFivespace.setVisibility(View.GONE);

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
                rbOnespace.setVisibility(View.VISIBLE);
                rbTwospace.setVisibility(View.GONE);
                rbThreespace.setVisibility(View.GONE);
                rbFourspace.setVisibility(View.GONE);
                rbFivespace.setVisibility(View.GONE);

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
                rbOnespace.setVisibility(View.VISIBLE);
                rbTwospace.setVisibility(View.VISIBLE);
                rbThreespace.setVisibility(View.GONE);
                rbFourspace.setVisibility(View.GONE);
                rbFivespace.setVisibility(View.GONE);

                spaceEntity.setThreeSpaceId("");
                spaceEntity.setThreeSpaceName("");
                spaceEntity.setFourSpaceId("");
                spaceEntity.setFourSpaceName("");
                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_threespace) {//三级空间
                currentSpace = 3;
                rbThreespace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(View.VISIBLE);
                rbTwospace.setVisibility(View.VISIBLE);
                rbThreespace.setVisibility(View.VISIBLE);
                rbFourspace.setVisibility(View.GONE);
                rbFivespace.setVisibility(View.GONE);

                spaceEntity.setFourSpaceId("");
                spaceEntity.setFourSpaceName("");
                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_fourspace) {//四级空间
                currentSpace = 4;
                rbFourspace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(View.VISIBLE);
                rbTwospace.setVisibility(View.VISIBLE);
                rbThreespace.setVisibility(View.VISIBLE);
                rbFourspace.setVisibility(View.VISIBLE);
                rbFivespace.setVisibility(View.GONE);

                spaceEntity.setFiveSpaceId("");
                spaceEntity.setFiveSpaceName("");
            } else if (checkedId == R.id.rb_fivespace) {//五级空间
                currentSpace = 5;
                rbFivespace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbOnespace.setVisibility(View.VISIBLE);
                rbTwospace.setVisibility(View.VISIBLE);
                rbThreespace.setVisibility(View.VISIBLE);
                rbFourspace.setVisibility(View.VISIBLE);
                rbFivespace.setVisibility(View.VISIBLE);
            }
            // The callback runs after the state is updated, so it can call getParentId or getSpace
            // and see the new level. During init no listener is set yet, so the first check
            // notifies no one.
            if (onSpaceChangeListener != null) {
                onSpaceChangeListener.currentSpace(currentSpace);
            }
            // Scrolls fully right so the deepest, newest button stays visible as the row grows.
            scrollView.scrollTo(scrollView.getRight(), 0);
        });
        // Checked only after the listener is attached, so a change of checked state runs it and
        // starts the view at level 0.
        rbProject.setChecked(true);
    }

    public int getCurrentSpace() {
        return currentSpace;
    }

    /**
     * Gives the parent for the next level: rootId at level 0, otherwise the id stored for the
     * selected level 1 to 4. For example, at level 2 after a second-level space with id 42 was
     * picked, it returns 42.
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
                parentId = spaceEntity.getFourSpaceId();
                break;
        }
        return parentId;
    }

    /**
     * Returns the live entity, not a copy, so its values follow the selection and any edits by the
     * caller change this view's state.
     */
    public SpaceEntity getSpace() {
        return spaceEntity;
    }

    /**
     * 默认选中某个级别的空间
     *
     * @param currentSpace 空间级别
     */
    public void setCurrentSpace(int currentSpace) {
        // The field is set first, then checking the matching button runs the listener, which sets
        // the same level, updates visibility and clears deeper data. If that button is already
        // checked, no change event fires and only the field changes. Values outside 0 to 5 also
        // only change the field.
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
        // Stores the name and id one level below the current one and checks that button, which
        // moves the selection down. For example, at level 2 this fills the three-space fields and
        // button text, and checking rbThreespace makes the listener set level 3, show buttons 1 to
        // 3 and clear levels 4 and 5. At level 5 no case matches.
        switch (currentSpace) {
            case 0:
                // Text and entity are written before setChecked, because the listener it triggers
                // clears only levels deeper than the new one and leaves these values in place.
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
                rbFivespace.setText(name);
                spaceEntity.setFiveSpaceId(id);
                spaceEntity.setFiveSpaceName(name);
                rbFivespace.setChecked(true);
                break;
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the callbacks.
     */
    public void setOnSpaceChangeListener(OnSpaceChangeListener onSpaceChangeListener) {
        this.onSpaceChangeListener = onSpaceChangeListener;
    }

    /**
     * Sets the id that getParentId uses at level 0 and the project label. It does not change the
     * selection or the stored space data.
     */
    public void setRootId(String projectId,String projectName) {
        this.rootId = projectId;
        rbProject.setText(projectName);
    }

    /**
     * Called with the new level, 0 to 5, once the buttons and SpaceEntity have been updated.
     */
    public interface OnSpaceChangeListener {
        void currentSpace(int currentSpace);
    }
}
