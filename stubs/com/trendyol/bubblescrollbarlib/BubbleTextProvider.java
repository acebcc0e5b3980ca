// Stand-in for the bubble scroll bar library, which no registry here serves.
package com.trendyol.bubblescrollbarlib;

public interface BubbleTextProvider {
    String provideBubbleText(int position);
}
