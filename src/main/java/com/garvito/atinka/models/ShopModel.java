/*
 * Plain holder whose public fields are filled by name from a database child's keys; a key the data
 * lacks leaves its field null, and the getters only read the fields back.
 */
package com.garvito.atinka.models;

/** One item of the database's shows and contestants, filled by the database through its fields. */
public class ShopModel {

    public String title;
    public String pricing;
    public String image;
    public String description;
    public String contact;

    public String getTitle() {
        return title;
    }

    public String getPricing() {
        return pricing;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getContact() {
        return contact;
    }
}
