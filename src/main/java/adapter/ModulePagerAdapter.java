/*
 * Splits the entries into pages of nine, and each page is a WorkCommonFragment holding its own
 * slice. setItems must run before the pager asks for pages, because getItem copies the list.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvira.easyui.recycler.viewpager.FragmentCachePagerAdapter;
import com.galnodor.common.widget.entity.KeyValueEntity;

import app.workdialog.WorkCommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块选择框 viewpager adapter
 *
 */
public class ModulePagerAdapter extends FragmentCachePagerAdapter {

    private List<KeyValueEntity> items;

    public ModulePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public void setItems(List<KeyValueEntity> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null, empty or up to nine entries still give one page. For example, 20 entries give 20 /
        // 9 = 2, plus 1 for the remainder of 2, so 3 pages.
        if (items == null || items.size() == 0 || items.size() <= 9) {
            return 1;
        } else {
            // "共？页，每页9个"
            return (items.size() / 9) + (items.size() % 9 == 0 ? 0 : 1);
        }
    }

    @Override
    public Fragment getItem(int index) {
        List<KeyValueEntity> item = new ArrayList<>(items);
        if (item.size() > 9) {
            // Drops the nine leading entries once per page index. For 20 entries and index 2, the
            // copy goes from 20 to 11 to 2 entries.
            while (index > 0) {
                item.subList(0, 9).clear();
                index--;
            }
        }

        // Trims the list to its first nine entries, so page 0 of 20 keeps entries 0 to 8.
        if (item.size() > 9) {
            item.subList(9, item.size()).clear();
        }
        WorkCommonDialog.WorkCommonFragment workCommonFragment = new WorkCommonDialog.WorkCommonFragment();
        workCommonFragment.setItems(item);
        return workCommonFragment;
    }
}
