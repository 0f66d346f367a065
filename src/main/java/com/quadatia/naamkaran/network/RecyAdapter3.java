/*
 * A RecyclerView adapter that shows a list of Example items, one row_image2 row each, with the
 * item's name and meaning in two text views. Each row has three icons (ids share, like and
 * filter), and a tap on one hands the current item to a matching clickListener method. setfilter
 * swaps the whole list and redraws every row. Click handlers read data2 when the tap happens, so
 * they always use the list that setfilter installed last.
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

public class RecyAdapter3 extends RecyclerView.Adapter<RecyAdapter3.MyViewHolder>{
    /**
     * Backs every row and every click lookup; it is replaced whole by setfilter and never edited
     * in place.
     */
    private List<Example> data2;
    private Context context;
    private clickListener listener;

    public RecyAdapter3(Context context, List<Example> data2, clickListener listener) {
        this.context = context;
        this.data2 = data2;
        this.listener = listener;
    }

    /**
     * Takes the caller's list reference as is, then calls notifyDataSetChanged, so all visible
     * rows rebind without per-item animations.
     */
    public void setfilter(List<Example> data2){
         this.data2=data2;
         notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyAdapter3.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params apply.
        View view = layoutInflater.inflate(R.layout.row_image2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyAdapter3.MyViewHolder holder, int position) {

        // Only the two text views are set per position; the other views found in the holder are
        // left as the layout creates them.
        holder.textView1.setText(data2.get(position).getName());
        holder.textView2.setText(data2.get(position).getMeaning());
    }

    @Override
    public int getItemCount() {
        return data2.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textView1;
        private TextView textView2;
        private ImageView imageView1, imageView2, imageView3;
        private Alphabetik alphabetik;
        private RecyclerView recyclerView;
        private LinearLayout linearLayout;

        /**
         * Lookups and click listeners are set once per holder here, not in onBindViewHolder, so a
         * recycled holder does not gain extra listeners.
         */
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

            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is reported while a row is being removed or before a data change
                    // is laid out, and it would otherwise be used as an index into data2.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onrowclick(data2.get(getAdapterPosition()));
                }
            });
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onrow(data2.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.copy(data2.get(getAdapterPosition()), getAdapterPosition());
                }
            });

        }


    }
    /**
     * onrow and copy also get the adapter position, and onrowclick gets only the item.
     */
    public interface clickListener{
        void onrow(Example namepojo,int position);
        void onrowclick(Example namepojo);
        void copy(Example namepojo,int position);
    }
}
