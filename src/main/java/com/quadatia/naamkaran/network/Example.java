package com.quadatia.naamkaran.network;

import com.google.gson.annotations.SerializedName;

/**
 * One name of post_list_by_cat_and_gender.
 */
public class Example {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("meaning")
    private String meaning;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMeaning() {
        return meaning;
    }
}
