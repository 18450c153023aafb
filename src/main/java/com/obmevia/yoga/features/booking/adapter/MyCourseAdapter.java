/*
 * Lists the user's booked courses and lets them cancel from each row's status badge. bind turns
 * each BookCourseVo into a row whose badge text, badge colour and waiting line depend on
 * courseStatus. Tapping the row opens the classroom members screen, and tapping the badge opens a
 * cancel dialog for statuses 1, 2, 7 and 8. Confirming the dialog goes through cancelCourse.
 * Status 7 calls lateCancel, which marks the item as status 6 in place and rebinds its row. Every
 * other status calls cancelQueue, which leaves the refresh to the registered CancelListener. Both
 * requests run on the io scheduler and deliver results on the main thread.
 */
package com.obmevia.yoga.features.booking.adapter;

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
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseActivity;
import com.obmevia.yoga.databinding.MyCourseItemBinding;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.features.booking.ClassroomMembersActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;

import app.storage.ClickThrottle;
import app.storage.DateUtils;
import app.storage.DisplayUtils;

import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import toast.ToastUtil;

public class MyCourseAdapter extends AppAdapter<BookCourseVo> {

    /**
     * Set through setOnItemClickListener and may stay null, in which case cancelQueue finishes
     * without notifying anyone.
     */
    private CancelListener onCancelListener;

    /**
     * Corner rounding built once in the constructor and reused, together with CenterCrop, by every
     * row's Glide request.
     */
    RoundedCorners cornerTransform;

    public MyCourseAdapter(Context context) {
        super(context);
        // The radius comes from a dimension resource read through the application instance and
        // passed through DisplayUtils.dpToPx before being handed to RoundedCorners as an int.
        int c= DisplayUtils.dpToPx(context, YogaApp.getInstance().getResources().getDimension(R.dimen.margin_6sdp));
        cornerTransform = new RoundedCorners(c);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCourseViewHolder(MyCourseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class MyCourseViewHolder extends ViewHolder {
        private final MyCourseItemBinding binding;
        MyCourseViewHolder(MyCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Opens the members screen for the course identified by its pkid.
         */
        private void openClassroomMembers(BookCourseVo item, View view) {
            ClassroomMembersActivity.start(getContext(), item.getPkid());
        }

        /**
         * Throttled so that a rapid double tap cannot stack two dialogs. Only statuses 1, 2, 7 and
         * 8 lead to the cancel dialog; a tap on any other status does nothing.
         */
        private void onStatusClicked(BookCourseVo item, int position, View view) {
            if (ClickThrottle.isFastClick()) {
                return;
            }

            if (item.getCourseStatus() == 1 || item.getCourseStatus() == 2 || item.getCourseStatus() == 7 || item.getCourseStatus() == 8) {
                showCancelDialog(item, position);
            }
        }

        @Override
        public void bind(int position) {
            BookCourseVo item = getItem(position);
            if (item != null) {
                // The separator above the row is hidden for the first item only.
                binding.topLines.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // INVISIBLE keeps the icon's space, so rows line up whether or not the course has
                // a league.
                binding.ivUnion.setVisibility(item.hasLeague() ? View.VISIBLE : View.INVISIBLE);
                binding.tvBeginTime.setText(DateUtils.formatMonthDayWeekTime(item.getBeginTime()));
                binding.tvVenue.setText(item.getGymName());
                // Loads through the application instance, so the request follows the application's
                // lifecycle rather than a screen's. The placeholder shows until the cover arrives.
                Glide.with(YogaApp.getInstance())
                        .load(item.getCoverImg())
                        .placeholder(R.mipmap.post_img_holder)
                        .transform(new CenterCrop(), cornerTransform)
                        .into(binding.postImgView);

                binding.tvTitle.setText(item.getCourseName());
                binding.tvDes.setText(String.format(getContext().getString(R.string.coach_and_classroom), item.getCoachName(), item.getClassRoom()));
                binding.tvNumber.setText(String.format(Locale.US, getContext().getString(R.string.yuyue_current_number), item.getActualNum(), item.getUserNum()));
                binding.tvTime.setText(String.format(Locale.US, getContext().getString(R.string.time_min), item.getDuration()));

                binding.ratingBar.setRating(item.getDifficulty());
                // Visibility is reset to VISIBLE first because a recycled row may have hidden the
                // icon. Card types 1 to 6 each map to their own icon, and any other value hides
                // it.
                binding.ivType.setVisibility(View.VISIBLE);
                if (item.getCardType() == 1) {
                    binding.ivType.setImageResource(R.mipmap.ic_card_1);
                } else if (item.getCardType() == 2) {
                    binding.ivType.setImageResource(R.mipmap.ic_card_2);
                } else if (item.getCardType() == 3) {
                    binding.ivType.setImageResource(R.mipmap.ic_card_3);
                } else if (item.getCardType() == 4) {
                    binding.ivType.setImageResource(R.mipmap.ic_card_4);
                } else if (item.getCardType() == 5) {
                    binding.ivType.setImageResource(R.mipmap.ic_card_5);
                } else if (item.getCardType() == 6) {
                    binding.ivType.setImageResource(R.mipmap.ic_card_6);
                } else {
                    binding.ivType.setVisibility(View.GONE);
                }

                // These defaults are restored on every bind so a recycled row does not keep the
                // waiting line, or the black text set for status 8, from a previous item.
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvWait.setVisibility(View.GONE);

                binding.tvWait.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryGray));
                // Statuses 1 and 8 share the same badge text, and 6 gets a gray cancelled badge.
                // Any value not matched by a branch falls through to the history style.
                if (item.getCourseStatus() == 1) {
                    binding.tvStatus.setText(R.string.yuyue_status_2);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.brandYellow)).intoBackground();
                } else if (item.getCourseStatus() == 2) {
                    // The wait count is inserted first and the result is parsed as HTML. The start
                    // drawable is cleared because a recycled row may still carry the group icon.
                    binding.tvWait.setText(Html.fromHtml(String.format(Locale.US, getContext().getString(R.string.waiting_number), item.getWaitNum())));
                    binding.tvWait.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    binding.tvWait.setVisibility(View.VISIBLE);
                    binding.tvStatus.setText(R.string.waiting);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.brandYellow)).intoBackground();
                } else if (item.getCourseStatus() == 6) {
                    binding.tvStatus.setText(R.string.has_cancelled);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.brandGray)).intoBackground();
                } else if (item.getCourseStatus() == 7) {
                    binding.tvStatus.setText(R.string.yuyue_status_7s);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.brandYellow)).intoBackground();
                } else if (item.getCourseStatus() == 8) {
                    binding.tvStatus.setText(R.string.yuyue_status_2);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.brandYellow)).intoBackground();
                    // Status 8 adds a tip line in black, which overrides the gray default set
                    // above.
                    binding.tvWait.setText(R.string.waiting_tips);
                    binding.tvWait.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    binding.tvWait.setTextColor(ContextCompat.getColor(getContext(), R.color.brandBlack));
                    binding.tvWait.setVisibility(View.VISIBLE);
                } else {
                    // For an unmatched status the badge reads history in gray. For card type 5
                    // only, the waiting line is reused as a group hint with an icon at its start.
                    binding.tvStatus.setText(R.string.history);
                    binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.brandGray)).intoBackground();

                    if (item.getCardType() == 5) {
                        binding.tvWait.setText(R.string.can_group);
                        binding.tvWait.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.group_icon, 0, 0, 0);
                        binding.tvWait.setVisibility(View.VISIBLE);
                    }
                }

                // Listeners are reattached on each bind so they capture the current item and
                // position. The captured position is the row that lateCancel later rebinds.
                binding.getRoot().setOnClickListener(v -> openClassroomMembers(item, v));
                binding.tvStatus.setOnClickListener(v -> onStatusClicked(item, position, v));
            }
        }
    }

    /**
     * Picks the dialog variant from the status: 1 or 8 gives type 1, 2 keeps the default 2, and
     * any other gives 9, which after the click gate can only be status 7. getContext() must be a
     * BaseActivity for the cast to hold, because the dialog is shown with its support fragment
     * manager.
     */
    private void showCancelDialog(BookCourseVo item, int position) {
        CancelDialogFragment fragment2 = CancelDialogFragment.newInstance();
        int dialogType = 2;
        if (item.getCourseStatus() == 1 || item.getCourseStatus() == 8) {
            dialogType = 1;
        } else if (item.getCourseStatus() != 2) {
            dialogType = 9;
        }
        fragment2.setDialogType(dialogType);
        fragment2.setOnAffirmListener(() -> {
            cancelCourse(item, position);
        });
        fragment2.show(((BaseActivity) getContext()).getSupportFragmentManager(), CancelDialogFragment.class.getSimpleName());
    }

    /**
     * Public, so callers can cancel by pkid without a row. Each response received notifies the
     * CancelListener, if one is set, so the host can reload its list. An error shows a toast with
     * the exception's message.
     */
    public void cancelQueue(long pkid) {
        RetrofitUtil.getInstance()
                .getProxy(IBookService.class)
                .cancelAppointQueue(pkid)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Routes a confirmed cancellation: status 7 goes to the late-cancellation endpoint and every
     * other status goes to the queue cancellation.
     */
    private void cancelCourse(BookCourseVo item, int position) {
        if (item.getCourseStatus() == 7) {
            lateCancel(item, position);
        } else {
            cancelQueue(item.getPkid());
        }
    }

    /**
     * Only a response whose success() is true changes anything. The item is set to status 6 in
     * place and its row is rebound, so the badge switches to the cancelled style without a reload.
     * Any other response leaves the row as it was, and an error shows a toast.
     */
    public void lateCancel(BookCourseVo item, int position) {
        RetrofitUtil.getInstance()
                .getProxy(IBookService.class)
                .lateCancellation(item.getPkid())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.success()) {
                            item.setCourseStatus(6);
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void setOnItemClickListener(CancelListener listener) {
        this.onCancelListener = listener;
    }

    /**
     * Callback fired when cancelQueue receives a response.
     */
    public interface CancelListener {
        void onCancel();
    }
}
