/*
 * Shows each offline download item's name and a status indicator in item_ledger_offline_download
 * rows. The integer status picks the indicator: 0 shows nothing, 1 shows a progress bar, 2 shows a
 * success icon, and 3 or 4 show a failure icon.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemLedgerOfflineDownloadBinding;
import com.aldevia.device_manage.ui.ledger.model.DownloadItem;

public class DownloadAdapter extends BaseQuickAdapter<DownloadItem, BaseDataBindingHolder<ItemLedgerOfflineDownloadBinding>> {

    public DownloadAdapter() {
        super(R.layout.item_ledger_offline_download);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLedgerOfflineDownloadBinding> holder, DownloadItem downloadItem) {
        ItemLedgerOfflineDownloadBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.tvDownloadName.setText(downloadItem.getItemName());

        // A status outside 0 to 4 matches no case, so the progress bar and icon keep whatever
        // state the recycled view last had.
        switch (downloadItem.getStatus()){
            case 0:
                binding.pbDownloadStatus.setVisibility(View.GONE);
                binding.ivStatus.setVisibility(View.GONE);
                break;
            case 1:
                binding.pbDownloadStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setVisibility(View.GONE);
                break;
            case 2:
                binding.pbDownloadStatus.setVisibility(View.GONE);
                binding.ivStatus.setVisibility(View.VISIBLE);
                // The image is set only in the cases that show the icon, because cases 0 and 1
                // hide it.
                binding.ivStatus.setImageResource(R.drawable.icon_down_success);
                break;
            case 3:
            case 4:
                binding.pbDownloadStatus.setVisibility(View.GONE);
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.icon_down_failed);
                break;
        }
    }
}
