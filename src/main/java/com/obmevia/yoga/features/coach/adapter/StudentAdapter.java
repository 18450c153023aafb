/*
 * Lists students with an avatar, nickname, phone and a count line whose wording depends on the
 * type fixed at construction. Each bind sets fresh listeners. Tapping the row opens
 * StudentCardListActivity for that student's user id, and tapping the name or phone copies the
 * text currently shown in that field to the clipboard.
 */
package com.obmevia.yoga.features.coach.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.ItemStudentBinding;
import com.obmevia.yoga.features.coach.StudentCardListActivity;
import com.obmevia.yoga.net.model.coach.StudentListVo;

import app.common.ClipboardUtil;

public class StudentAdapter extends AppAdapter<StudentListVo> {
    /**
     * Chooses the count wording: 1, 2 and 3 each select their own string resource, and any other
     * value sets no count text.
     */
    private final int type;

    public StudentAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentViewHolder(ItemStudentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class StudentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ItemStudentBinding binding;

        public StudentViewHolder(ItemStudentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void openCardList(StudentListVo vo, View view) {
            StudentCardListActivity.start(getContext(), vo.getUserId());
        }

        /**
         * Copies the displayed text rather than the model value, so it matches whatever the last
         * bind put in tvName.
         */
        private void callName(View view) {
            ClipboardUtil.copyToClipboard(getContext(), binding.tvName.getText().toString());
        }

        private void callPhone(View view) {
            ClipboardUtil.copyToClipboard(getContext(), binding.tvPhone.getText().toString());
        }

        @Override
        public void bind(int position) {
            StudentListVo vo = getItem(position);
            if (vo == null) {
                return;
            }

            // icon_student shows while the portrait loads, and the result is cropped to a circle.
            Glide.with(getContext()).load(vo.getPortraits()).placeholder(R.drawable.icon_student).circleCrop().into(binding.ivImg);
            binding.tvName.setText(vo.getNickname());
            binding.tvPhone.setText(vo.getPhone());
            if (type == 1) {
                // The count fills the format string, and the result is parsed as HTML, so markup
                // in the resource styles the text.
                binding.tvTimes.setText(Html.fromHtml(String.format(getString(R.string.finish_course), vo.getCount())));
            } else if (type == 2) {
                binding.tvTimes.setText(Html.fromHtml(String.format(getString(R.string.want_finish_course), vo.getCount())));
            } else if (type == 3) {
                binding.tvTimes.setText(Html.fromHtml(String.format(getString(R.string.attention), vo.getCount())));
            }

            // Listeners are replaced on every bind so that a reused holder acts on the student it
            // now shows.
            binding.getRoot().setOnClickListener(v -> openCardList(vo, v));
            binding.tvName.setOnClickListener(this::callName);
            binding.tvPhone.setOnClickListener(this::callPhone);
        }
    }
}
