/*
 * RecyclerView adapter over image URL strings. onCreateViewHolder inflates one item layout per
 * holder, and each holder's bind looks up the URL at its position and loads it with Glide into the
 * item's image view.
 */
package com.obmevia.yoga.features.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.ImgItemBinding;

public class ImagesAdapter extends AppAdapter<String> {
    public ImagesAdapter(Context context) {
        super(context);
    }

    /**
     * Inner, non-static class so it can call the adapter's getItem and getContext.
     */
    private final class ImageViewHolder extends ViewHolder {
        private final ImgItemBinding binding;

        public ImageViewHolder(ImgItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            String url = getItem(position);
            // override(900, 900) asks Glide for a fixed 900×900 target size instead of using the
            // view's measured size.
            Glide.with(getContext())
                    .load(url)
                    .override(900, 900)
                    .into(binding.ivImg);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagesAdapter.ImageViewHolder(
                ImgItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
