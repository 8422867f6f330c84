/*
 * Immutable name and drawable pair, created in GridAdapter's constructor and read back when a row
 * is bound.
 */
package com.garvito.atinka.models;

/** One of the station's links: its name and its thumbnail (a drawable id). */
public class EndangeredItem {

    private final String name;
    private final int thumbnail;

    public EndangeredItem(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
