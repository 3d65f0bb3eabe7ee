/*
 * Grid layout manager that lets a header or footer span the full width while every other cell
 * takes one column, and forces left-to-right layout.
 */
package com.mirolor.rawan_and_rayan.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

public class MyGridLayoutManager extends GridLayoutManager
{
    private int spanCount;
    private List<Object> items;
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup()
    {
        @Override
        public int getSpanSize(int position) {
            // With a header the footer sits one slot later, e.g. 10 items give lastPosition 11, so
            // positions 0 and 11 take spanCount.
            int lastPosition = hasHeader ? items.size() + 1 : items.size();
            if ((position == 0 && hasHeader) || (position == lastPosition && hasFooter))
                return spanCount;
            else return 1;
        }
    };

    public MyGridLayoutManager(Context context, int spanCount, List<Object> items)
    {
        super(context, spanCount);

        this.spanCount = spanCount;
        this.items = items;

        setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    protected boolean isLayoutRTL() {
        return false;
    }
}
