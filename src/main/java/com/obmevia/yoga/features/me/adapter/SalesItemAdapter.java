/*
 * Lists sales products and drives the sharing flow started from each row. Tapping a row opens its
 * details page, and tapping the poster or share icon opens a chooser. From the chooser the user
 * can open the poster screen, request a WeChat QR code, or share the poster as a mini program. The
 * QR path fetches a Base64 image from the server, decodes it, and offers image sharing or saving
 * to the gallery behind a media permission request. pageUrl is shared state read by the mini
 * program share, the poster screen and the QR request, so setPageUrl should be called before any
 * share option is chosen.
 */
package com.obmevia.yoga.features.me.adapter;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.SalesItemBinding;
import com.obmevia.yoga.features.dialog.SelectShareDialog;
import com.obmevia.yoga.features.dialog.ShareDialog;
import com.obmevia.yoga.features.me.SalesDetailsActivity;
import com.obmevia.yoga.features.me.SalesPosterActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ISalesService;
import com.obmevia.yoga.net.model.me.ProductListVo;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import app.common.PermissionHelper;

import app.storage.BitmapUtils;
import app.storage.DisplayUtils;
import app.storage.WeChatShare;

import java.util.List;

import toast.ToastUtil;

public class SalesItemAdapter extends AppAdapter<ProductListVo> {

    /**
     * Applied after CenterCrop, so the image is cropped to the view first and the corners are
     * rounded afterwards.
     */
    private final RoundedCorners roundedTransform;

    /**
     * Stays null until setPageUrl is called, and then null is what gets passed along to the share
     * calls.
     */
    private String pageUrl;

    /**
     * Created lazily and reused for every row. Its list and listener are replaced each time it is
     * shown.
     */
    private SelectShareDialog shareDialog;

    public SalesItemAdapter(@NonNull Context context) {
        super(context);
        final int roundedCornersRadius = DisplayUtils.dpToPx(context, YogaApp.getInstance().getResources().getDimension(R.dimen.margin_10));
        roundedTransform = new RoundedCorners(roundedCornersRadius);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SalesItemViewHolder(SalesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    private final class SalesItemViewHolder extends ViewHolder {
        private final SalesItemBinding binding;

        SalesItemViewHolder(SalesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            ProductListVo productListVo = getItem(position);
            if (productListVo == null) return;
            // The resource format takes the product id and title in that order. The result is
            // parsed as HTML, so markup in the resource styles the title.
            binding.tvTitle.setText(Html.fromHtml(String.format(getString(R.string.string_product_title_format2), productListVo.getPtId(), productListVo.getTitle())));
            //加载商品海报
            Glide.with(YogaApp.getInstance())
                    .load(productListVo.getPoster())
                    .placeholder(R.drawable.ic_def_grey)
                    .transform(new CenterCrop(), roundedTransform)
                    .into(binding.ivImg);
            // The listeners capture this row's product. Rebinding a recycled row replaces them, so
            // a tap always refers to the item now shown.
            binding.getRoot().setOnClickListener(v -> SalesDetailsActivity.start(getContext(), productListVo.getPtId(), productListVo.getTitle()));
            binding.ivImg.setOnClickListener(v -> showShareChooser(productListVo.getPtId(), productListVo.getTitle(), productListVo.getPoster(), productListVo.getPosterList()));
            binding.ivShare.setOnClickListener(v -> showShareChooser(productListVo.getPtId(), productListVo.getTitle(), productListVo.getPoster(), productListVo.getPosterList()));
        }
    }

    /**
     * Downloads the poster as a Bitmap and shares it as a mini program with the current pageUrl.
     * Failed or cleared loads do nothing, so the user sees no message when the download fails.
     */
    public void loadAndShareImage(String ptId, String title, String posterUrl) {
        Glide.with(getContext())
                .asBitmap()
                .load(posterUrl)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        WeChatShare.shareMiniProgram(getContext(), ptId, pageUrl, title, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }

    /**
     * isDestroyOnDismiss(false) keeps the single cached dialog usable after it closes. The
     * listener is reset on every call so the selection acts on the product that was just tapped,
     * not an earlier one.
     */
    private void showShareChooser(String ptId, String title, String poster, List<String> posterList) {
        if (shareDialog == null) {
            shareDialog = new SelectShareDialog(getContext());
        }
        shareDialog.setList(posterList);
        shareDialog.setOnSelectedListener(position -> onShareOptionSelected(ptId, posterList, title, poster, position));
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(shareDialog)
                .show();
    }

    /**
     * Option 1 opens the poster screen and option 2 requests a QR code. Any other position,
     * including 0, shares the main poster as a mini program.
     */
    private void onShareOptionSelected(String ptId, List<String> posterList, String title, String poster, int position) {
        if (position == 1) {
            SalesPosterActivity.start(getContext(), ptId, pageUrl, posterList);
        } else if (position == 2) {
            requestWeChatQrCode(ptId);
        } else {
            loadAndShareImage(ptId, title, poster);
        }
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so the
     * toast and dialog calls are made from the UI thread. On error the exception message is
     * toasted.
     */
    private void requestWeChatQrCode(String ptId) {
        RetrofitUtil.getInstance()
                .getProxy(ISalesService.class)
                .createWeChatQRCode(ptId, pageUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<String> value) {
                        // A response without data is dropped silently. Decoding can still yield
                        // null, and showShareDialog handles that case.
                        if (value.getData() == null) return;
                        Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(value.getData());
                        showShareDialog(bitmap);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A null bitmap shows an error toast instead of the dialog. Unlike the chooser, a new
     * ShareDialog is built each time and destroyed on dismiss, so each one holds only its own
     * bitmap.
     */
    private void showShareDialog(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show("获取图片失败");
            return;
        }
        final ShareDialog shareDialog = new ShareDialog(getContext(), true);
        shareDialog.setOnSelectedListener((position) -> onShareTargetSelected(bitmap, position));
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(shareDialog)
                .show();
    }

    /**
     * Option 2 saves the image to the gallery. For any other option the image goes to WeChat, with
     * position == 1 passed as the boolean flag, so 0 and 1 pick the two share modes.
     */
    private void onShareTargetSelected(Bitmap bitmap, int position) {
        if (position == 2) {
            saveBitmapToGallery(bitmap);
        } else {
            WeChatShare.shareImage(getContext(), bitmap, position == 1);
        }
    }

    /**
     * Saving runs only after READ_MEDIA_IMAGES is granted. A permanent denial opens a dialog
     * pointing to system settings, and a plain denial only shows a toast.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        XXPermissions.with(getContext())
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            PermissionHelper.showPermissionDialog(getContext(), "请到手机权限设置中把“读写手机存储”权限打开，否则将无法保存图片", permissions);
                            return;
                        }
                        ToastUtil.show("获取存储权限失败");
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // If only some of the requested permissions are granted, nothing is saved
                        // and the failure toast is shown.
                        if (allGranted) {
                            BitmapUtils.saveBitmapViaGlide(getContext(), bitmap);
                            return;
                        }
                        ToastUtil.show("获取存储权限失败");
                    }
                });
    }
}
