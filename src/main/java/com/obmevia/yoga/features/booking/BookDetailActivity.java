/*
 * Shows one image from a URL in one of two zoomable subsampling views, chosen by the image's
 * shape. The start methods put the URL and an optional pass flag in the intent, and initView reads
 * them and hooks up clicks. initData then sets up both views and starts the Glide load, whose
 * callback shows the bitmap. In pass mode the title changes and a tap opens UnionPassCardActivity.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityBookDetailsBinding;
import com.obmevia.yoga.features.me.UnionPassCardActivity;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import toast.ToastUtil;

public class BookDetailActivity extends TitleBarActivity<ActivityBookDetailsBinding> implements View.OnClickListener {

    private String url;
    private boolean isPass;

    /**
     * A null context is ignored. No isPass extra is added, so initView reads false and taps do
     * nothing.
     */
    public static void startWithUrl(Context context, String url) {
        if (context != null) {
            context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("url", url));
        }
    }

    public static void startWithPass(Context context, String url, boolean isPass) {
        if (context != null) {
            context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("url", url).putExtra("isPass", isPass));
        }
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        isPass = getIntent().getBooleanExtra("isPass", false);

        binding.imageView.setOnClickListener(this);
        binding.imageView1.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Outside pass mode a tap is ignored.
        if (isPass) {
            UnionPassCardActivity.start(this, false);
        }
    }

    @Override
    protected void initData() {
        if (isPass) {
            setTitle(2131887002);
        }

        // Only imageView, the one used for tall images, gets the raised maximum scale of 17.
        binding.imageView.setMaxScale(17f);
        binding.imageView.setMinimumScaleType(4);

        binding.imageView1.setMinimumScaleType(4);
        // The application context ties the request to the application's lifecycle instead of this
        // activity's.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load only shows a toast, and neither view is made visible.
                        ToastUtil.show(2131886762);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        final int height = resource.getHeight();
                        final double width = resource.getWidth();
                        // Width is a double, so width * 1.5 is not truncated. A 1000x1400 bitmap
                        // gives 1500 > 1400 and goes to imageView1. A 1000x2000 bitmap gives 1500
                        // < 2000 and goes to imageView. Only the chosen view is made visible.
                        if ((width * 1.5) > height) {
                            binding.imageView1.setVisibility(View.VISIBLE);
                            binding.imageView1.setImage(ImageSource.bitmap(resource).tilingDisabled());
                        } else {
                            binding.imageView.setVisibility(View.VISIBLE);
                            binding.imageView.setImage(ImageSource.bitmap(resource).tilingDisabled());
                        }
                    }
                });
    }
}
