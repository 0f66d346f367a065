/*
 * Shows saved Contacts entries in rows of the list layout, with each entry's name and meaning. It
 * reports taps on the share, like and filter views to a clickListener as share, delete and copy.
 * deletedata and adddata change the caller's own list and send item-level notifications, so the
 * stored list and the display stay in step.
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

import com.quadatia.naamkaran.R;

import java.util.List;

public class RecyAdapter2 extends RecyclerView.Adapter<RecyAdapter2.MyViewHolder> {

    /**
     * The same list object the caller passed in, such as the one SaveActivity read from the
     * database; changes here are changes to it.
     */
    List<Contacts>data;
    private clickListener listener;
    private Context context;


    public RecyAdapter2(Context context, List<Contacts>data, clickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public RecyAdapter2(List<Contacts> contactsList, Context context) {
        this.data = contactsList;
        this.context = context;
    }

    /**
     * Removes the item, then notifies only that position so the other rows shift without a full
     * redraw. Example: for rows [A, B, C], deletedata(1) leaves [A, C]. pos must be inside the
     * list, or remove throws IndexOutOfBoundsException.
     */
    public void deletedata(int pos) {
        data.remove(pos);
        notifyItemRemoved(pos);

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.list,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.textView1.setText(data.get(position).getName());
        holder.textView2.setText(data.get(position).getMeaning());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Appends the item and notifies the last index. Example: with 3 rows, the new row lands at
     * index 3. This changes only the list, not the database.
     */
    public void adddata(Contacts contacts) {
        data.add(contacts);
        notifyItemInserted(data.size()-1);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView1,textView2;
        private ImageView imageView1,imageView2,imageView3;
        private LinearLayout linearLayout;
        private RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1=itemView.findViewById(R.id.tv1);
            textView2=itemView.findViewById(R.id.tv2);

            imageView1=itemView.findViewById(R.id.like);
            imageView2=itemView.findViewById(R.id.filter);
            imageView3=itemView.findViewById(R.id.share);
            linearLayout=itemView.findViewById(R.id.ll3);

            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored while the row is being laid out again, which is when its
                    // position reads NO_POSITION (-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onrowclick(data.get(getAdapterPosition()));
                }
            });

            // The like icon stands for delete here. It passes the row's database id as text along
            // with its position, and SaveActivity removes the row from the database before calling
            // deletedata.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.ondelete(String.valueOf(data.get(getAdapterPosition()).getId()),getAdapterPosition());
                }
            });

            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.copy(data.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }

    }
    /**
     * Implemented by SaveActivity. The positions passed are adapter positions read at the moment
     * of the tap.
     */
    public interface clickListener{
        public void onrowclick(Contacts contacts);
        public void ondelete(String id, int pos);
        public void copy(Contacts contacts, int pos);
    }
}
