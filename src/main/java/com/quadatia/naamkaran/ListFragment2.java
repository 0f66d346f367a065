/*
 * Fetches the name entries for one category id from the remote service and shows them in a list,
 * with an alphabet index beside it and a search query from the host activity narrowing the list.
 * onCreate registers the fragment with the GirlActivity host, onCreateView inflates the layout,
 * and onViewCreated reads the "cat_id" argument and starts the request. The response callback
 * stores the entries in data2, builds the adapter and wires the index. onDataReceived later
 * filters data2 into the adapter. Before the response arrives, data2 and recyAdapter are null, so
 * a query that early ends in an exception caught inside onDataReceived, and the list stays as it
 * is.
 */
package com.quadatia.naamkaran;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alphabetik.Alphabetik;
import com.quadatia.naamkaran.network.ApiClient;
import com.quadatia.naamkaran.network.Example;
import com.quadatia.naamkaran.network.RecyAdapter3;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ListFragment2 extends Fragment implements GirlActivity.onDataReceivedListener {

    RecyAdapter3 recyAdapter;
    RecyclerView recyclerView;

    List<Example> data2;
    List<Example> filteredlist;
    /**
     * Sent as the gender query parameter with every request from this fragment; it is fixed at "2"
     * here.
     */
    String gender = "2";
    View view;
    /**
     * Set in onCreate by casting the host, so the fragment must be attached to a GirlActivity or
     * that cast throws ClassCastException.
     */
    GirlActivity mactivity;


    private Alphabetik alphabetik;

    public ListFragment2() {
    }


    /**
     * Puts the category id under "cat_id", the key onViewCreated reads back. A fragment built
     * without these arguments makes getArguments() return null there. This is an instance method,
     * so the caller needs an existing ListFragment2 to reach it.
     */
    public Fragment newInstance(String id) {
        Fragment fragment = new ListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list_fragment3, container, false);
        return view;
    }




    /**
     * Shows a spinner dialog and enqueues the request asynchronously. On Android, Retrofit
     * delivers both callbacks on the main thread, so they can touch views. Each path dismisses the
     * dialog before anything else.
     */
    private void getdata(String id) {

        Call<List<Example>> call = ApiClient.getApiservice().getfromId(id, gender);
        final  ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait...Content is getting loaded");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        call.enqueue(new Callback<List<Example>>() {
            @Override
            public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {

                progressDialog.dismiss();

                // data2 stays null until this callback runs. filter and the letter lookup both
                // read it. An error response has no body and is reported like a failed request.
                data2 = response.body();
                if (data2 == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // The RecyclerView is looked up only after a body arrives, so the field stays null
                // when the request fails.
                recyclerView = view.findViewById(R.id.rv);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                try {
                    // The host activity must implement RecyAdapter3.clickListener. If it does not,
                    // the ClassCastException lands in the catch below, and no adapter is attached.
                    recyAdapter = new RecyAdapter3(getContext(), data2, (RecyAdapter3.clickListener) getActivity());
                    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                    recyclerView.setAdapter(recyAdapter);
                    if (recyAdapter != null) {

                        alphabetik = view.findViewById(R.id.alphSectionIndex);
                        alphabetik.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

                        alphabetik.onSectionIndexClickListener(new Alphabetik.SectionIndexClickListener() {
                            @Override
                            public void onItemClick(View view, int position, String char_value) {
                                String char_position = " Position = " + position + " Char = " + char_value;
                                Log.i("View: ", view + "," + char_position);
                                recyclerView.smoothScrollToPosition(getpositionfromdata(char_value));
                            }
                        });


                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();

                }
            }


            @Override
            public void onFailure(Call<List<Example>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(view.getContext(), "Could not load, check your connection", Toast.LENGTH_SHORT).show();
            }

            // Scans data2 in order and returns the index of the first entry whose name starts with
            // exactly char_value, case-sensitive. Example: for names "Aarti", "Bela", "Bina" and
            // char "B", index 0 fails, index 1 matches, and it returns 1. With no match it returns
            // 0, which scrolls to the top. A name that is empty makes charAt(0) throw.
            private int getpositionfromdata(String char_value) {
                int pos = 0;
                for (Example example : data2) {
                    String str = "" + example.getName().charAt(0);
                    if (str.equals(char_value)) {
                        return pos;
                    } else {
                        pos++;
                    }
                }
                return 0;
            }

        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; without them this line throws
        // NullPointerException.
        String id = getArguments().getString("cat_id");
        getdata(id);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any view exists, lets search text typed in the host reach
        // onDataReceived.
        mactivity = (GirlActivity) getActivity();
        mactivity.setDataListener(this);
    }


    /**
     * Rebuilds the filtered list from the full data2 each time, so clearing or shortening the
     * query brings entries back.
     */
    @Override
    public void onDataReceived(String query) {
        try {
            filteredlist = filter(query, data2);
            recyAdapter.setfilter(filteredlist);
        }
        catch (Exception e){
            e.getLocalizedMessage();
        }

    }

    /**
     * Keeps the entries whose lowercased name contains the lowercased query, in their original
     * order. Example: the query "AN" becomes "an" and keeps "Anaya" but not "Bela". An empty query
     * keeps every entry. Both the returned list and the filteredlist field point to the same new
     * list.
     */
    private List<Example> filter(String query, List<Example> data2) {
        query = query.toLowerCase();
        filteredlist = new ArrayList<>();
        for (Example example : data2) {
            String name = example.getName().toLowerCase();
            if (name.contains(query)) {
                filteredlist.add(example);
            }
        }
        return filteredlist;
    }
}
