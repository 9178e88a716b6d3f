/*
 * Holds two indices for one item: where it sits in a filtered list and where it sits in the full,
 * unfiltered list, so a filtered selection can be mapped back.
 */
package com.garsalor.osla.tvhdpro.Model;

public class RealPosition {

    int positionInFilter;
    int positionInAllList;

    public RealPosition(int positionInFilter, int positionInAllList) {
        this.positionInFilter = positionInFilter;
        this.positionInAllList = positionInAllList;
    }

    public int getPositionInFilter() {
        return positionInFilter;
    }

    public void setPositionInFilter(int positionInFilter) {
        this.positionInFilter = positionInFilter;
    }

    public int getPositionInAllList() {
        return positionInAllList;
    }

    public void setPositionInAllList(int positionInAllList) {
        this.positionInAllList = positionInAllList;
    }
}
