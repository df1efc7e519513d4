package com.aldevia.device_manage.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A view holder that keeps the binding of its row. */
public class BaseDataBoundViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BaseDataBoundViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
