/*
 * Builds a fee screen with two modes chosen by tabs: a time mode with a one-row grid of period
 * options and a month picker, and an amount mode with a decimal-only input whose text is mirrored
 * into amountText. onCreateView first fills feeOptions through initData, then finds and wires
 * every view and the date picker, and only at the end hands feeOptions to the grid through
 * setupRecycler. The create-code button opens CreateQrcodeActivity with only an objectType extra,
 * whichever mode is active. The date picker is reset in onDestroy.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import app.filter.DateSelectorView;
import app.filter.DecimalInputFilter;

import checkable.CheckableText;

import v2.ClickTracker;

import ui.advancepay.LabelAdapter;

import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.CreateQrcodeActivity;
import com.galnodor.staff.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PropertyServiceFeeFragment extends BaseRequestFragment {
    private TextView createTimeTab;
    private TextView createAmountTab;

    private TextView amountText;
    private TextView customDateText;

    private RecyclerView feeRecyclerView;

    private LinearLayout amountLayout;
    private LinearLayout dateLayout;

    private Button createCodeButton;

    private AppCompatEditText amountInput;

    /**
     * One entry per period label with the first one checked; the same list is handed to
     * LabelAdapter.
     */
    private List<CheckableText> feeOptions = new ArrayList<>();
    /**
     * initData reassigns this for each option it builds, so afterwards it points at the last
     * option built.
     */
    private CheckableText selectedOption;

    private DateSelectorView datePicker;

    /**
     * Their count also sets the grid's column count.
     */
    private String[] periodLabels = new String[]{"3个月","6个月",
            "9个月", "12个月"};


    private void setupRecycler() {
        // The span count equals the label count, so with four labels all options sit in a single
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext().getApplicationContext(), periodLabels.length);
        feeRecyclerView.setLayoutManager(gridLayoutManager);

        LabelAdapter labelAdapter = new LabelAdapter(getContext().getApplicationContext(), feeOptions);
        feeRecyclerView.setAdapter(labelAdapter);
    }


    private void initData() {
        // Cleared first so that a repeated onCreateView does not add the options twice.
        feeOptions.clear();
        for (int i = 0; i < periodLabels.length; i++) {
            selectedOption = new CheckableText();
            selectedOption.setText(periodLabels[i]);
            // Only the first option, "3个月", starts checked.
            if (i == 0) {
                selectedOption.setChecked(true);
            }
            feeOptions.add(selectedOption);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root element are not applied.
        View view = inflater.inflate(R.layout.fragment_property_service_fee, null);
        initData();
        createTimeTab = view.findViewById(R.id.tv_time_create);
        createAmountTab = view.findViewById(R.id.tv_amount_create);

        amountText = view.findViewById(R.id.tv_amount);

        customDateText = view.findViewById(R.id.tv_custom_date);
        feeRecyclerView = view.findViewById(R.id.recyclerview);

        amountLayout = view.findViewById(R.id.ll_amount);
        createCodeButton = view.findViewById(R.id.btn_create_code);

        amountInput = view.findViewById(R.id.et_input_amount);

        dateLayout = view.findViewById(R.id.ll_select_date);

        // The screen starts with the time tab marked as selected.
        createTimeTab.setSelected(true);
        createTimeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                createTimeTab.setSelected(true);
                createAmountTab.setSelected(false);

                amountLayout.setVisibility(View.GONE);
                // Time mode shows a fixed amount rather than anything typed.
                amountText.setText("￥600.00");

                feeRecyclerView.setVisibility(View.VISIBLE);

                dateLayout.setVisibility(View.VISIBLE);
            }
        });
        createAmountTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                createAmountTab.setSelected(true);
                createTimeTab.setSelected(false);

                amountLayout.setVisibility(View.VISIBLE);

                // Copies what was already typed so the display matches the input right away when
                // switching back to amount mode.
                amountText.setText(amountInput.getText().toString());

                feeRecyclerView.setVisibility(View.GONE);
                dateLayout.setVisibility(View.GONE);

            }
        });

        createCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (getActivity() != null) {
                    // 打开二维码界面
                    Intent intent = new Intent(getActivity(), CreateQrcodeActivity.class);
                    intent.putExtra("objectType", "房产");
                    startActivity(intent);
                }
            }
        });

        // setFilters replaces any filters set in the layout, so DecimalInputFilter becomes the
        // only one on this field.
        InputFilter[] inputFilters = new InputFilter[1];//数字过滤器
        inputFilters[0] = new DecimalInputFilter();//金额过滤器
        amountInput.setFilters(inputFilters);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors each edit live into the displayed amount.
                amountText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // datePicker is assigned further down in this method, so it is normally set by the
                // time the row can be tapped.
                if (datePicker != null) {
                    datePicker.showPicker();
                }
            }
        });

        datePicker = new DateSelectorView(getActivity());


        // Calendar months start at 0, so this is January 1, 1900; the end of the range is 50 years
        // from now.
        Calendar start = Calendar.getInstance();//起始时间
        start.set(1900, 0, 1);
        Calendar end = Calendar.getInstance();//终止时间
        end.add(Calendar.YEAR, 50);

        // Only the first two flags are set, to match the year.month pattern passed with them.
        datePicker.initPicker(new boolean[]{true, true, false, false, false, false}, "yyyy.MM", ResourceUtils2.getString(R.string.select_end_time), start, end);

        String currentTime = DateUtils.formatNow("yyyy.MM");
        // Preselects the current month, in the same pattern.
        datePicker.setSelectedText(currentTime);

        datePicker.setOnDateSelectedListener(new DateSelectorView.OnDateSelectedListener2() {
            @Override
            public void onDateSelected(Date date, String dateStr) {

                String currentTime = DateUtils.formatNow("yyyy.MM");
                DateUtils.timeDifference("yyyy.MM", dateStr, "yyyy.MM", currentTime);

                // Shows the chosen month in the same year.month form.
                customDateText.setText(dateStr);
            }
        });

        setupRecycler();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (datePicker != null) {
            // Resets the picker created in onCreateView once the fragment is destroyed.
            datePicker.reset();
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // This fragment runs without a presenter.
        return null;
    }
}
