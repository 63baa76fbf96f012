package app.core.listener;

import android.view.ViewGroup;

import java.util.List;

public class ColorPagerAdapter extends b.j.a.r {

    public List<ColorPagerFragment> pages;

    public ColorPagerAdapter(List pages, b.j.a.j fm, int behavior) {
        super(fm, behavior);
        // The list is held, not copied, so later changes to the caller's list change the page
        // count.
        this.pages = pages;//数据源
    }

    @Override
    public int c() {//总数
        return pages.size();
    }


    @Override
    public void a(ViewGroup container, int position, Object object) {//销毁指定位置的page
        super.a(container, position, object);

    }

}
