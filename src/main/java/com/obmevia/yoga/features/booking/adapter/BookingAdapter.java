/*
 * Shows a list of bookable yoga classes and runs booking from each row's status label. Each row is
 * bound from a BookCourseVo; a non-empty search keyword switches the row to a layout that
 * highlights matches and adds a brand, city and gym line. A status tap passes through a
 * notification-channel check and a confirm dialog to bookCourse, which calls appointQueue. When
 * more than one card comes back, a card picker leads to appointWithCard; otherwise the item is
 * updated in place. Both success paths change the item's status and count and then call
 * notifyItemChanged, while API error codes 5015 and 5411 open a recommend dialog or a
 * card-statement dialog. The dialogs cast the adapter's context to BaseActivity, so the adapter
 * must be created with one.
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseActivity;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.BookListItemBinding;
import com.obmevia.yoga.features.booking.BookDetailActivity;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.features.booking.DiscountsBuyCardActivity;
import com.obmevia.yoga.features.booking.RecommendCardActivity;
import com.obmevia.yoga.features.dialog.OpenCardAgreementDialog;
import com.obmevia.yoga.features.dialog.SelectCardDialog;
import com.obmevia.yoga.features.me.UnionPassCardActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.book.BookCourseVo;
import com.obmevia.yoga.net.model.book.CardStatementVo;
import com.obmevia.yoga.net.model.book.YogaCardVo;
import com.lxj.xpopup.XPopup;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.HighlightText;
import app.storage.DateUtils;
import app.storage.DisplayUtils;
import app.storage.NotificationHelper;

import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

public class BookingAdapter extends AppAdapter<BookCourseVo> {

	RoundedCorners cornerTransform;
	/**
	 * Search keyword read by every bind; null or empty selects the plain layout, anything else
	 * selects the highlighted search layout.
	 */
	private String keyword;

	public BookingAdapter(Context context) {
		super(context);
		// The 8dp radius is converted to pixels once here, and the resulting transform is shared
		// by every row's cover image.
		int radiusPx = DisplayUtils.dpToPx(YogaApp.getInstance(), 8.0F);
		cornerTransform = new RoundedCorners(radiusPx);
	}

	/**
	 * The keyword is stored before setData so that the rows redrawn by that refresh already use
	 * it.
	 */
	public void setDataWithKeyword(List<BookCourseVo> data, String keyword) {
		this.keyword = keyword;
		setData(data);
	}

	/**
	 * An empty keyword counts as no search for TextUtils.isEmpty, so rows bound after this use the
	 * plain layout.
	 */
	public void clear() {
		this.keyword = "";
		clearData();
	}

	@Override
	public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new BookingItemHolder(BookListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	private final class BookingItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
		private final BookListItemBinding binding;

		BookingItemHolder(BookListItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void bind(int position) {
			BookCourseVo item = getItem(position);
			if (item == null) {
				return;
			}
			// The placeholder stays until the load finishes; CenterCrop runs before the shared
			// rounding transform, so the corners are cut from the cropped image.
			RequestBuilder requestBuilder = Glide.with(YogaApp.getInstance()).load(item.getCoverImg());
			requestBuilder = (RequestBuilder) ((RequestBuilder) requestBuilder
					.placeholder(R.drawable.ic_default_post)).transform(new CenterCrop(), cornerTransform);
			requestBuilder.into(binding.postImgView);

			// The divider is hidden only above the first row.
			binding.topLines.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
			// A beginTime of 0 or less means the finish label is shown, and the time views become
			// INVISIBLE rather than GONE, so they still take up their space.
			binding.tvFinish.setVisibility(item.getBeginTime() > 0 ? View.GONE : View.VISIBLE);
			binding.tvBeginTime.setVisibility(item.getBeginTime() > 0 ? View.VISIBLE : View.INVISIBLE);
			binding.tv1.setVisibility(item.getBeginTime() > 0 ? View.VISIBLE : View.INVISIBLE);
			binding.ivUnion.setVisibility(item.hasLeague() ? View.VISIBLE : View.INVISIBLE);
			binding.tvBeginTime.setText(item.getBeginTime() > 0 ? DateUtils.formatHourMinute(item.getBeginTime()) : "");
			// Numbers are formatted with Locale.US instead of the device locale.
			binding.tvNumber.setText(String.format(Locale.US, YogaApp.getInstance().getString(R.string.book_number), item.getActualNum(), item.getUserNum()));
			binding.tvTime.setText(String.format(Locale.US, YogaApp.getInstance().getString(R.string.course_duration), item.getDuration()));
			// In the search layout the city line is rebuilt from scratch by setText followed by
			// appends, so text from a recycled row does not carry over.
			if (!TextUtils.isEmpty(keyword)) {
				binding.tvCity.setVisibility(View.VISIBLE);
				binding.tvCity.setText(item.getBrand());
				binding.tvCity.append(" — ");
				binding.tvCity.append(item.getCityName());
				binding.tvCity.append(" · ");
				binding.tvCity.append(item.getGymName());

				if (!TextUtils.isEmpty(item.getCourseName())) {
					// HighlightText colors the parts of the course name that match the keyword
					// with R.color.high and writes the result into tvTitle.
					HighlightText.highlightText(item.getCourseName(), keyword, ContextCompat.getColor(getContext(), R.color.high), binding.tvTitle);
				} else {
					binding.tvTitle.setText("");
				}
				if (!TextUtils.isEmpty(item.getCoachName())) {
					HighlightText.highlightText(String.format(Locale.US, getContext().getString(R.string.des_teacher_room), item.getCoachName(), item.getClassRoom()), keyword, ContextCompat.getColor(getContext(), R.color.high), binding.tvDes);
				} else {
					// With no coach name, only the classroom is shown and nothing is highlighted.
					binding.tvDes.setText(item.getClassRoom());
				}
			} else {
				// The city text is cleared as well as hidden, because a recycled holder may have
				// shown a search row before.
				binding.tvCity.setVisibility(View.GONE);
				binding.tvCity.setText("");
				binding.tvTitle.setText(item.getCourseName());
				binding.tvDes.setText(String.format(Locale.US, getContext().getString(R.string.des_teacher_room), item.getCoachName(), item.getClassRoom()));
			}
			binding.ratingBar.setRating(item.getDifficulty());

			// Visibility is set back to VISIBLE first because a recycled holder may have hidden
			// the badge. Card types 1 to 6 each pick a badge, and any other value hides it.
			binding.ivType.setVisibility(View.VISIBLE);
			if (item.getCardType() == 1) {
				binding.ivType.setImageResource(R.drawable.ic_recommend2_roundrect_card);
			} else if (item.getCardType() == 2) {
				binding.ivType.setImageResource(R.drawable.ic_recommend2_coach_card);
			} else if (item.getCardType() == 3) {
				binding.ivType.setImageResource(R.drawable.ic_recommend2_multi_card);
			} else if (item.getCardType() == 4) {
				binding.ivType.setImageResource(R.drawable.ic_recommend2_time_card);
			} else if (item.getCardType() == 5) {
				binding.ivType.setImageResource(R.drawable.ic_recommend2_basic_card);
			} else if (item.getCardType() == 6) {
				binding.ivType.setImageResource(R.drawable.ic_recommend2_period_card);
			} else {
				binding.ivType.setVisibility(View.GONE);
			}

			// Only statuses 3 and 4 lead to an action on tap; their color depends on isCanReserve.
			// For example, status 3 with isCanReserve false gets R.color.third, and tapping it
			// offers a card purchase. Statuses 1, 2 and 6 stay gray, and any other value hides the
			// label.
			binding.tvStatus.setVisibility(View.VISIBLE);
			if (item.getCourseStatus() == 1)
			{
				binding.tvStatus.setText(R.string.not_sign_desc);
				binding.tvStatus.getShapeDrawableBuilder()
						.setSolidColor(ContextCompat.getColor(getContext(), R.color.gray))
						.intoBackground();
			} else if (item.getCourseStatus() == 2)
			{
				binding.tvStatus.setText(R.string.signed_desc);
				binding.tvStatus.getShapeDrawableBuilder()
						.setSolidColor(ContextCompat.getColor(getContext(), R.color.gray))
						.intoBackground();
			} else if (item.getCourseStatus() == 3)
			{
				binding.tvStatus.setText(R.string.book_signin);
				binding.tvStatus.getShapeDrawableBuilder()
						.setSolidColor(ContextCompat.getColor(getContext(), item.isCanReserve() ? R.color.red : R.color.third))
						.intoBackground();
			} else if (item.getCourseStatus() == 4)
			{
				binding.tvStatus.setText(R.string.queue_now_desc);
				binding.tvStatus.getShapeDrawableBuilder()
						.setSolidColor(ContextCompat.getColor(getContext(), item.isCanReserve() ? R.color.green : R.color.gray))
						.intoBackground();
			} else if (item.getCourseStatus() == 6) {
				binding.tvStatus.setText(R.string.book_cancel_desc);
				binding.tvStatus.getShapeDrawableBuilder()
						.setSolidColor(ContextCompat.getColor(getContext(), R.color.gray))
						.intoBackground();
			} else {
				binding.tvStatus.setVisibility(View.GONE);
			}
			// The listeners are set again on each bind so that they capture this row's item and
			// position, not those of the item the holder showed before.
			binding.getRoot().setOnClickListener(v -> openDetail(item, v));
			binding.tvStatus.setOnClickListener(v -> onStatusClick(item, position, v));
		}

		private void onStatusClick(BookCourseVo item, int position, View v) {
			// Three cases are handled. A reservable item with status 3 or 4 books. A
			// non-reservable item with status 3 offers a card purchase popup. Every other
			// combination ignores the tap.
			if (item.isCanReserve() && (item.getCourseStatus() == 3 || item.getCourseStatus() == 4)) {

				// If notifications on channel "-1" are off, the user is prompted to enable them;
				// declining still continues to the booking confirmation.
				if (NotificationHelper.isChannelEnabled(getContext(), "-1")) {
					showBookConfirmDialog(item, position);
				} else {
					// In asConfirm the confirm button (go_open) runs openHelp, and the cancel
					// button (i_know_it) runs confirmBookCourse.
					new XPopup.Builder(getContext())
							.isDestroyOnDismiss(true)
							.asConfirm(
									null, getContext().getString(R.string.bg_book_tips),
									getContext().getString(R.string.i_know_it), getContext().getString(R.string.go_open), this::openHelp, () -> confirmBookCourse(item, position), false
							)
							.show();
				}
			} else if (!item.isCanReserve() && item.getCourseStatus() == 3) {
				// 可以提示购买推荐卡项
				new XPopup.Builder(getContext())
						.isDestroyOnDismiss(true)
						.asConfirm(null, "课程仅可在开课前2天内可约，现在购买推荐卡项有立减优惠，是否立即购买", null, null, () -> openBuyCard(item), null, false, R.layout.layout_common_center_popup)
						.show();
			}
		}

		private void confirmBookCourse(BookCourseVo item, int position) {
			showBookConfirmDialog(item, position);
		}

		private void openBuyCard(BookCourseVo item) {

			// skipPage 1 opens the union pass page with true, and skipPage 2 opens the discount
			// purchase page with the course pkid as a string. Any other value shows a toast
			// instead.
			if (item.getSkipPage() == 1) {
				UnionPassCardActivity.start(getContext(), true);
			} else if (item.getSkipPage() == 2) {
				DiscountsBuyCardActivity.start(getContext(), false, String.valueOf(item.getPkid()));
			} else {
				ToastUtil.showText("很抱歉！该课程没有设置推荐卡项");
			}
		}

		private void openHelp() {
			NotificationHelper.openNotificationSettings(getContext());
		}

		private void openDetail(BookCourseVo item, View v) {
			// A row with no detail URL ignores taps.
			if (!TextUtils.isEmpty(item.getDetailUrl())) {
				BookDetailActivity.startWithUrl(getContext(), item.getDetailUrl());
			}
		}
	}

	/**
	 * Asks the server to book or queue the course. Results come back on the main thread, where the
	 * item and its row are updated.
	 */
	public void bookCourse(BookCourseVo item, int position) {
		RetrofitUtil.getInstance()
				.getProxy(IBookService.class)
				.appointQueue(item.getPkid())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.observers.DisposableObserver<HttpResponse<List<YogaCardVo>>>() {
					@Override
					public void onError(@NonNull Throwable e) {
						// Skips all UI work if the adapter no longer has a context.
						if (getContext() == null) {
							return;
						}

						if (e instanceof ApiException) {
							ApiException exception = (ApiException) e;

							// Error code 5015 opens the recommend dialog for this course's
							// skipPage, and 5411 loads the card statement. Any other ApiException
							// shows its message.
							if (exception.getErrCode() == 5015) {
								showRecommendDialog(item.getPkid(), item.getSkipPage());
							} else if (exception.getErrCode() == 5411) {
								showCardStatement();
							} else {
								ToastUtil.showError(e.getMessage());
							}
						}
					}

					@Override
					public void onNext(@NonNull HttpResponse<List<YogaCardVo>> resp) {
						// When the response is not a success, nothing changes.
						if (resp.success()) {
							// With two or more usable cards the user has to choose one, and the
							// booking is finished later in appointWithCard.
							if (resp.getData() != null && resp.getData().size() > 1) {
								showSelectCardDialog(item, resp.getData(), position);
							} else {
								boolean showToast = true;
								if (resp.getData() != null && resp.getData().size() == 1) {
									// With exactly one card, the toast is kept only when skipPage
									// is 0, since that is the only case where showCardTipDialog
									// never shows. For example, with skipPage 2 and a times card
									// at 1 count, the tip dialog titled with the success text
									// appears instead of the toast.
									showToast = item.getSkipPage() == 0;
									YogaCardVo card = resp.getData().get(0);
									// This is called before the status changes below, so it still
									// sees 3 or 4 when choosing between the book and queue titles.
									showCardTipDialog(item.getPkid(), item.getSkipPage(), item.getCourseStatus(), card);
								}

								// Status 3 (book) becomes 1 and the booked count goes up, for
								// example from 7 to 8. Status 4 (queue) becomes 2, and the count
								// is left as it is.
								if (item.getCourseStatus() == 3) {
									item.setCourseStatus(1);
									item.setActualNum(item.getActualNum() + 1); // 实际人数增加1
									if (showToast) {
										ToastUtil.showRes(R.string.book_success);
									}
								} else if (item.getCourseStatus() == 4) {
									item.setCourseStatus(2);
									if (showToast) {
										ToastUtil.showRes(R.string.queue_success);
									}
								}

								// Rebinds the row so that the new status label and count appear.
								notifyItemChanged(position);
							}
						}
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private void bookCourseConfirmed(BookCourseVo item, int position) {
		bookCourse(item, position);
	}

	/**
	 * Dialog type 5 is the booking confirmation; the affirm button runs bookCourse.
	 */
	private void showBookConfirmDialog(BookCourseVo item, int position) {
		CancelDialogFragment fragment = CancelDialogFragment.newInstance();
		fragment.setDialogType(5);
		fragment.setOnAffirmListener(() -> bookCourseConfirmed(item, position));
		fragment.show(((BaseActivity) getContext()).getSupportFragmentManager(), "CancelDialogFragment");
	}

	// 选择卡项预约
	private void showSelectCardDialog(BookCourseVo item, List<YogaCardVo> list, int position) {
		SelectCardDialog dialog = new SelectCardDialog(getContext(), list);
		// The row's adapter position is captured here, so the row that gets refreshed is the
		// course row and not the index picked in the dialog.
		dialog.setOnSelectedListener((card, position1) -> bookWithCardSelection(item, position, card, position1));
		new XPopup.Builder(getContext())
				.isDestroyOnDismiss(true)
				.dismissOnBackPressed(false)
				.dismissOnTouchOutside(false).asCustom(dialog).show();
	}

	private void bookWithCardSelection(BookCourseVo item, int position, YogaCardVo data, int position1) {
		appointWithCard(item, data, position);
	}

	/**
	 * Books the course with the chosen card's serial number, then updates the status, count and
	 * row in the same way as bookCourse.
	 */
	public void appointWithCard(BookCourseVo courseVo, YogaCardVo cardVo, int position) {
		RetrofitUtil.getInstance()
				.getProxy(IBookService.class)
				.moreCardAppoint(courseVo.getPkid(), cardVo.getCardSn())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
					@Override
					public void onNext(@NonNull BaseResponse response) {
						if (response.success()) {
							// For a times card the toast is shown only if more than 1 count is
							// left after this booking. For example, counts 3 leaves 2 and shows
							// the toast, while counts 2 leaves 1 and leaves it to the tip dialog.
							// Other cards show the toast unless isUnder3 is true.
							boolean showToast = cardVo.isTimesCard() ? cardVo.getCounts() - 1 > 1 : !cardVo.isUnder3();
							if (cardVo.isTimesCard()) {
								// The local count is lowered before showCardTipDialog, so the tip
								// checks the remaining 1 or 0 counts rather than the old value.
								cardVo.setCounts(cardVo.getCounts() - 1);
							}
							showCardTipDialog(courseVo.getPkid(), courseVo.getSkipPage(), courseVo.getCourseStatus(), cardVo);
							if (courseVo.getCourseStatus() == 3) {
								courseVo.setCourseStatus(1);
								courseVo.setActualNum(courseVo.getActualNum() + 1); // 实际人数增加1
								if (showToast) {
									ToastUtil.showRes(R.string.book_success);
								}
							} else if (courseVo.getCourseStatus() == 4) {
								courseVo.setCourseStatus(2);
								if (showToast) {
									ToastUtil.showRes(R.string.queue_success);
								}
							}
							notifyItemChanged(position);
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						// Skips the error toast if the adapter no longer has a context.
						if (getContext() == null) {
							return;
						}
						ToastUtil.showError(e.getMessage());
					}

					@Override
					public void onComplete() {
					}
				});
	}

	private void showCardTipDialog(long pkid, int skipPage, int courseStatus, YogaCardVo item) {
		// skipPage 0 never shows the tip. Otherwise, a times card gets a tip at exactly 1 or 0
		// counts and any other card gets one when isUnder3 is true. If no tip text applies, no
		// dialog is shown.
		if (skipPage == 0) {
			return;
		}
		String des1 = null;
		if (item.isTimesCard()) {
			if (item.getCounts() == 1) {
				des1 = "当前卡项次数还剩1次，现在点击立即购买相应的卡项会有立减优惠，不要错过了哟";
			} else if (item.getCounts() == 0) {
				des1 = "当前卡项次数已经用完，现在点击立即购买相应的卡项会有立减优惠，不要错过了哟";
			}
		} else {
			if (item.isUnder3()) {
				des1 = "当前卡项有效期少于3天，现在点击立即购买相应的卡项会有立减优惠，不要错过了哟";
			}
		}

		// Status 3 gives the book success title, and every other status gives the queue success
		// title.
		String title = courseStatus == 3 ? getString(R.string.book_success) : getString(R.string.queue_success);
		if (TextUtils.isEmpty(des1)) {
			return;
		}
		new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asConfirm(title, des1, null, null, () -> goBuyCard(skipPage, pkid), null, false, R.layout.layout_common_center_popup).show();
	}

	private void goBuyCard(int skipPage, long pkid) {
		// Leads to the purchase pages: the union pass page with true, or the discount page with
		// the course pkid. Any other skipPage does nothing.
		if (skipPage == 1) {
			UnionPassCardActivity.start(getContext(), true);
		} else if (skipPage == 2) {
			DiscountsBuyCardActivity.start(getContext(), false, String.valueOf(pkid));
		}
	}

	private void goRecommendCard(int skipPage, long pkid) {
		// Unlike goBuyCard, this opens the union pass page with false, or the recommend card page,
		// for skipPage 1 and 2; any other value does nothing.
		if (skipPage == 1) {
			UnionPassCardActivity.start(getContext(), false);
		} else if (skipPage == 2) {
			RecommendCardActivity.start(getContext(), false, String.valueOf(pkid));
		}
	}

	private void showRecommendDialog(long pkid, int skipPage) {
		CancelDialogFragment fragment = CancelDialogFragment.newInstance();
		// skipPage 2 selects dialog type 11, skipPage 1 selects type 10, and any other value
		// selects type 3.
		fragment.setDialogType(skipPage == 2
				? 11
				: skipPage == 1
				? 10
				: 3);
		fragment.setOnAffirmListener(() -> goRecommendCard(skipPage, pkid));
		fragment.show(((BaseActivity) getContext()).getSupportFragmentManager(), "CancelDialogFragment");
	}

	/**
	 * Loads the user's card statement and, when it has data, shows the agreement dialog. The
	 * dialog cannot be dismissed with back or by touching outside it.
	 */
	private void showCardStatement() {
		RetrofitUtil.getInstance()
				.getProxy(IUserService.class)
				.queryUserCardStatement()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()) // 在主线程回调
				.subscribe(new io.reactivex.observers.DisposableObserver<HttpResponse<CardStatementVo>>() {
					@Override
					public void onNext(@NonNull HttpResponse<CardStatementVo> resp) {
						if (resp.getData() != null) {
							new XPopup.Builder(getContext())
									.isDestroyOnDismiss(true)
									.dismissOnBackPressed(false)
									.dismissOnTouchOutside(false)
									.asCustom(new OpenCardAgreementDialog(getContext(), resp.getData()))
									.show();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}
}
