/*
 * Binds LiveListVoModel live shows into cards with a status button whose look and action depend on
 * getShowSts. Status 1 shows a label with an end icon, 3 and 4 show other labels, and any other
 * value hides the button. A click at status 1 opens LivePlayerActivity if the show is bought, or
 * else shows a confirm dialog that calls useCoinForLive. Status 3 calls reserveLive, and status 4
 * only shows a toast. Both network calls run on the io scheduler and deliver on the main thread;
 * on success they change the item in place and call notifyItemChanged with the position captured
 * at bind time.
 */
package com.obmevia.yoga.features.live.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.LiveMasterItemBinding;
import com.obmevia.yoga.features.live.activity.LivePlayerActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.live.LiveListVoModel;
import com.lxj.xpopup.XPopup;

import app.storage.DateUtils;
import app.storage.DisplayUtils;

import java.util.Locale;

import toast.ToastUtil;

public class MasterLiveAdapter extends AppAdapter<LiveListVoModel> {
    private final RoundedCorners imageTransform;

    public MasterLiveAdapter(Context context) {
        super(context);
        // The corner radius comes from a dimension resource passed through DisplayUtils.dpToPx,
        // and is built once for all binds.
        float dimension = YogaApp.getInstance().getResources().getDimension(2131165552);
        int dp = DisplayUtils.dpToPx(YogaApp.getInstance(), dimension);
        imageTransform = new RoundedCorners(dp);
    }

    // ViewHolder
    private final class LiveViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LiveMasterItemBinding binding;

        LiveViewHolder(LiveMasterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            LiveListVoModel item = getItem(position);
            if (item != null) {
                Glide.with(YogaApp.getInstance())
                        .load(item.getCoverImg())
                        .placeholder(2131230894)
                        .transform(new CenterCrop(), imageTransform)
                        .into(binding.postImgView);
                binding.tvTitle.setText(item.getMainTitle());
                binding.tvName.setText(item.getCoachName());
                // DateUtils builds the time text from the planned start time and the duration.
                binding.tvTime.setText(DateUtils.formatWeekDateTime(item.getPreBeginTime(), item.getDuration()));
                // Price formatted with Locale.US into a string resource.
                binding.tvNumber.setText(String.format(Locale.US, getContext().getString(2131886741), item.getPrice()));
                // Made visible first because the final else branch may have hidden it on an
                // earlier bind of this recycled view.
                binding.tvStatus.setVisibility(View.VISIBLE);
                // Each visible branch sets its own compound drawable, so the end icon from status
                // 1 does not linger on a recycled view showing status 3 or 4.
                if (item.getShowSts() == 1) {
                    binding.tvStatus.setText(getContext().getString(2131887331));
                    binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230980, 0);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), 2131099721)).intoBackground();
                } else if (item.getShowSts() == 4) {
                    binding.tvStatus.setText(getContext().getString(2131886274));
                    binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), 2131099724)).intoBackground();
                } else if (item.getShowSts() == 3) {
                    binding.tvStatus.setText(getContext().getString(2131886295));
                    binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), 2131099721)).intoBackground();
                } else {
                    // INVISIBLE keeps the button's layout space. onStatusClick has no branch for
                    // these statuses either.
                    binding.tvStatus.setVisibility(View.INVISIBLE);
                }
                // The position is captured here and later passed to notifyItemChanged after the
                // network reply.
                binding.tvStatus.setOnClickListener(v -> onStatusClick(item, position, v));
            }
        }

        private void onStatusClick(LiveListVoModel item, int position, View v) {
            if (item.getShowSts() == 1) {
                if (item.isHasBuy()) {  // 已购买则直接进入
                    LivePlayerActivity.launch(getContext(), item.getShowId());
                } else {
                    showBuyDialog(position, item);
                }
            } else if (item.getShowSts() == 3) {  // 预约课程
                reserveLive(position, item);
            } else if (item.getShowSts() == 4) {  // 已预约
                ToastUtil.showRes(2131886274);
            }
        }
    }

    private void showBuyDialog(int position, LiveListVoModel item) {
        // The message is HTML built from a formatted string resource holding the price. The
        // confirm action calls confirmBuy, cancel has no handler, and isDestroyOnDismiss lets
        // XPopup destroy the popup when it closes.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asConfirm(
                        null, Html.fromHtml(String.format(Locale.US, getContext().getString(2131886743), item.getPrice())),
                        getContext().getString(2131886333),
                        getContext().getString(2131886391),
                        () -> confirmBuy(position, item),
                        null, false
                ).show();
    }

    private void confirmBuy(int position, LiveListVoModel item) {
        useCoinForLive(position, item);
    }

    // 使用nc购买直播
    public void useCoinForLive(int position, LiveListVoModel item) {
        // Calls useNCoinForLive with the show id, runs the request on the io scheduler and handles
        // the result on the main thread, so the views can be touched in the callbacks.
        RetrofitUtil.getInstance()
                .getProxy(ILiveService.class)
                .useNCoinForLive(item.getShowId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // A response that is not a success ends quietly, with no toast and no
                        // state change.
                        if (!baseResponse.success()) {
                            return;
                        }
                        // hasBuy is set before the notify, so the rebind and any later click go
                        // straight to the player.
                        item.setHasBuy(true);
                        notifyItemChanged(position);
                        LivePlayerActivity.launch(getContext(), item.getShowId());
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Error code 5031 opens WalletActivity and shows a toast. Other
                            // ApiExceptions show their message, and any other error shows nothing.
                            if (apiException.getErrCode() == 5031) {
                                WalletActivity.start(getContext());
                                ToastUtil.showRes(2131886798);
                            } else {
                                ToastUtil.showText(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 预约课程
    public void reserveLive(int position, LiveListVoModel item) {
        RetrofitUtil.getInstance()
                .getProxy(ILiveService.class)
                .reserveLiveShow(item.getShowId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // A response that is not a success leaves the item unreserved and shows
                        // nothing.
                        if (!baseResponse.success()) {
                            return;
                        }
                        // Status 4 makes the rebind show the reserved label, and later clicks on
                        // this item only show a toast.
                        item.setShowSts(4); // 已预约
                        notifyItemChanged(position);
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike useCoinForLive, every error shows its message here, whatever its
                        // type.
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type, so every position gets a LiveViewHolder.
        return new LiveViewHolder(LiveMasterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
