/*
 * Shows a searchable project list as a popup below an anchor view. show builds the window and the
 * adapter; filter rebuilds the shared shown list from projects as the search text changes.
 * onProjectClick records the picked row's index in projects, closes the window and hands the
 * project to the selection listener. The popup callback hears when the window opens and, on every
 * close, the last recorded index.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;

import java.util.ArrayList;
import java.util.List;

import building.Region2;
import v2.ClickTracker;

/**
 * Project filter of the approve list, below its anchor like {@link EstateTypePopup}: a search box
 * over the projects' names and one row a project, led by "全部项目" (a project with an empty id,
 * which the screen reads as every project). The name shown on the anchor is highlighted.
 */
public class ProjectSelectPopup {

    public interface OnProjectSelectedListener {
        void onSelected(Region2 project);
    }

    public interface PopupCallback {
        void popupShow();

        void popupDismiss(int position);
    }

    private final Activity activity;
    private final View anchorView;
    /**
     * The full list to search. It is not changed here; rows are drawn from shown instead.
     */
    private final List<Region2> projects;
    private final String selectedName;
    private final PopupCallback popupListener;
    private final OnProjectSelectedListener selectionListener;
    /**
     * The rows on screen. The adapter reads this list directly, so it must be refilled before
     * notifyDataSetChanged.
     */
    private final List<Region2> shown = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * An index into projects, not into shown. It stays -1 until a pick and keeps the last pick
     * across later show calls on the same instance.
     */
    private int selectedPosition = -1;

    public ProjectSelectPopup(Activity activity, View anchorView, List<Region2> projects, String selectedName,
                              PopupCallback popupListener, OnProjectSelectedListener selectionListener) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.projects = projects;
        this.selectedName = selectedName;
        this.popupListener = popupListener;
        this.selectionListener = selectionListener;
    }

    /**
     * The "全部项目" row is added only for an empty key and always comes first. Matching is a plain
     * case-sensitive substring test. For example, key "花" over "花园" and "湖畔" shows only "花园", with
     * no all-projects row. Projects with a null name never appear.
     */
    private void filter(String key, RecyclerView.Adapter<?> adapter) {
        shown.clear();
        if (key.isEmpty()) {
            Region2 all = new Region2();
            all.setId("");
            all.setName("全部项目");
            shown.add(all);
        }
        for (Region2 p : projects) {
            if (p.getName() != null && p.getName().contains(key)) {
                shown.add(p);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onProjectClick(int position, View view) {
        ClickTracker.onClick(view);
        // Set before dismiss so the dismiss callback reports this pick. A row not found in
        // projects gives -1.
        selectedPosition = projects.indexOf(shown.get(position));
        Region2 project = shown.get(position);
        popupWindow.dismiss();
        selectionListener.onSelected(project);
    }

    public void show() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_project_select, null);
        RecyclerView list = popupView.findViewById(R.id.rvProjectList);
        EditText search = popupView.findViewById(R.id.etSearch);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_option, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView name = holder.itemView.findViewById(R.id.tvOption);
                name.setText(shown.get(position).getName());
                // Rows whose name equals the anchor's current text are drawn orange. Calling
                // getName().equals is safe here because filter admits only named rows.
                name.setTextColor(Color.parseColor(shown.get(position).getName().equals(selectedName) ? "#F39800" : "#333333"));
                // The position is read at tap time, since the bound position can be stale after
                // the list is refilled.
                holder.itemView.setOnClickListener(v -> onProjectClick(holder.getAdapterPosition(), v));
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        };
        list.setAdapter(adapter);
        // Fills the list once before any typing, so the popup opens with the all-projects row and
        // every named project.
        filter("", adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces shows the full list as if the box
                // were empty.
                filter(s.toString().trim(), adapter);
            }
        });
        // Clearing the text fires afterTextChanged, which restores the full list.
        popupView.findViewById(R.id.search_delete).setOnClickListener(v -> search.setText(""));

        int[] positions = new int[2];
        anchorView.getLocationOnScreen(positions);
        // The screen y of the anchor's bottom edge. The popup's top is placed there, at x 0,
        // across the full width.
        int anchorBottom = positions[1] + anchorView.getHeight();
        // Focusable, so the search box can take the keyboard; touches outside close the window.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every close, including when nothing was picked. The callback then gets the
        // previous index, or -1 if no pick has been made yet.
        popupWindow.setOnDismissListener(() -> popupListener.popupDismiss(selectedPosition));
        popupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, 0, anchorBottom);
        popupListener.popupShow();
    }
}
