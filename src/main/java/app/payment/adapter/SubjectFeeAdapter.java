/*
 * Lists fee subjects from CallPaymentEntity.DataTwo, each with its name and amount. There is no
 * click handling or selection.
 */
package app.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.CallPaymentEntity;

import java.util.List;

public class SubjectFeeAdapter extends RecyclerView.Adapter<SubjectFeeAdapter.SubjectFeeHolder>{
    private Context context;
    private List<CallPaymentEntity.DataTwo> subjects;

    public SubjectFeeAdapter(Context context,List<CallPaymentEntity.DataTwo> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(SubjectFeeHolder holder, int position) {
        // Height is forced back to wrap content on every bind, overriding whatever the inflated
        // layout set.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.nameText.setText(subjects.get(position).getSubjectName());
        // The amount is appended after the ¥ sign as it stands, with no rounding or grouping; an
        // amount of 12.5 prints as ¥12.5.
        holder.priceText.setText("¥" + subjects.get(position).getFeeAmount());
    }

    @Override
    public SubjectFeeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rvn,parent,false);
        return new SubjectFeeHolder(v);
    }

    @Override
    public int getItemCount() {
        // subjects must be non-null, since size() is called without a check.
        return subjects.size();
    }

    public class SubjectFeeHolder extends RecyclerView.ViewHolder{
        private TextView nameText;
        private TextView priceText;
        public SubjectFeeHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.name);
            this.priceText = itemView.findViewById(R.id.price);
        }
    }
}
