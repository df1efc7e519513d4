/*
 * Renders a flat list of task nodes as three row kinds: Standard check items, ShowMore group
 * headers that expand into a nested instance of this same adapter over the group's standards, and
 * guide text rows for every other node. Each check item row is redrawn from its Standard's
 * TaskCheckResult. When editing is allowed, the row forwards button and photo taps to the
 * item-child listener along with parentPosition, and its input field commits values when it loses
 * focus. A commit goes through setInputNormal, setInputAbnormal or setInputClear. Each of these
 * puts a new TaskCheckResult on the Standard, rebinds that row and posts an EventBus event.
 * Expanded groups are tracked by the device ids in deviceids, and one hasChanged flag is shared by
 * all numeric fields of an adapter.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.event.DownloadTaskImageEvent;
import com.aldevia.device_manage.event.InputValueAbnormalEvent;
import com.aldevia.device_manage.event.InputValueClearEvent;
import com.aldevia.device_manage.event.InputValueNormalEvent;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.GuideCheckedItem;
import com.aldevia.device_manage.ui.knowledge.model.ShowMore;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskCheckResult;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import v2.ClickTracker;

/**
 * The adapter is raw and works on RecyclerView.ViewHolder. onCreateViewHolder and getItemViewType
 * use the same numbers (1, 2, 3) to pick the holder class, so the two must change together.
 */
public class TaskDetailShowAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor is held by reference, not copied. setList and
     * notifyDataSetChangedOne change it in place, so the caller's list changes with them. It may
     * only hold Standard, ShowMore or GuideCheckedItem nodes, because any other node is cast to
     * GuideCheckedItem when bound.
     */
    private List<BaseNode> taskDetailShows;
    /**
     * Holds the device ids of the ShowMore groups that are currently expanded. The header click
     * handler adds and removes ids on this same list object, so the caller sees the change.
     */
    private List<String> deviceids;
    private Context context;
    /**
     * isCanedit shows the edit controls on check rows. isfinish only matters together with it: it
     * swaps the controls for a state label once a result exists, and it hides the add-photo
     * button.
     */
    private boolean isCanedit = false;
    private boolean isfinish = false;
    /**
     * Called from every child click handler without a null check, so it must be set before any
     * click on an editable row.
     */
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * Kept only so it can be passed on to the nested adapters that expanded groups create.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Passed as the third argument of every child click callback. Nested adapters are built with
     * the five-argument constructor, so callbacks from rows inside an expanded group always carry
     * 0.
     */
    private int parentPosition;

    /**
     * This constructor leaves parentPosition at its default of 0.
     */
    public TaskDetailShowAdapter(Context context, List<BaseNode> taskDetailShows, boolean isCanedit, boolean isfinish, ArrayList<String> deviceids) {
        this.deviceids = deviceids;
        this.context = context;
        this.taskDetailShows = taskDetailShows;
        this.isCanedit = isCanedit;
        this.isfinish = isfinish;
    }

    public TaskDetailShowAdapter(Context context, List<BaseNode> taskDetailShows, boolean isCanedit, boolean isfinish, ArrayList<String> deviceids, int parentPosition) {
        this.deviceids = deviceids;
        this.context = context;
        this.taskDetailShows = taskDetailShows;
        this.isCanedit = isCanedit;
        this.isfinish = isfinish;
        this.parentPosition = parentPosition;
    }


    private LayoutInflater layoutInflater;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return null == taskDetailShows ? 0 : taskDetailShows.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseNode taskDetailShow = taskDetailShows.get(position);
        if (taskDetailShow instanceof Standard) {
            return 1;
        } else if (taskDetailShow instanceof ShowMore) {
            return 2;
        } else return 3;
    }

    /**
     * Swaps in the first top-level Standard whose task_info_id equals that of the given one,
     * keeping its index. Standards inside ShowMore groups live in their own lists and are not
     * searched. A row whose id is null throws here. The whole list is refreshed even when no row
     * matched.
     */
    public void notifyDataSetChangedOne(Standard standard) {
        for (int i = 0; i < taskDetailShows.size(); i++) {
            if (taskDetailShows.get(i) instanceof Standard && ((Standard) taskDetailShows.get(i)).getTask_info_id().equals(standard.getTask_info_id())) {
                taskDetailShows.remove(i);
                taskDetailShows.add(i, standard);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row kind is chosen by the holder's class, which onCreateViewHolder picked from
        // getItemViewType.
        if (holder instanceof DetailHolder) {
            Standard standard = (Standard) taskDetailShows.get(position);
            DetailHolder detailHolder = (DetailHolder) holder;
            detailHolder.nameTV.setText(standard.getName());
            // The photo marker appears only when both is_upload_image and must_upload_image are 1.
            // If only one of them is 1, the marker is hidden.
            if (standard.getIs_upload_image() == 1 && standard.getMust_upload_image() == 1) {
                detailHolder.phontIMV.setVisibility(View.VISIBLE);
            } else detailHolder.phontIMV.setVisibility(View.GONE);
            // The last row hides its divider. Every other row shows one.
            if (position == getItemCount() - 1) {
                detailHolder.devider.setVisibility(View.GONE);
            } else detailHolder.devider.setVisibility(View.VISIBLE);
            if (isCanedit) {
                // moreIMV is made visible first so a recycled view starts from a known state. The
                // finished-task branch below may hide it again.
                detailHolder.moreIMV.setVisibility(View.VISIBLE);
                if (isfinish) {
                    // In a finished task, any existing result replaces the handle controls and the
                    // more button with a label. A check_result of 1 reads as normal in yellow, and
                    // every other value reads as abnormal in red. Without a result, the controls
                    // stay.
                    if (standard.getTask_check_result() != null) {
                        detailHolder.constraintLayout1.setVisibility(View.GONE);
                        detailHolder.stateTV.setVisibility(View.VISIBLE);
                        detailHolder.moreIMV.setVisibility(View.GONE);
                        Drawable drawable;
                        if (standard.getTask_check_result().getCheck_result() == 1) {
                            detailHolder.stateTV.setText("正常");
                            detailHolder.stateTV.setTextColor(context.getResources().getColor(R.color.yellow_700));
                            drawable = context.getResources().getDrawable(R.drawable.bg_rectangle_yellow_radius_2);
                        } else {
                            detailHolder.stateTV.setText("异常");
                            detailHolder.stateTV.setTextColor(context.getResources().getColor(R.color.red_700));
                            drawable = context.getResources().getDrawable(R.drawable.bg_rectangle_red_radius_2);
                        }
                        detailHolder.stateTV.setBackground(drawable);
                    } else {
                        detailHolder.constraintLayout1.setVisibility(View.VISIBLE);
                        detailHolder.stateTV.setVisibility(View.GONE);
                    }
                    detailHolder.addIMV.setVisibility(View.GONE);
                }
                // Each handler below captures the Standard bound in this pass, and a rebind
                // replaces the handler. The listener tells the actions apart by the view it
                // receives. chooseIMV1 to chooseIMV3 and addIMV use the same ids as the photo
                // slots and the add button that showImageList looks up.
                detailHolder.constraintLayout.setVisibility(View.VISIBLE);
                detailHolder.addIMV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).addIMV, parentPosition);
                    }
                });
                detailHolder.moreIMV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).moreIMV, parentPosition);
                    }
                });
                detailHolder.abnormalTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).abnormalTV, parentPosition);
                    }
                });
                detailHolder.normalTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).normalTV, parentPosition);
                    }
                });

                detailHolder.chooseIMV1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).chooseIMV1, parentPosition);
                    }
                });
                detailHolder.chooseIMV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).chooseIMV2, parentPosition);
                    }
                });
                detailHolder.chooseIMV3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        onItemChildClickListener.onItemChildClick(standard, ((DetailHolder) holder).chooseIMV3, parentPosition);
                    }
                });


                /**
                 * 数据填充
                 */
                String reason = "";
                // Without a result these defaults apply: empty reason, remark and value, and
                // result 0. The fault reason is the name of the first FaultData in the list.
                String remark = "";
                int result = 0;
                String value = "";
                TaskCheckResult task_check_result = standard.getTask_check_result();
                if (task_check_result != null) {
                    reason = task_check_result.getFault_reason() == null || task_check_result.getFault_reason().size() == 0 ? "" : ((FaultData) task_check_result.getFault_reason().get(0)).getName();
                    remark = TextUtils.isEmpty(task_check_result.getFault_remark()) ? "" : task_check_result.getFault_remark();
                    result = task_check_result.getCheck_result();
                    value = TextUtils.isEmpty(task_check_result.getResult_value()) ? "" : task_check_result.getResult_value();
                }
                // value_type 1 means a normal/abnormal choice made with two buttons. Every other
                // type uses the input field instead.
                if (standard.getValue_type() != 1) {
                    detailHolder.abnormalTV.setVisibility(View.GONE);
                    detailHolder.normalTV.setVisibility(View.GONE);
                    detailHolder.inputET.setVisibility(View.VISIBLE);
                } else {
                    detailHolder.abnormalTV.setVisibility(View.VISIBLE);
                    detailHolder.normalTV.setVisibility(View.VISIBLE);
                    detailHolder.inputET.setVisibility(View.GONE);
                }

                // The fault reason is shown only for an abnormal result (2) that has a non-empty
                // reason.
                if (result == 2 && !TextUtils.isEmpty(reason)) {
                    detailHolder.reasonTV.setVisibility(View.VISIBLE);
                } else
                    detailHolder.reasonTV.setVisibility(View.GONE);
                if (TextUtils.isEmpty(remark)) {
                    detailHolder.remarkTV.setVisibility(View.GONE);
                } else {
                    detailHolder.remarkTV.setVisibility(View.VISIBLE);
                    detailHolder.remarkTV.setText(remark);
                }
                // An uploadStatus of 1 locks the row: the more button and the input are disabled,
                // the field is not focusable, and showImageList hides the add-photo button.
                boolean isUploading = standard.getUploadStatus() == 1;
                detailHolder.reasonTV.setText(reason);
                // The old length filter is dropped before setText because filters also apply to
                // setText. Without this, a 16-character text value shown in a field that last held
                // a numeric row would be cut to 8. initEditText sets the right filter afterwards.
                detailHolder.inputET.setFilters(new InputFilter[]{});
                // setText runs before initEditText, so any watcher left from an earlier bind still
                // fires. It only sets hasChanged while the field has focus.
                detailHolder.inputET.setText(value);
                detailHolder.abnormalTV.setSelected(result == 2);
                detailHolder.normalTV.setSelected(result == 1);
                detailHolder.moreIMV.setEnabled(!isUploading);
                detailHolder.inputET.setEnabled(!isUploading);

                showImageList(detailHolder.imvLin, standard, position);
                initEditText(holder, standard);
                detailHolder.inputET.setFocusable(!isUploading);

                // A Standard marked done gets the grey input style and shows neither tip.
                if (standard.isHaveDone()) {
                    detailHolder.inputET.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_grey_radius_2));
                    detailHolder.inputET.setHintTextColor(ContextCompat.getColor(context, R.color.grey_666));
                    detailHolder.mustEditTips.setVisibility(View.GONE);
                    detailHolder.selectResultTips.setVisibility(View.GONE);
                } else {
                    if (standard.getValue_type() == 1) {
                        detailHolder.mustEditTips.setVisibility(View.GONE);
                        detailHolder.inputET.setVisibility(View.GONE);
                        // The select-result tip shows unless check_result is exactly 1 or 2. For
                        // example, a result reset to 0 by setInputClear brings the tip back.
                        if (standard.getTask_check_result() == null || (!(standard.getTask_check_result().getCheck_result() == 1) && !(standard.getTask_check_result().getCheck_result() == 2))) {
                            detailHolder.selectResultTips.setVisibility(View.VISIBLE);
                        } else {
                            detailHolder.selectResultTips.setVisibility(View.GONE);
                        }
                    } else {
                        detailHolder.selectResultTips.setVisibility(View.GONE);
                        // The text checked here is the stored result_value that setText just
                        // placed in the field. An empty field keeps the red hint and shows no tip.
                        if (TextUtils.isEmpty(detailHolder.inputET.getText())) {
                            detailHolder.inputET.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_f6f4f6_radius_2));
                            detailHolder.inputET.setHintTextColor(ContextCompat.getColor(context, R.color.color_d91d00));
                            detailHolder.mustEditTips.setVisibility(View.GONE);
                        } else {
                            detailHolder.inputET.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_grey_radius_2));
                            detailHolder.inputET.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));


                            detailHolder.mustEditTips.setVisibility(View.GONE);
                            // Type 3 has no range check, so only the photo rule in setNormalTips
                            // applies. A type other than 2 or 3 leaves the tip hidden here.
                            if (standard.getValue_type() == 3) {
                                setNormalTips(holder, standard);
                            } else {
                                // Example for type 2: the text "12.5" parses to 12.5, and
                                // Standard.isAbnormal picks which tip rule applies. If the text
                                // does not parse, a toast appears and binding ends here, so the
                                // tip click handler below is not set in this pass.
                                Editable text = detailHolder.inputET.getText();
                                if (standard.getValue_type() == 2) {
                                    double v;
                                    try {
                                        v = Double.parseDouble(text.toString());
                                    } catch (Exception e) {
                                        ToastUtils2.showLongToast("请输入正确的数字");
                                        return;
                                    }
                                    if (standard.isAbnormal(v)) {
                                        setAbnormalTips(holder, standard);
                                    } else
                                        setNormalTips(holder, standard);
                                }
                            }
                            // Tapping the tip commits the current text again: a type-2 value is
                            // parsed and judged against the range, and every other type is
                            // committed as normal. It uses the position captured at bind time, not
                            // the holder's current position.
                            detailHolder.mustEditTips.setOnClickListener(view -> {
                                ClickTracker.onClick(view);
                                Editable text = detailHolder.inputET.getText();
                                if (standard.getValue_type() == 2) {
                                    double v;
                                    try {
                                        v = Double.parseDouble(text.toString());
                                    } catch (Exception e) {
                                        ToastUtils2.showLongToast("请输入正确的数字");
                                        return;
                                    }
                                    if (standard.isAbnormal(v)) {
                                        setInputAbnormal(standard, text.toString(), position);
                                    } else
                                        setInputNormal(standard, text.toString(), position);
                                } else setInputNormal(standard, text.toString(), position);
                            });
                        }
                    }
                }
            } else {
                // A read-only row hides the whole result area and the more button.
                detailHolder.constraintLayout.setVisibility(View.GONE);
                detailHolder.moreIMV.setVisibility(View.GONE);
            }
        } else if (holder instanceof ShowMoreHolder) {
            final ShowMore showMore = (ShowMore) taskDetailShows.get(position);

            ShowMoreHolder showMoreHolder = (ShowMoreHolder) holder;
            // A tap toggles this group's device id in the shared list and turns the arrow to
            // match. It then refreshes the whole adapter so the binding below shows or hides the
            // nested list.
            showMoreHolder.showmoreLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (deviceids.contains(showMore.getDeviceId())) {
                        deviceids.remove(showMore.getDeviceId());
                    } else deviceids.add(showMore.getDeviceId());
                    if (deviceids.contains(showMore.getDeviceId())) {
                        ((ShowMoreHolder) holder).arrowIMV.setRotation(90f);
                    } else ((ShowMoreHolder) holder).arrowIMV.setRotation(0f);
                    notifyDataSetChanged();
                }
            });

            // Each bind of an expanded group creates a new layout manager and a new nested adapter
            // over the group's own standards list. The nested adapter gets a fresh, empty
            // expanded-id list and the same edit flags and listeners.
            if (deviceids.contains(showMore.getDeviceId())) {
                showMoreHolder.arrowIMV.setRotation(90f);
                showMoreHolder.recyclerView.setVisibility(View.VISIBLE);
                showMoreHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                TaskDetailShowAdapter adapter = new TaskDetailShowAdapter(context, showMore.getStandards(), isCanedit, isfinish, new ArrayList<>());
                showMoreHolder.recyclerView.setAdapter(adapter);
                adapter.setOnItemChildClickListener(onItemChildClickListener);
                adapter.setOnItemClickListener(onItemClickListener);

            } else {
                showMoreHolder.arrowIMV.setRotation(0f);
                showMoreHolder.recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Only the content text is filled in. The title view stays as the layout defines it.
            GuideCheckedItem guideCheckedItem = (GuideCheckedItem) taskDetailShows.get(position);
            ((GuideHolder) holder).contentTV.setText(guideCheckedItem.getShowStr());
        }
    }

    /**
     * hasChanged is a single flag for the whole adapter, not one per row. A text change in the focused field sets it,
     * gaining focus clears it, and losing focus commits a number only while it is set, so leaving
     * an untouched numeric field sends no event.
     */
    boolean hasChanged = false;

    /**
     * Sets up the field by value_type. Type 2 is a signed decimal number limited to 8 characters,
     * committed on focus loss only after a change. Every other type is text limited to 16
     * characters, committed on every focus loss.
     */
    private void initEditText(@NonNull RecyclerView.ViewHolder holder, Standard standard) {
        EditText etInput = ((DetailHolder) holder).inputET;

        standard.getTask_check_result();

        int value_type = standard.getValue_type();
        if (value_type == 2) {
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            etInput.setHint("请输入数值");

            // This trimmed snapshot is taken before the listeners are set. At the end it decides
            // whether the value gets coloured.
            String value = etInput.getText().toString().trim();
            // On losing focus with hasChanged set, an empty field is cleared and a parsed number
            // is coloured and committed as normal or abnormal. A parse failure shows a toast and
            // returns before hasChanged is reset, but gaining focus resets it anyway. The position
            // is read from the holder when the event fires.
            etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    ClickTracker.onFocusChange(v, hasFocus);
                    if (!hasFocus) {
                        if (!hasChanged) return;
                        String value1 = etInput.getText().toString();
                        if (TextUtils.isEmpty(value1)) {
                            setInputClear(standard, holder.getAdapterPosition());
                            return;
                        } else {
                            double number;
                            try {
                                number = Double.parseDouble(value1);
                            } catch (Exception e) {
                                ToastUtils2.showLongToast("请输入正确的数字");
                                return;
                            }
                            if (standard.isAbnormal(number)) {
                                etInput.setTextColor(context.getResources().getColor(R.color.text_color_red));
                                setInputAbnormal(standard, value1, holder.getAdapterPosition());
                            } else {
                                etInput.setTextColor(context.getResources().getColor(R.color.main_text_color));
                                setInputNormal(standard, value1, holder.getAdapterPosition());
                            }
                        }
                        hasChanged = false;
                    } else hasChanged = false;
                }
            });
            // The watcher is stored as a view tag keyed by the field's id, so a recycled field
            // drops the previous bind's watcher instead of stacking them. The text branch below
            // does not remove it, so a watcher from an earlier numeric bind stays attached there.
            Object oldWatcher = etInput.getTag(R.id.itemtaskdetailinfo_et_input);
            if (oldWatcher instanceof TextWatcher) {
                etInput.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (etInput.hasFocus()) hasChanged = true;
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            etInput.addTextChangedListener(watcher);
            etInput.setTag(R.id.itemtaskdetailinfo_et_input, watcher);

            // The keyboard's Done action clears focus, and losing focus runs the commit logic in
            // the focus listener above.
            etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        etInput.clearFocus();
                        return true;
                    }
                    return false;
                }
            });

            // A stored value that does not parse shows a toast during binding and leaves the text
            // colour unchanged. Otherwise the colour follows isAbnormal: red for a value out of
            // range, the main text colour for one within it.
            if (value.equals("")) return;
            try {
                Double.parseDouble(etInput.getText().toString());
            } catch (Exception e) {
                ToastUtils2.showLongToast("请输入正确的数字");
                return;
            }
            boolean abnormal = !TextUtils.isEmpty(etInput.getText().toString()) && standard.isAbnormal(Double.parseDouble(etInput.getText().toString()));
            etInput.setTextColor(context.getResources().getColor(abnormal ? R.color.text_color_red : R.color.main_text_color));
        } else {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT);
            etInput.setHint("请输入文本");
            //限制16个字
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etInput.setTextColor(context.getResources().getColor(R.color.main_text_color));
            // Unlike the numeric branch, this listener does not check hasChanged. Leaving an
            // untouched text field still commits and posts an event: clear when it is empty,
            // normal otherwise.
            etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    ClickTracker.onFocusChange(v, hasFocus);
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            setInputClear(standard, holder.getAdapterPosition());
                        } else
                            setInputNormal(standard, etInput.getText().toString(), holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * A new TaskCheckResult replaces the old one, so any fault reason, remark or images on the
     * previous result are not carried over. The Standard is updated before notifyItemChanged so
     * the rebind shows result 2 and the value. The event then carries the Standard and the
     * position.
     */
    private void setInputAbnormal(Standard standard, String value, int adapterPosition) {
        TaskCheckResult checkResult = new TaskCheckResult();
        checkResult.setCheck_result(2);
        checkResult.setResult_value(value);
        standard.setTask_check_result(checkResult);
        notifyItemChanged(adapterPosition);
        EventBus.getDefault().post(new InputValueAbnormalEvent(standard, adapterPosition));
    }

    /**
     * Sets check_result 0 with no value. On the next bind this reads as no result chosen, so for a
     * choice-type row the select-result tip appears.
     */
    private void setInputClear(Standard standard, int adapterPosition) {
        TaskCheckResult checkResult;
        checkResult = new TaskCheckResult();
        checkResult.setCheck_result(0);
        standard.setTask_check_result(checkResult);
        notifyItemChanged(adapterPosition);
        EventBus.getDefault().post(new InputValueClearEvent(standard, adapterPosition));
    }

    /**
     * Same sequence as setInputAbnormal, but with check_result 1 and an InputValueNormalEvent.
     */
    private void setInputNormal(Standard standard, String value, int adapterPosition) {
        TaskCheckResult checkResult = new TaskCheckResult();
        checkResult.setCheck_result(1);
        checkResult.setResult_value(value);
        standard.setTask_check_result(checkResult);
        notifyItemChanged(adapterPosition);
        EventBus.getDefault().post(new InputValueNormalEvent(standard, adapterPosition));
    }

    /**
     * The tips are tried in this order: remark and photo, photo only, remark only, otherwise
     * hidden. A remark is needed when value_type is not 3, is_fault_remark is 1 and no remark
     * exists. A photo is needed when either upload flag is 1 and no image exists. Example:
     * is_fault_remark 1, is_upload_image 1, no remark and no image gives the combined tip.
     */
    private void setAbnormalTips(@NonNull RecyclerView.ViewHolder holder, Standard standard) {
        TextView mustEditTips = ((DetailHolder) holder).mustEditTips;
        //根据是否必填，判断是否需要添加备注
        if (standard.getValue_type() != 3 && standard.getIs_fault_remark() == 1 && (standard.getTask_check_result() == null || standard.getTask_check_result().getFault_remark() == null || TextUtils.isEmpty(standard.getTask_check_result().getFault_remark())) && (standard.getIs_upload_image() == 1 || standard.getMust_upload_image() == 1) && (standard.getTask_check_result() == null || standard.getTask_check_result().getImage() == null || standard.getTask_check_result().getImage().isEmpty()))
            setMustEditTips(holder, "请添加备注、照片");
        else if ((standard.getIs_upload_image() == 1 || standard.getMust_upload_image() == 1) && (standard.getTask_check_result() == null || standard.getTask_check_result().getImage() == null || standard.getTask_check_result().getImage().isEmpty())) {
            setMustEditTips(holder, "请添加照片");
        } else if (standard.getValue_type() != 3 && standard.getIs_fault_remark() == 1 && (standard.getTask_check_result() == null || standard.getTask_check_result().getFault_remark() == null || TextUtils.isEmpty(standard.getTask_check_result().getFault_remark()))) {
            setMustEditTips(holder, "请添加备注");
        } else
            mustEditTips.setVisibility(View.GONE);
    }

    /**
     * For a normal value only must_upload_image counts. is_upload_image alone asks for no photo.
     */
    private void setNormalTips(@NonNull RecyclerView.ViewHolder holder, Standard standard) {
        TextView mustEditTips = ((DetailHolder) holder).mustEditTips;
        if ((standard.getMust_upload_image() == 1 && (standard.getTask_check_result() == null || standard.getTask_check_result().getImage() == null || standard.getTask_check_result().getImage().isEmpty()))) {
            setMustEditTips(holder, "请添加照片");
        } else {
            mustEditTips.setVisibility(View.GONE);
        }

    }

    /**
     * The message is set as the hint, not the text, so it shows in the red hint colour on the
     * tinted background.
     */
    private void setMustEditTips(@NonNull RecyclerView.ViewHolder holder, String message) {
        TextView mustEditTips = ((DetailHolder) holder).mustEditTips;
        mustEditTips.setHint(message);
        mustEditTips.setVisibility(View.VISIBLE);
        mustEditTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_f6f4f6_radius_2));
        mustEditTips.setHintTextColor(ContextCompat.getColor(context, R.color.color_d91d00));
    }

    /**
     * @param linearLayout 图片预览列表
     * @param standard     检查标准
     */
    private void showImageList(LinearLayout linearLayout, Standard standard, int position) {
        // With no result or no images the strip is hidden and nothing else runs. All three slots
        // are hidden first, so a recycled row never shows a stale photo.
        TaskCheckResult checkResult = standard.getTask_check_result();
        if (checkResult != null && standard.getTask_check_result().getImage() != null && !standard.getTask_check_result().getImage().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);

        } else {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        List<TaskImage> images = standard.getTask_check_result().getImage();
        ImageView imageViewLast = linearLayout.findViewById(R.id.itemtaskdetailinfo_iv_add);
        ImageView imageView1 = linearLayout.findViewById(R.id.itemtaskdetailinfo_iv_photo_1);
        ImageView imageView2 = linearLayout.findViewById(R.id.itemtaskdetailinfo_iv_photo_2);
        ImageView imageView3 = linearLayout.findViewById(R.id.itemtaskdetailinfo_iv_photo_3);
        imageView3.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        imageView1.setVisibility(View.GONE);
        // A download event is posted for each image that has an id but no url. Every rebind posts
        // it again until a url is filled in.
        for (TaskImage image : images) {
            if (!TextUtils.isEmpty(image.getId()) && TextUtils.isEmpty(image.getUrl())) {
                EventBus.getDefault().post(new DownloadTaskImageEvent(standard, image.getId()));
            }
        }
        // The cases fall through on purpose: 3 images fill all three views, 2 fill the first two,
        // and 1 fills the first. More than three images shows the first three.
        switch (Math.min(images.size(), 3)) {
            case 3:
                imageView3.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(2).getLoadResource(), null, imageView3);
            case 2:
                imageView2.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(1).getLoadResource(), null, imageView2);
            case 1:
                imageView1.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(0).getLoadResource(), null, imageView1);
                break;
            default:
                break;
        }

        // In an editable, finished task the add button stays as onBindViewHolder left it, hidden.
        // Otherwise it shows while fewer than 3 images exist and the row is not uploading. For
        // example, 2 images with uploadStatus 0 show the button, and 3 images hide it.
        if (!isCanedit || !isfinish)
            imageViewLast.setVisibility(images.size() < 3 && standard.getUploadStatus() != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen by the same numbers that getItemViewType returns.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_taskdetailinfo, parent, false);
            return new DetailHolder(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_showmore_task, parent, false);
            return new ShowMoreHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_guide_task, parent, false);
            return new GuideHolder(inflate);
        }
    }


    /**
     * With no list yet, a new list is created and filled from the argument, and a null argument
     * leaves it empty. Otherwise the existing list, possibly the caller's, is cleared and
     * refilled, so the argument must be non-null and must be a different object.
     */
    public void setList(List<BaseNode> list) {
        if (taskDetailShows == null) {
            taskDetailShows = new ArrayList<>();
            if (list != null) taskDetailShows.addAll(list);
        } else {
            taskDetailShows.clear();
            taskDetailShows.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the bound Standard, the tapped child view and this adapter's parentPosition.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(Standard standard, View view, int parentPosition);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Standard standard, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the views of one check item row, looked up once when the holder is created.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private TextView nameTV;
        private TextView remarkTV;
        private LinearLayout imvLin;
        private ImageView chooseIMV1;
        private ImageView chooseIMV2;
        private ImageView chooseIMV3;
        private ImageView addIMV;
        private TextView reasonTV;
        private TextView normalTV;
        private TextView abnormalTV;
        private ImageView moreIMV;
        private ImageView phontIMV;
        private EditText inputET;
        private LinearLayout constraintLayout;
        private ConstraintLayout constraintLayout1;
        private TextView stateTV;
        private View devider;
        private TextView mustEditTips;
        private TextView selectResultTips;


        public DetailHolder(View root) {
            super(root);
            rootView = root;
            nameTV = rootView.findViewById(R.id.itemtaskdetailinfo_tv_name);
            remarkTV = rootView.findViewById(R.id.itemtaskdetailinfo_tv_remark);
            imvLin = rootView.findViewById(R.id.itemtaskdetailinfo_ll_image);
            reasonTV = rootView.findViewById(R.id.itemtaskdetailinfo_tv_reason);
            normalTV = rootView.findViewById(R.id.itemtaskdetailinfo_tv_normal);
            abnormalTV = rootView.findViewById(R.id.itemtaskdetailinfo_tv_abnormal);
            addIMV = rootView.findViewById(R.id.itemtaskdetailinfo_iv_add);
            chooseIMV1 = rootView.findViewById(R.id.itemtaskdetailinfo_iv_photo_1);
            chooseIMV2 = rootView.findViewById(R.id.itemtaskdetailinfo_iv_photo_2);
            chooseIMV3 = rootView.findViewById(R.id.itemtaskdetailinfo_iv_photo_3);
            moreIMV = rootView.findViewById(R.id.itemtaskdetailinfo_imv_more);
            phontIMV = rootView.findViewById(R.id.itemtaskdetailinfo_imv_phone);
            inputET = rootView.findViewById(R.id.itemtaskdetailinfo_et_input);
            constraintLayout = rootView.findViewById(R.id.itemtaskdetailinfo_lin_content);
            constraintLayout1 = rootView.findViewById(R.id.itemtaskdetailinfo_cl_handle);
            stateTV = rootView.findViewById(R.id.itemtaskdetailinfo_tv_state);
            devider = rootView.findViewById(R.id.itemtaskdetailinfo_v_divider);
            mustEditTips = rootView.findViewById(R.id.must_edit_tips);
            selectResultTips = rootView.findViewById(R.id.select_result_tips);

        }
    }

    /**
     * Caches the arrow, the nested list and the tappable header of a group row.
     */
    public class ShowMoreHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private RecyclerView recyclerView;
        private LinearLayout showmoreLin;
        private ImageView arrowIMV;

        public ShowMoreHolder(View root) {
            super(root);
            rootView = root;
            arrowIMV = rootView.findViewById(R.id.itemshowmoretask_iv_arrow);
            recyclerView = rootView.findViewById(R.id.itemshowmoretask_rv_task);
            showmoreLin = rootView.findViewById(R.id.itemshowmoretask_lin_showmore);
        }
    }

    /**
     * Caches the title and content views of a guide row.
     */
    public class GuideHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleTV;
        private TextView contentTV;

        public GuideHolder(View root) {
            super(root);
            rootView = root;
            titleTV = rootView.findViewById(R.id.guidetask_tv_title);
            contentTV = rootView.findViewById(R.id.guidetask_tv_content);
        }
    }
}
