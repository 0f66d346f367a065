/*
 * Binds Example entries to rows of the row_image layout, showing each entry's name and meaning. It
 * reports taps on the views with ids share, like and filter to the clickListener given at
 * construction, as onrowclick, onrow and copy. The adapter keeps the caller's list object. add and
 * setfilter swap in another list and redraw every row.
 */
package com.quadatia.naamkaran.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alphabetik.Alphabetik;
import com.quadatia.naamkaran.R;

import java.util.List;

public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.MyViewHolder> {
    /**
     * Every bind, count and click reads this field, so a swapped-in list takes effect at once. It
     * must not be null, or getItemCount throws.
     */
    private List<Example> data2;
    private Context context;
    private clickListener listener;


    public RecyAdapter(Context context, List<Example> data2,clickListener listener) {

        this.context = context;
        this.data2 = data2;
        this.listener=listener;
    }

     /**
      * Does exactly what setfilter does: replaces the list and redraws all rows.
      */
     public void add(List<Example> filteredlist){
        this.data2 = filteredlist;
        notifyDataSetChanged();
     }

    public void setfilter(List<Example> filteredlist) {
        this.data2 = filteredlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        holder.textView1.setText(data2.get(pos).getName());
        holder.textView2.setText(data2.get(pos).getMeaning());
    }

    @Override
    public int getItemCount() {
        return data2.size();
    }

    /**
     * Each holder sets its three click listeners once, when it is created. Clicks then read the
     * position and the current data2 at the moment of the tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView1,textView2;
        private ImageView imageView1,imageView2,imageView3;
        private LinearLayout linearLayout;
        private Alphabetik alphabetik;
        private RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.tv1);
            textView2 = itemView.findViewById(R.id.tv2);
            imageView1 = itemView.findViewById(R.id.like);
            imageView2 = itemView.findViewById(R.id.filter);
            imageView3 = itemView.findViewById(R.id.share);
            linearLayout = itemView.findViewById(R.id.ll3);
            alphabetik = itemView.findViewById(R.id.alphSectionIndex);
            recyclerView = itemView.findViewById(R.id.rv);

            // The position is read at click time so that it matches the current data. RecyclerView
            // returns NO_POSITION (-1) while the row is being laid out again; a tap then does
            // nothing.
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onrowclick(data2.get(getAdapterPosition()));
                }
            });


            // The like icon passes the entry together with its current adapter position.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onrow(data2.get( getAdapterPosition()),getAdapterPosition());
                }
            });

            // The view with id filter triggers copy, not a filter.
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.copy(data2.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }

    }
    /**
     * Implemented by the host. The position passed is the adapter position at the moment of the
     * tap.
     */
    public interface clickListener{
        public void onrowclick(Example example);
        public void onrow(Example example,int pos);
        public void copy(Example example,int pos);

    }
}
