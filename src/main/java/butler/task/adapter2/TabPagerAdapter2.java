/*
 * Supplies the fragments for a tabbed pager. The number of pages and their titles come from the
 * title list, and the first three positions map to a household list, a work-order record list and
 * an interview record list. Those three fragments are built on first request and cached in fields,
 * so repeated getItem calls return the same instance. Any position above two gets a new interview
 * record fragment with no arguments on each call.
 */
package butler.task.adapter2;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.customer.HouseholdFragment;
import app.customer.InterviewRecordFragment;
import app.customer.WorkOrderRecordListFragment;
import com.galnodor.moudule_butler_task.document.entity.ZhuhuModel;

import java.util.ArrayList;

public class TabPagerAdapter2 extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private Fragment detailFragment = null;
    private Fragment extraFragment = null;
    private Fragment recordFragment = null;
    private Fragment summaryFragment = null;
    private String recordId = "";
    private String summaryId = "";
    /**
     * Handed to the household page as its arguments, wrapped in a one-element list.
     */
    ArrayList<ZhuhuModel> zhuhuList = null;

    public TabPagerAdapter2(FragmentManager fm, ArrayList<String> titles, ArrayList<ZhuhuModel> zhuhuList,  String recordId,String summaryId) {
        super(fm);
        this.titles = titles;
        this.zhuhuList = zhuhuList;
        this.recordId = recordId;
        this.summaryId=summaryId;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles alone, so the title list decides how many positions
        // getItem is asked for.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (detailFragment == null) {
                detailFragment = new HouseholdFragment();
                Bundle dbundle = new Bundle();
                // 整个住户列表作为唯一元素放入
                ArrayList alllist = new ArrayList();
                alllist.add(zhuhuList);
                // Under "infolist" the fragment receives a list whose index 0 is the whole
                // household list; three models arrive as one element that holds all three.
                dbundle.putParcelableArrayList("infolist", alllist);
                detailFragment.setArguments(dbundle);
            }
            return detailFragment;
        } else if (position == 1) {
            if (summaryFragment == null) {
                // summaryId is read only here, when the page is first built.
                summaryFragment = WorkOrderRecordListFragment.newInstance(summaryId);
            }
            return summaryFragment;
        }
        else if (position == 2) {
            if (recordFragment == null) {
                // recordId is read only once, when this page is first built.
                recordFragment = InterviewRecordFragment.newInstance(recordId);
            }
            return recordFragment;
        } else {
            // Not cached, unlike pages 0 to 2, and built without an id.
            InterviewRecordFragment fragment = new InterviewRecordFragment();
            return fragment;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
