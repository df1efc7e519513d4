/*
 * Builds a list of payment subjects where each row can be checked, expanded to type a price or
 * pick a monthly preset, and counted in a running total. Per-row display state lives in
 * ChoseModel.DataBean objects owned by the caller: the check image, whether the row is expanded,
 * the saved text and the month list. The adapter keeps its own priceList of PriceEntity at
 * matching indexes, holding each row's checked flag and current price. Checking and expanding are
 * reported through PaymentActionListener; here the adapter only reads isSelectImage and isShow.
 * Whenever a price or a check changes, the sum of checked prices is posted to the handler as
 * two-decimal text in a message with what 0.
 */
package app.payment.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.staff.bean.payment.PreModel;
import com.galnodor.staff.bean.payment.PriceEntity;
import com.galnodor.staff.bean.payment.QueryDetailsModel;

import app.filter.DecimalInputFilter;
import app.util.StringUtils2;
import v2.ClickTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    /**
     * Holds one entry per DataBean at the same index, created in the constructor unchecked with
     * price "0.00". The index loops below rely on dataList never growing beyond this list.
     */
    public List<PriceEntity> priceList = new ArrayList<>();
    private Context context;
    private PaymentActionListener listener;
    private List<ChoseModel.DataBean> dataList;
    private QueryDetailsModel queryDetails;
    private List<PreModel> preList;
    /**
     * Shared by all rows and replaced on every expanded bind, so it points to the month adapter of
     * whichever row was bound last. The click handlers below therefore try the per-row adapter
     * saved on the DataBean first.
     */
    PreModelAdapter monthAdapter;
    private Handler handler;
    public PaymentAdapter(Context context, PaymentActionListener listener, List<ChoseModel.DataBean> data, QueryDetailsModel queryDetails, List<PreModel> list, Handler handler) {
        this.context = context;
        this.listener = listener;
        this.dataList = data;
        this.queryDetails = queryDetails;
        this.preList = list;
        this.handler = handler;
        // data must be non-null here, even though getItemCount accepts null.
        for (int i = 0; i < data.size(); i++) {
            PriceEntity bean = new PriceEntity();
            bean.setSubjectName(data.get(i).getActType());
            bean.setB(false);
            bean.setPrice("0.00");
            priceList.add(bean);
        }

    }


    /**
     * Builds a DecimalFormat pattern with scale zeros after the point. For scale 2 the pattern is
     * "0.00", so 12.5 becomes "12.50" and 3 becomes "3.00". A negative scale throws.
     */
    private String formatPrice(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            return decimalFormat.format(v);
        } else {
            String s = "0.";
            for (int i = 0; i < scale; i++) {
                s = s + "0";
            }
            DecimalFormat decimalFormat = new DecimalFormat(s);
            return decimalFormat.format(v);
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public List<PriceEntity> getList() {
        return priceList;
    }

    /**
     * Returns true as soon as any row is checked in priceList, and false for an empty list.
     */
    public boolean hasCheckedItem() {
        for (int i = 0; i < dataList.size(); i++) {
            if (priceList.get(i).isB()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails when a checked row's price parses to zero, for example a checked row left at "0.00".
     * Unchecked rows are ignored whatever their price, and an empty list passes. A price text that
     * does not parse throws NumberFormatException.
     */
    public boolean hasValidPrices() {
        for (int i = 0; i < dataList.size(); i++) {
            if (priceList.get(i).isB() && Double.parseDouble(priceList.get(i).getPrice()) == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, final int position) {
        // Detaches the watcher from this holder's previous bind before clearing the field.
        if (holder.priceWatcher != null) {
            holder.priceEdit.removeTextChangedListener(holder.priceWatcher);
        }
        // Without that removal, clearing the field would reach the previous position's watcher,
        // which would store "0.00" as that row's price.
        holder.priceEdit.setText("");
        // Edits the existing params object in place, so the row wraps its content whether or not
        // it is expanded.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.titleText.setText("预收科目：" + dataList.get(position).getActType());
        // The check image follows DataBean.isSelectImage, not priceList's flag, and the two are
        // updated by different code.
        if (dataList.get(position).isSelectImage()) {
            holder.blackCheckImage.setImageResource(R.drawable.sel_check);

        } else {
            holder.blackCheckImage.setImageResource(R.drawable.sel_nor);
        }
        holder.blackCheckImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Unchecking calls onExpandToggled with true, and checking calls onItemSelected
                // with true. priceList's flag flips here at once, while isSelectImage changes only
                // if the listener updates the model.
                if (dataList.get(position).isSelectImage()) {
                    listener.onExpandToggled(position, true);
                    priceList.get(position).setB(false);
                } else {
                    listener.onItemSelected(dataList.get(position), position, true);
                    priceList.get(position).setB(true);
                }
                // Reconciles the stored price in three cases. If StringUtils2 treats the field as
                // empty and the stored price is zero, the price becomes "0.00". A positive stored
                // price, such as a month preset of "300", is kept. Otherwise the typed text, for
                // example "45.5", is taken.
                if (StringUtils2.isEmptyOrBrackets(holder.priceEdit.getText().toString().trim()) &&
                        Double.parseDouble(priceList.get(position).getPrice()) == 0) {
                    priceList.get(position).setPrice("0.00");
                } else {
                    if (Double.parseDouble(priceList.get(position).getPrice()) > 0) {
                        priceList.get(position).setPrice(priceList.get(position).getPrice());
                    } else {

                        priceList.get(position).setPrice(holder.priceEdit.getText().toString().trim());
                    }
                }
                Log.i("PaymentAdapter", holder.priceEdit.getText().toString().trim() + "======点击checkbox==" + priceList.get(position).getPrice() + "======" + getCheckedTotal());
                // Posts the recomputed total of checked rows, formatted to two decimal places, as
                // the message's obj.
                handler.sendMessage(handler.obtainMessage(0, formatPrice(getCheckedTotal(), 2)));
            }
        });
        holder.rightLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                // The arrow area closes an open row through onExpandToggled with false, or asks to
                // open a closed one through onItemSelected with false. The visibility itself
                // changes only on the next bind, from isShow.
                if (holder.selectContainer.getVisibility() == View.VISIBLE) {
                    listener.onExpandToggled(position, false);
                } else {
                    listener.onItemSelected(dataList.get(position), position, false);
                }
            }
        });

        final TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strPrice = s.toString();
                // The listener gets the raw text before any substitution is made for the stored
                // price.
                listener.onPriceInput(position, strPrice);
                // Only selected rows post a new total. An empty field counts as "0.00" in every
                // row. Unselected rows store the text without posting.
                priceList.get(position).setPrice(StringUtils2.isEmptyOrBrackets(strPrice) ? "0.00" : strPrice);
                if (dataList.get(position).isSelectImage()) {
                    handler.sendMessage(handler.obtainMessage(0, formatPrice(getCheckedTotal(), 2)));
                }
            }

        };
        Log.i("PaymentAdapter", position + "，item是否展示" + dataList.get(position).isShow());
        ArrayList<PreModel> list = null;
        // An expanded row restores its saved text while the watcher is detached, so restoring it
        // does not count as new input.
        if (dataList.get(position).isShow()) {
            holder.selectContainer.setVisibility(View.VISIBLE);
            holder.checkImage.setImageResource(R.mipmap.ic_arrowdown);
            if (!TextUtils.isEmpty(dataList.get(position).getEditStr())) {
                holder.priceEdit.setText(dataList.get(position).getEditStr());
            } else {
                holder.priceEdit.setText("");
            }
            // The month strip appears only when the one-month price is positive. Otherwise the
            // label and the nested list are hidden, and list stays null.
            if (dataList.get(position).getOneMonthPrice() > 0) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.childRecycler.setVisibility(View.VISIBLE);
                String singleMonthLabel = "单月" + dataList.get(position).getActType();
                holder.nameText.setText(singleMonthLabel + dataList.get(position).getOneMonthPrice() + "元");
                Log.i("PaymentAdapter", position + "=item====" + dataList.get(position).getEditStr());
                list = dataList.get(position).getMonthList();
                // A new month adapter is created on every bind of an expanded row. It is also
                // stored on the DataBean, where the click handlers below look for it first.
                monthAdapter = new PreModelAdapter(context, dataList.get(position).getMonthList());
                dataList.get(position).setChildAdapter(monthAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.childRecycler.setLayoutManager(manager);
                holder.childRecycler.setAdapter(monthAdapter);
                final ArrayList<PreModel> finalList = list;
                monthAdapter.setSelectListener(new PreModelAdapter.PreModelSelectListener() {
                    @Override
                    public void onSelected(int monthPosition, PreModel monthModel) {
                        // Clearing focus first fires the focus listener, which detaches the
                        // watcher. The setText below therefore does not overwrite the preset with
                        // "0.00".
                        holder.priceEdit.clearFocus();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(holder.priceEdit.getWindowToken(), 0);
                        holder.priceEdit.setText("");
                        // The preset's unit price replaces the stored price, so picking a preset
                        // with unit price "200" stores "200". It counts toward the posted total
                        // only if the row is checked in priceList.
                        priceList.get(position).setPrice(monthModel.getUnitPrice());
                        listener.onPriceInput(position, "");
                        handler.sendMessage(handler.obtainMessage(0, formatPrice(getCheckedTotal(), 2)));
                        // Single choice: only monthPosition stays selected in this row's month list.
                        if (finalList != null && finalList.size() > 0) {
                            for (int i = 0; i < finalList.size(); i++) {
                                if (i == monthPosition) {
                                    finalList.get(i).setB(true);
                                } else {
                                    finalList.get(i).setB(false);
                                }
                            }
                            if (dataList.get(position).getChildAdapter() != null) {
                                dataList.get(position).getChildAdapter().notifyDataSetChanged();
                            } else {
                                monthAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            } else {
                holder.nameText.setVisibility(View.GONE);
                holder.childRecycler.setVisibility(View.GONE);
            }

        } else {
            holder.selectContainer.setVisibility(View.GONE);
            holder.checkImage.setImageResource(R.mipmap.ic_arrowtop);
        }

        // Null when the row is collapsed or has no month price; in that case gaining focus clears
        // nothing.
        final ArrayList<PreModel> monthList = list;
        holder.priceWatcher = priceWatcher;
        // the watcher is only attached while the price field has focus
        holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    // Focusing the field cancels any chosen month preset, so a typed price and a
                    // selected preset never coexist in this row.
                    if (monthAdapter != null && monthList != null && monthList.size() > 0) {
                        for (int i = 0; i < monthList.size(); i++) {
                            monthList.get(i).setB(false);
                        }
                        if (dataList.get(position).getChildAdapter() != null) {
                            dataList.get(position).getChildAdapter().notifyDataSetChanged();
                        } else {
                            monthAdapter.notifyDataSetChanged();
                        }
                    }
                    holder.priceEdit.addTextChangedListener(priceWatcher);
                } else {
                    holder.priceEdit.removeTextChangedListener(priceWatcher);
                }
            }
        });
        // A recycled view that already holds focus gets no new focus event, so the watcher is
        // attached here directly.
        if (holder.priceEdit.hasFocus()) {
            holder.priceEdit.addTextChangedListener(priceWatcher);
        }


    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.rv_item, parent, false);
        PaymentViewHolder viewHolder = new PaymentViewHolder(root);
        return viewHolder;
    }

    /**
     * Sums the prices of rows checked in priceList. With checked prices "100.00" and "45.5" and an
     * unchecked "20", the total is 145.5. A price that does not parse throws
     * NumberFormatException.
     */
    public double getCheckedTotal() {
        double total = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (priceList.get(i).isB()) {
                total += Double.parseDouble("" + priceList.get(i).getPrice());
            }
        }
        return total;
    }

    /**
     * An inner class tied to this adapter instance. priceWatcher keeps the watcher from the last
     * bind, so the next bind can remove it before reusing the field.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkImage;
        private ImageView blackCheckImage;
        private LinearLayout rightLine;
        private LinearLayout selectContainer;
        public TextView titleText;
        public TextView nameText;
        private EditText priceEdit;
        private TextWatcher priceWatcher;
        public RecyclerView childRecycler;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            checkImage = (ImageView) itemView.findViewById(R.id.img);
            blackCheckImage = (ImageView) itemView.findViewById(R.id.img_black);
            rightLine = (LinearLayout) itemView.findViewById(R.id.right_line);
            selectContainer = (LinearLayout) itemView.findViewById(R.id.ll_select_create_a);
            nameText = (TextView) itemView.findViewById(butterknife.R.id.text);
            titleText = (TextView) itemView.findViewById(com.galnodor.http.R.id.tv_title);
            childRecycler = (RecyclerView) itemView.findViewById(R.id.rv);
            priceEdit = (EditText) itemView.findViewById(R.id.price);
            // Uses a numeric keyboard that allows a decimal point, and input also passes through
            // DecimalInputFilter.
            priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            priceEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        }
    }

    /**
     * Called on row taps and price edits. The adapter never changes isSelectImage or isShow
     * itself, so a new check or expansion state shows only after the implementer updates the model
     * and refreshes the list.
     */
    public interface PaymentActionListener {
        void onItemSelected(ChoseModel.DataBean model, int position, boolean isCheck);

        void onExpandToggled(int position, boolean isCheck);

        void onPriceInput(int position, String price);
    }
}
