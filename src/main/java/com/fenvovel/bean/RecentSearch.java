/*
 * Pairs a search keyword with the time it was made, and orders searches newest first.
 */
package com.fenvovel.bean;

public class RecentSearch implements Comparable<RecentSearch> {

    public String searchKeyword;
    public long searchTime;

    /**
     * A larger searchTime sorts earlier: with times 200 and 100, the 200 entry returns -1 against
     * the other and leads a sorted list; equal times return 0.
     */
    @Override
    public int compareTo(RecentSearch o) {
        if (searchTime > o.searchTime) {
            return -1;
        } else if (searchTime < o.searchTime) {
            return 1;
        }
        return 0;
    }
}
