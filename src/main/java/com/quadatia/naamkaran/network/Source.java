package com.quadatia.naamkaran.network;

import com.google.gson.annotations.SerializedName;

/**
 * One category of the API's category_list.
 */
public class Source {
    @SerializedName("id")
    private String id;
    @SerializedName("cat_name")
    private String catName;

    public String getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }
}
