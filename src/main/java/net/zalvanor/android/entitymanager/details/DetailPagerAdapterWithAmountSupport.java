/*
 * Pager adapter that appends a count in parentheses to the title of one chosen page and leaves
 * every other title unchanged.
 */
package net.zalvanor.android.entitymanager.details;

import android.view.View;

import java.util.List;
import java.util.Objects;

public class DetailPagerAdapterWithAmountSupport extends DetailPagerAdapter {

    private final int amountPagePosition;

    /**
     * Stays 0 until setAmount is called, and it is read only when a title is fetched, so a new
     * value shows on the next title request.
     */
    private int amount;

    public DetailPagerAdapterWithAmountSupport(List<View> pageViews, int amountPagePosition) {
        super(pageViews);
        this.amountPagePosition = amountPagePosition;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        CharSequence title = super.getPageTitle(position);
        Objects.requireNonNull(title);
        String titleString = title.toString();
        String formattedTitle;
        // Example: with amountPagePosition 2 and amount 5, a page titled Items at position 2
        // becomes "Items (5)".
        if (amountPagePosition == position) {
            formattedTitle = titleString + " (" + amount + ")";
        } else {
            formattedTitle = titleString;
        }
        return formattedTitle;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
