/*
 * Binds a list of AppItem objects to RecyclerView rows that show a title and a thumbnail, and
 * reports taps on a row's card to a listener. onCreateViewHolder inflates row_app into an
 * AppViewHolder, and onBindViewHolder casts it and calls bindHolder to fill it. Every position
 * reports the same view type, so all rows share one layout.
 */
package com.mirolor.rawan_and_rayan.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirolor.rawan_and_rayan.R;
import com.mirolor.rawan_and_rayan.model.AppItem;
import com.mirolor.rawan_and_rayan.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter
{
    /**
     * Kept by reference, so getItemCount and bindHolder see later changes to the caller's list
     * once the adapter is notified.
     */
    private List<AppItem> items;
    private Context context;
    /**
     * Overwritten by every bind, so it only ever holds the most recently bound item.
     */
    private AppItem currentItem;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    @Override
    public int getItemViewType(int position){
        // The constant applies to all positions; the viewType given to AppViewHolder is not
        // stored.
        return 2;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public AppAdapter(ArrayList<AppItem> items, Context context){

        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView titleView;
        private CardView container;
        private ImageView thumbnail;
        private View rootView;

        public AppViewHolder(View itemView, int viewType)
        {
            super(itemView);
            rootView = itemView;
            thumbnail = itemView.findViewById(R.id.ivApp);
            container = itemView.findViewById(R.id.containerApp);
            titleView = itemView.findViewById(R.id.tvTitle);

            // Only the card container takes clicks, not the whole row view.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // setListener must be called before a row is tapped; getAdapterPosition gives the
            // row's current position, which can be NO_POSITION while it is being removed.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindHolder((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.row_app, parent, false);

        return new AppViewHolder(view, viewType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void bindHolder(AppViewHolder holder, int position){

        currentItem = items.get(position);

        holder.titleView.setText(currentItem.getTitle());

        // A null or empty URL clears the image view, so a recycled holder does not keep the
        // previous row's thumbnail.
        if(currentItem.getThumbnailUrl() != null && !currentItem.getThumbnailUrl().equals(""))
        {
            // Loads the URL as a bitmap, center-cropped, showing no_image_thumbnail until it
            // arrives.
            ImageLoader.with(context)
                    .asBitmap()
                    .load(currentItem.getThumbnailUrl())
                    .placeholder(R.drawable.no_image_thumbnail)
                    .centerCrop()
                    .into(holder.thumbnail);
        }else{
            Glide.with(context).clear(holder.thumbnail);
        }
    }
}
