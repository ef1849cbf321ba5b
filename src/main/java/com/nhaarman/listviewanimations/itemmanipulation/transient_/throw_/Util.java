/*
 * Recomputes list positions after rows are removed, as the swipe-undo listener does for its
 * pending undo positions once dismissals are flushed.
 */
package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class Util {

    /**
     * Drops the removed positions from the given positions and shifts every
     * position behind a removed one down by one.
     */
    static Collection<Integer> processDeletions(Collection<Integer> previousPositions,
                                        List<Integer> removedPositions) {
        Collection<Integer> newPositions = new ArrayList<>(previousPositions);
        // Sorts the caller's list in place, largest first, so each removal still uses the original
        // numbering. Example: previous [2, 5, 7] with removed [3, 5]. Removing 5 drops 5 and
        // shifts 7, giving [2, 6]; removing 3 then shifts 6, giving [2, 5].
        Collections.sort(removedPositions, Collections.reverseOrder());
        Collection<Integer> alreadyProcessed = new ArrayList<>();
        for (int removed : removedPositions) {
            Iterator<Integer> it = newPositions.iterator();
            while (it.hasNext()) {
                int position = it.next();
                if (position > removed) {
                    it.remove();
                    position--;
                } else if (position == removed) {
                    it.remove();
                    continue;
                }
                alreadyProcessed.add(position);
            }
            newPositions.clear();
            newPositions.addAll(alreadyProcessed);
            alreadyProcessed.clear();
        }
        return newPositions;
    }
}
