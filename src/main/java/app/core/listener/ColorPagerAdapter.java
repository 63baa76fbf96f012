/*
 * Supplies ViewPager pages from a ready-made list of ColorPagerFragment instances. The count is
 * the list size, and each position returns the fragment already in the list, so list order is page
 * order.
 */
package app.core.listener;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ColorPagerAdapter extends FragmentPagerAdapter {

    public List<ColorPagerFragment> pages;

    public ColorPagerAdapter(List pages, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.pages = pages;//数据源
    }

    @Override
    public int getCount() {//总数
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//销毁指定位置的page
        // Only defers to FragmentPagerAdapter, which detaches the fragment rather than destroying
        // it.
        super.destroyItem(container, position, object);

    }

}
