/*
 * Binds a list of apps_model to grid cells, setting each cell's label text and icon. Each cell's
 * taps and long presses are forwarded, with the cell's current position, to the itemclick listener
 * given in the constructor. The caller's list is kept by reference, so positions passed to the
 * listener index that same list.
 */
package com.solrivan.vijaylauncher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class adapter extends RecyclerView.Adapter<adapter.views> {
      List<apps_model> apps_models;
      itemclick itemclick;
    public adapter(List<apps_model> modelList,itemclick clicklistener){
          this.apps_models = modelList;
          this.itemclick = clicklistener;
      }
    @NonNull
    @Override
    public views onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          // attachToRoot is false because RecyclerView adds the view to the parent itself.
          return new views(LayoutInflater.from(parent.getContext()).inflate(R.layout.apps,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull views holder, int position) {
          holder.appName.setText(apps_models.get(position).label);
          holder.imageView.setImageDrawable(apps_models.get(position).icon);
    }


    @Override
    public int getItemCount() {
        return apps_models.size();
    }

    class views extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView appName;
        public views(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.app_image);
            appName = itemView.findViewById(R.id.appname);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the position at click time rather than bind time,
                    // and is RecyclerView.NO_POSITION (-1) while an update is pending.
                    itemclick.onclick(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemclick.longClick(getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary click is fired after
                    // it.
                    return  true;
                }
            });
        }
    }
}
