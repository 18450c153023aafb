/*
 * Starts a UCrop square crop whenever the picture selector requests one, building fresh options
 * for each call. Crop output is written under a "Sandbox" folder in the app's external files
 * directory, which is created on demand. Glide is supplied as UCrop's image loader. The string
 * overload draws into an ImageView at 400×400, while the Uri overload decodes a bounded Bitmap and
 * hands it to UCrop's callback.
 */
package com.obmevia.yoga.features.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

import helper.ContextHelper;

/**
 * 图片裁剪引擎
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * Used for resolving colors and the output directory; it is held for the engine's whole
     * lifetime.
     */
    private final Context context;

    public ImageCropEngine(Context context) {
        this.context = context;
    }

    private UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        // A 1:1 ratio fixes the crop area to a square.
        options.withAspectRatio(1F, 1F);
        options.setCircleDimmedLayer(false);
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCropFrameColor(ContextCompat.getColor(context, 2131099693));
        // Calling getSandboxPath here also creates the output folder if it does not exist yet.
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        // Allows the image to be zoomed up to 100 times its starting scale.
        options.setMaxScaleMultiplier(100F);
        options.setStatusBarColor(ContextCompat.getColor(context, 2131099688));
        options.setToolbarColor(ContextCompat.getColor(context, 2131099688));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, 2131100495));
        return options;
    }

    /**
     * The returned path ends with a separator so that file names can be appended directly; mkdirs
     * runs only when the folder is missing.
     */
    private String getSandboxPath() {
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = createCropOptions();

        // 开始裁剪
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        // Options must be attached before start, because start launches the crop screen with
        // whatever is set at that point.
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Nothing is loaded when ContextHelper.isValid rejects the context.
                if (!ContextHelper.isValid(context)) {
                    return;
                }
                RequestBuilder<Drawable> request = Glide.with(context).load(url).override(400, 400);
                request.into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // override bounds the decoded bitmap to the maxWidth×maxHeight that UCrop asks
                // for.
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight);
                request.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable errorDrawable) {
                        // When Glide clears the target, the callback receives null instead of a
                        // bitmap.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }
                });
            }
        });
        // The crop result comes back to this fragment under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
