/*
 * Lists ActionTypeVo entries as cards with a title, description, image and study button whose look
 * depends on the lock status. Status 1 and 2 give an open card with a progress count and a row
 * click that starts AiActionActivity for the item's pkid. Any other status gives a level badge and
 * no click. Each bind resets every view the two branches differ on, because holders are recycled
 * between items.
 */
package com.obmevia.yoga.features.ai.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.ItemAiActionBinding;
import com.obmevia.yoga.features.ai.AiActionActivity;
import com.obmevia.yoga.net.model.ai.ActionTypeVo;

import app.storage.DisplayUtils;

import java.util.Locale;

public class ActionItemAdapter extends AppAdapter<ActionTypeVo> {

    public ActionItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionItemViewHolder(ItemAiActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class ActionItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ItemAiActionBinding binding;

        public ActionItemViewHolder(ItemAiActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The view argument is unused; only the item's pkid is passed on.
         */
        private void startAction(final ActionTypeVo item, final View view) {
            AiActionActivity.start(getContext(), item.getPkid());
        }

        @Override
        public void bind(final int position) {
            final ActionTypeVo item = getItem(position);
            if (item != null) {
                binding.tvTitle.setText(item.getName());
                binding.tvDesc.setText(item.getDesc());

                // An empty list image skips the Glide call.
                if (!TextUtils.isEmpty(item.getListImg())) {
                    Glide.with(getContext())
                            .load(item.getListImg())
                            .into(binding.ivImage);
                }

                // Status 1 and 2 share the open style and differ only in the button's string
                // resource.
                if (item.getLockStatus() == 1 || item.getLockStatus() == 2) {
                    binding.tvStudy.getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(getContext(), 2131099698), ContextCompat.getColor(getContext(), 2131099721))
                            .setRadius(DisplayUtils.dpToPx(getContext(), 20.0F))
                            .intoBackground();

                    binding.tvStudy.setText(item.getLockStatus() == 1 ? 2131887197 : 2131886394);
                    // Clears the end icon that the locked branch sets, for a holder reused from a
                    // locked row.
                    binding.tvStudy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                    // The resource string takes completes and actionNum as format arguments in
                    // that order and is rendered as HTML. For example, completes 3 and actionNum
                    // 10 fill its two placeholders. Locale.US fixes how the numbers are written,
                    // whatever the device locale.
                    binding.tvNumber.setText(Html.fromHtml(String.format(Locale.US, getContext().getString(2131886262), item.getCompletes(), item.getActionNum())));
                    binding.tvNumber.setVisibility(View.VISIBLE);

                    // The listener is set only in this branch, and the other branch clears it,
                    // so a recycled row that was open does not keep its click handler.
                    binding.getRoot().setOnClickListener(v -> startAction(item, v));
                } else {
                    binding.tvStudy.getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(getContext(), 2131100565), ContextCompat.getColor(getContext(), 2131100566))
                            .setRadius(DisplayUtils.dpToPx(getContext(), 20.0F))
                            .intoBackground();

                    // Built without a resource, so level 3 always shows as "Level.3" in any
                    // language.
                    binding.tvStudy.setText("Level." + item.getLevel());
                    binding.tvStudy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230965, 0);

                    // GONE, unlike INVISIBLE, frees the space the count takes in an open row.
                    binding.tvNumber.setVisibility(View.GONE);

                    binding.getRoot().setOnClickListener(null);
                }
            }
        }
    }
}
