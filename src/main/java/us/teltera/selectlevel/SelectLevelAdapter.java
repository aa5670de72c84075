/*
 * Pager adapter whose pages are ready-made Views held in viewList. instantiateItem attaches the
 * view at a position and returns that same view as the page key, destroyItem detaches it, and
 * isViewFromObject compares by identity.
 */
package us.teltera.selectlevel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLevelAdapter extends PagerAdapter
{
    public List<View> viewList = new ArrayList<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return viewList.size();
    }

    /**
     * Copies the given views into viewList, so a null or empty argument leaves zero pages.
     */
    public void setData(List<View> data)
    {
        viewList.clear();
        if(data != null && !data.isEmpty())
        {
            viewList.addAll(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o)
    {
        return view == o;
    }
}
