/*
 * Serves a fixed list of fragments to a pager: the page count is the list size, and each page
 * index maps straight to the fragment at that index.
 */
package client.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnodor.staff.client.base.ClientBaseFragment;

import java.util.List;

public class ClientPagerAdapter extends  FragmentPagerAdapter {
  private   List<ClientBaseFragment>   fragments;

  public ClientPagerAdapter(FragmentManager fm, List<ClientBaseFragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public Fragment getItem (int i) {
    return fragments.get(i);
  }
}
