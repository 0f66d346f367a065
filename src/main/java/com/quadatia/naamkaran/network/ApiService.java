/*
 * Declares the service's two GET requests: the category list, and the entries for one category id
 * and gender, both sent as query parameters.
 */
package com.quadatia.naamkaran.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("category_list")
    Call<List<Source>> getfrom();

    @GET("post_list_by_cat_and_gender")
    Call<List<Example>> getfromId(@Query("category_id") String catid,
                                  @Query("gender") String gender);

}
