package com.quadatia.naamkaran.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a single Retrofit instance and service lazily and shares them with all callers. The null
 * checks are not synchronized.
 */
public class ApiClient {
    private static Retrofit retrofit;
    /**
     * Retrofit resolves relative paths against this, so it must end with "/". The system property
     * naamkaran.base_url points it at another server, such as the stand-in in stubs/.
     */
    private static  final  String BASE_URL=System.getProperty("naamkaran.base_url", "http://mapi.namesapp.example/v1/naamkaran/");
    private static ApiService apiservice;

    private static Retrofit getRetrofit(){
        if(retrofit == null){
            retrofit=new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }


    public static ApiService getApiservice(){
        if(apiservice == null){
            apiservice=getRetrofit().create(ApiService.class);
        }
        return apiservice;
    }
}
