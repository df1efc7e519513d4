/*
 * Shows prepayment options, each with a month count and a unit price; a selected option gets a
 * highlighted frame and a visible check icon. A tap reports the position and model to the
 * PreModelSelectListener. The highlight follows each model's isB flag at bind time, so a new
 * selection shows only after the flags change and the rows are rebound.
 */
package app.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PreModel;

import v2.ClickTracker;

import java.util.List;

public class PreModelAdapter extends RecyclerView.Adapter<PreModelAdapter.PreModelHolder>{
    private Context context;
    private List<PreModel> models;
    private int selectedIndex = -1;
    private PreModelSelectListener selectListener;

    public PreModelAdapter(Context context,List<PreModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public void onBindViewHolder(PreModelHolder holder, final int position) {
        // Each item is a quarter of the display width, so four fit across; on a display 1080
        // pixels wide each item is 270 pixels.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth(); // deprecated
        params.width = width / 4;
        // getS() is shown with the months suffix appended, and the unit price is shown through
        // plain string concatenation, with no number formatting.
        holder.topText.setText(models.get(position).getS()+"个月");
        holder.bottomText.setText(""+models.get(position).getUnitPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The listener is called without a null check, so setSelectListener has to run
                // before any tap.
                selectListener.onSelected(position,models.get(position));
            }
        });
        if(models.get(position).isB()){
            holder.frame.setBackgroundResource(R.drawable.shape_corner2);
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.frame.setBackgroundResource(R.drawable.shape_corner);
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public PreModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rv,parent,false);
        return new PreModelHolder(v);
    }

    @Override
    public int getItemCount() {
        // models must not be null, as its size is read directly.
        return models.size();
    }

    public class PreModelHolder extends RecyclerView.ViewHolder{
        private FrameLayout frame;
        private ImageView checkIcon;
        private TextView topText;
        private TextView bottomText;
        public PreModelHolder(View itemView) {
            super(itemView);
            this.frame = itemView.findViewById(com.ralvira.easyui.R.id.line);
            this.checkIcon = itemView.findViewById(R.id.top);
            this.topText = itemView.findViewById(R.id.top_text);
            this.bottomText = itemView.findViewById(R.id.bootom_text);
        }
    }

    public interface PreModelSelectListener{
        void onSelected(int position,PreModel model);
    }

    public void setSelectListener(PreModelSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
