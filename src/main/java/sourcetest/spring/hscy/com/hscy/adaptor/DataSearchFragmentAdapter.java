/*
 * Supplies the data search ViewPager with pages from a fixed list of fragments. Each position maps
 * to the fragment at the same index, so the list order sets the page order.
 */
package sourcetest.spring.hscy.com.hscy.adaptor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import sourcetest.spring.hscy.com.hscy.activity.MainActivity;

/**
 * 数据查询页面ViewPager的Fragment适配器
 */
public class DataSearchFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;
    private MainActivity context;

    public DataSearchFragmentAdapter(ArrayList<Fragment> list, FragmentManager fm, MainActivity context) {
        super(fm);
        this.list = list;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance from the list as it is. FragmentPagerAdapter asks for a position
        // only when no fragment is already attached for it.
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must be complete before the adapter is
        // used.
        return list.size();
    }
}
