/*
 * A list adapter whose rows are driven by controllers. setController picks a controller class, and
 * each new view holder creates its own instance through the class's no-argument constructor. The
 * controller supplies the layout, receives the inflated root, and fills it on each bind through
 * visit. Taps on the row or on the controller's optional left check view go to one listener, with
 * a flag telling which was tapped.
 */
package com.aldevia.device_manage.widgets.foldview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.widgets.foldview.controller.viewController.ContactViewController;
import com.aldevia.device_manage.widgets.foldview.entity.BaseContactEntity;

import java.util.ArrayList;
import java.util.List;

/** The rows of one level of the folding list; each row gets its own controller of the given kind. */
public class CustomContactViewAdapter<E extends BaseContactEntity>
        extends RecyclerView.Adapter<CustomContactViewAdapter.Holder> {

    public interface OnRowClickListener {
        void onRowClick(View view, int position, boolean leftCheck, BaseContactEntity entity);
    }

    private final Context context;
    private final List<E> items = new ArrayList<>();
    /**
     * Must be set before the list creates its first row.
     */
    private Class<? extends ContactViewController> controllerClass;
    private OnRowClickListener listener;

    public CustomContactViewAdapter(Context context) {
        this.context = context;
    }

    public void setController(Class<? extends ContactViewController> controllerClass) {
        this.controllerClass = controllerClass;
    }

    public void setOnRowClickListener(OnRowClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<? extends E> data) {
        items.clear();
        // The items are copied into this adapter's own list; a null list leaves it empty.
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public List<E> getItems() {
        // The live internal list; changes made through it need a notify call to show.
        return items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewController controller;
        try {
            // The class needs an accessible no-argument constructor; any reflection failure is
            // rethrown unchecked and stops row creation.
            controller = controllerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View view = LayoutInflater.from(context).inflate(controller.layout(), parent, false);
        controller.rootView(view);
        return new Holder(view, controller);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final E entity = items.get(position);
        holder.controller.visit(entity);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, so it follows later inserts and moves; it
            // is -1 if the row is being removed.
            if (listener != null) listener.onRowClick(v, holder.getAdapterPosition(), false, entity);
        });
        // The left check view is optional, and taps on it report leftCheck as true.
        View check = holder.controller.leftCheckView();
        if (check != null) {
            check.setOnClickListener(v -> {
                if (listener != null) listener.onRowClick(v, holder.getAdapterPosition(), true, entity);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ContactViewController controller;

        Holder(View itemView, ContactViewController controller) {
            super(itemView);
            this.controller = controller;
        }
    }
}
