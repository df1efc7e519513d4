/*
 * Pages regions with two parallel lists: RegionBean titles and fragments, where index i of one
 * belongs to index i of the other. Both lists only grow by appending, through initPageList (a
 * fixed recent-browsing tab) or setFragmentList. The page count follows the title list, so the
 * lists must stay the same length. destroyItem is left empty, so pages that scroll out of range
 * are not removed.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hik.ebg.livepreview.entry.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机的PagerAdapter
 *
 */
public class CameraPagerAdapter extends FragmentPagerAdapter {
  private List<RegionBean> titleList;
  private List<Fragment> fragmentList;

  public CameraPagerAdapter(FragmentManager fm) {
    super(fm);
    titleList = new ArrayList<>();
    fragmentList = new ArrayList<>();
  }

  @Override
  public int getCount() {
    // An empty title list gives a count of 0.
    if (titleList != null && titleList.size() > 0) {
      return titleList.size();
    }
    return 0;
  }

  /**
   * 获取Fragment 实例的集合
   *
   * @return 集合
   */
  public List<Fragment> getFragmentList() {
    return fragmentList;
  }

  @Override
  public Fragment getItem(int position) {
    // With fewer fragments than titles, positions past the fragment list return null.
    if (fragmentList != null && fragmentList.size() > position) {
      return fragmentList.get(position);
    }
    return null;
  }

  /**
   * 获取标题
   *
   * @param position 指定的位置
   * @return 标题
   */
  @Override
  public CharSequence getPageTitle(int position) {
    if (titleList != null && titleList.size() > position) {
      // The tab label is the region's space name, and "" is returned for a position with no title.
      return titleList.get(position).getSpaceName();
    }
    return "";
  }

  /**
   * 返回当前位置的标签对象
   *
   * @param position 指定的位置
   * @return 标签对象
   */
  public RegionBean getSpecifiedRegionBean(int position) {
    if (titleList != null && titleList.size() > position) {
      return titleList.get(position);
    }
    return null;
  }

  /**
   * 获取标题集合
   *
   * @return 列表
   */
  public List<RegionBean> getTitleList() {
    return titleList;
  }

  /**
   * 初始化加载之前或者之后常看的的
   *
   * @param fragment fragment 实例
   */
  public void initPageList(Fragment fragment) {
    RegionBean regionBean = new RegionBean();
    // Adds a fixed "recent browsing" tab at the end of the current pages; it is first only if
    // called before setFragmentList.
    regionBean.setSpaceName("最近浏览");
    titleList.add(regionBean);
    fragmentList.add(fragment);
    notifyDataSetChanged();
  }

  /**
   * 设置数据
   *
   * @param titles 标签
   * @param fragment fragment
   */
  public void setFragmentList(List<RegionBean> titles, List<Fragment> fragment) {
    // Appends instead of replacing, so calling this twice duplicates pages. titles and fragment
    // must have the same size.
    titleList.addAll(titles);
    fragmentList.addAll(fragment);
    notifyDataSetChanged();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // 不销毁页面
  }
}
