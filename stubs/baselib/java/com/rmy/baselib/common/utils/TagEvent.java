// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

/** Event bus message carrying one code. */
public class TagEvent {

    private final int data;

    public TagEvent(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
