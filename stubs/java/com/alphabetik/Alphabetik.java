/*
 * Stand-in for the Alphabetik library (no registry here serves it), written from this app's
 * calls: an A-Z index beside a list. It is a RecyclerView of the letters A to Z; a tap on a
 * letter calls the listener with the letter's position and the letter.
 */
package com.alphabetik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Alphabetik extends RecyclerView {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private SectionIndexClickListener listener;

    public interface SectionIndexClickListener {
        void onItemClick(View view, int position, String character);
    }

    public Alphabetik(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView letter = new TextView(parent.getContext());
                letter.setGravity(Gravity.CENTER);
                letter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                final ViewHolder holder = new ViewHolder(letter) { };
                letter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getAdapterPosition();
                        if (listener != null && position != NO_POSITION) {
                            listener.onItemClick(view, position, String.valueOf(LETTERS.charAt(position)));
                        }
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(LETTERS.charAt(position)));
            }

            @Override
            public int getItemCount() {
                return LETTERS.length();
            }
        });
    }

    public void onSectionIndexClickListener(SectionIndexClickListener listener) {
        this.listener = listener;
    }
}
