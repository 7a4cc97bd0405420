/*
 * Binds a list of category entries to a RecyclerView as single-choice chips. Each row shows the
 * category name, styled by that entry's selected flag: the mybgclick background with black text
 * when selected, and mybg with white text otherwise. A tap clears the flag on every entry in the
 * shared list, sets it on the tapped entry and rebinds all rows. After any tap, exactly one entry
 * is selected.
 */
package com.sytenia.shortvideoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.model.Category;

import java.util.ArrayList;
import java.util.Iterator;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public ArrayList<Category.Datas> categories = new ArrayList<>();
    public Context context;

    public CategoryAdapter(Context context, ArrayList<Category.Datas> list) {
        // Stores the caller's list reference, so selection flags set here are visible to the
        // caller. The list must not be null because getItemCount() returns its size.
        this.categories = list;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, final int i) {
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        categoryViewHolder.textView.setText("" + this.categories.get(i).getCategory_name());
        // The background and text colour are set in both branches, so a recycled view never keeps
        // the style of its previous row.
        if (this.categories.get(i).isSelected()) {
            categoryViewHolder.textView.setBackgroundResource(R.drawable.mybgclick);
            categoryViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.black));
        } else {
            categoryViewHolder.textView.setBackgroundResource(R.drawable.mybg);
            categoryViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.white));
        }
        categoryViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For three entries with index 0 selected, tapping index 2 leaves the flags false,
                // false, true.
                Iterator<Category.Datas> it = CategoryAdapter.this.categories.iterator();
                while (it.hasNext()) {
                    it.next().setSelected(false);
                }
                // i is the position captured at bind time; the full rebind below reattaches
                // listeners with current positions.
                CategoryAdapter.this.categories.get(i).setSelected(true);
                // The whole list is rebound because the previously selected row may be anywhere.
                CategoryAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public CategoryViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.textview);
        }
    }
}
