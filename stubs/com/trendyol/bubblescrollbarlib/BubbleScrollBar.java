// Stand-in for the bubble scroll bar library, which no registry here serves: a bar that is its own
// bubble. A touch or drag scrolls the attached list to the position at that height and shows its text.
package com.trendyol.bubblescrollbarlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BubbleScrollBar extends TextView {
    RecyclerView recyclerView;
    BubbleTextProvider bubbleTextProvider;

    public BubbleScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setBubbleTextProvider(BubbleTextProvider bubbleTextProvider) {
        this.bubbleTextProvider = bubbleTextProvider;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setText("");
        } else if (adapter != null && adapter.getItemCount() > 0) {
            int count = adapter.getItemCount();
            int position = Math.max(0, Math.min(count - 1, (int) (event.getY() / getHeight() * count)));
            recyclerView.scrollToPosition(position);
            setText(bubbleTextProvider.provideBubbleText(position));
        }
        return true;
    }
}
