/*
 * Lists the names of one category for the boy screen and filters them by the host's search text.
 * newInstance stores the category id in the arguments. onCreate registers the fragment with the
 * host BoyActivity as its search receiver, and onViewCreated requests that category with a fixed
 * gender value. The returned names fill a RecyclerView whose row clicks go to the host activity,
 * and an alphabet index scrolls to the first name with the tapped letter. Search text replaces the
 * shown rows with a case-insensitive substring match over the loaded list.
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
import com.quadatia.naamkaran.network.RecyAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ListFragment extends Fragment implements BoyActivity.OnAboutDataReceivedListener{
    private RecyclerView recyclerView;
    private RecyAdapter recyAdapter;
    /**
     * Full server list, kept unfiltered so that each new query starts from all names. It is null
     * before any response and empty after a failed load.
     */
    private List<Example> data2;
    private List<Example> filteredlist;
    /**
     * Sent as the gender parameter with every request; this fragment always asks for "1".
     */
    private String gender="1";
    private Alphabetik alphabetik;
    private View view;


    private BoyActivity mActivity;

    public static ListFragment newInstance(String text) {
        ListFragment f = new ListFragment();
        Bundle b = new Bundle();
        b.putString("category_id", text);

        f.setArguments(b);

        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be BoyActivity, or this cast throws. Registering here means the most
        // recently created fragment gets the search text.
        mActivity = (BoyActivity) getActivity();
        mActivity.setAboutDataListener(this);



    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_list,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // category_id exists only when the fragment was built through newInstance.
        String id=getArguments().getString("category_id");
        getData(id);

    }

    private void getData(String id) {

        Call<List<Example>> listCall = ApiClient.getApiservice().getfromId(id,gender);
        // The dialog stays up until the response or the failure callback dismisses it.
        final ProgressDialog dialog=new ProgressDialog(getContext());
        dialog.setTitle("Loading");
        dialog.setMessage("Please Wait...Content is getting loaded");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        listCall.enqueue(new Callback<List<Example>>() {
            @Override
            public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                dialog.dismiss();
                data2 = response.body();
                // An error response has no body and is reported like a failed request.
                if (data2 == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Views are looked up from the view kept in onCreateView, because this callback
                // runs outside the view lifecycle methods.
                recyclerView = view.findViewById(R.id.rv);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Row clicks go to the activity, which must implement RecyAdapter.clickListener;
                // BoyActivity does.
                recyAdapter = new RecyAdapter(ListFragment.this.getContext(), data2,(RecyAdapter.clickListener)getActivity());
                recyclerView.setAdapter(recyAdapter);

            // The adapter is already attached before this block. If something here throws, the
            // names still show, but the dividers or the index may be missing.
            try {
                recyclerView.addItemDecoration(new DividerItemDecoration(ListFragment.this.getContext(), DividerItemDecoration.VERTICAL));
                alphabetik=view.findViewById(R.id.alphSectionIndex);
                alphabetik.addItemDecoration(new DividerItemDecoration(ListFragment.this.getContext(), DividerItemDecoration.VERTICAL));
                alphabetik.onSectionIndexClickListener(new Alphabetik.SectionIndexClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String character) {
                        String text = " Position = " + position + " Char = " + character;
                        Log.i("View: ", view + "," + text);
                        // Scrolls to the first name that begins with the tapped letter, or to the
                        // top if none does.
                        recyclerView.smoothScrollToPosition(getpositionfromdata(character));
                    }
                });
            }catch (Exception e){
                e.getLocalizedMessage();
            }
            }

            @Override
            public void onFailure(Call<List<Example>> call, Throwable t) {
                // An empty list lets later searches run over no names instead of failing on null.
                data2=new ArrayList<>();
                dialog.dismiss();
                Toast.makeText(view.getContext(), "Could not load, check your connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    // index of the first name starting with the given letter, or 0 if none does
    private int getpositionfromdata(String character) {
        int pos=0;
        for (Example e: data2){
            // Only the first character is compared, and the comparison is case-sensitive. For
            // Aarav, Bhavin, Bodhi, the letter B returns 1, while a lowercase b finds nothing and
            // gives 0.
            String c=""+e.getName().charAt(0);

            if (c.equals(character)){
                return pos;
            }
            pos++;
        }
        return 0;
    }


    @Override
    public void onDataReceived(String data) {
        try {
            filteredlist = filter(data, data2);

            recyAdapter.setfilter(filteredlist);
        }catch (Exception ex){
            ex.getLocalizedMessage();
        }
    }

    private List<Example> filter(String pattern, List<Example> ex) {
        // Both sides are lowercased, so case is ignored. "AV" keeps Aarav and Raghav and drops
        // Bodhi; an empty pattern keeps every name in its original order.
        pattern = pattern.toLowerCase();
        filteredlist=new ArrayList<>();

        for(Example obj: ex) {
            if (obj.getName().toLowerCase().contains(pattern)) {
                filteredlist.add(obj);
            }
        }
        return filteredlist;
    }




}
