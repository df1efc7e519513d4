/*
 * Shows the in-progress header for an empty-house task above a list of houses, without loading any
 * data itself. onCreate reads the "title" extra and inflates the shared underway layout. It fills
 * the two header lines from string resources and shows the underway icon in place of the status
 * icon. It then installs a new TaskEmptyHouseFragment into the list container.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.fragment.TaskEmptyHouseFragment;

import app.util.ResourceUtils2;

public class TaskEmptyHouseUnderwayActivity extends BaseWithTitleActivity {
    private TextView lineOneText;
    private TextView lineTwoText;
    private ImageView statusImage;
    private ImageView underwayImage;
    private TaskEmptyHouseFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // The layout must be set before the findViewById calls below, because the header views
        // only exist once it is inflated.
        setMainLayout(R.layout.activity_task_supervision_underway);
        showTitleUnderLine(true);

        lineOneText = findViewById(R.id.tv_line_one);
        lineTwoText = findViewById(R.id.tv_line_two);
        statusImage = findViewById(R.id.iv_status);
        underwayImage = findViewById(R.id.iv_underway);

        lineOneText.setText(ResourceUtils2.getString(R.string.task_underway));
        // The progress line is formatted with the fixed arguments 5 and 2, not with values from
        // the intent or a request.
        lineTwoText.setText(ResourceUtils2.getFormattedString(R.string.finished_todo_task, 5, 2));

        underwayImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_underway));
        underwayImage.setVisibility(View.VISIBLE);
        // Only one of the two icons is meant to show here, so the status icon is hidden while the
        // underway icon is made visible.
        statusImage.setVisibility(View.GONE);

        listFragment = new TaskEmptyHouseFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_list, listFragment)
                .commitAllowingStateLoss();
    }
}
