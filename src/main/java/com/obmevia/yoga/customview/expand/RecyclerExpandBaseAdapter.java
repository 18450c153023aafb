/*
 * Flattens a list of groups into adapter rows. setData turns incoming items into Group objects and
 * calls notifyDataSetChanged. The observer registered in the constructor answers that by
 * rebuilding the positions list. getItemCount, getItemViewType and isGroup all read positions, so
 * the row count and the row types follow the last rebuild.
 */
package com.obmevia.yoga.customview.expand;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entity.GroupEntity;
import layout.ItemState;

/**
 * Base for grouped lists: each group is one header row followed by one row per child. The flat
 * adapter positions are mapped to group and child indexes in {@link #positions}, rebuilt from
 * {@link #groups} on every notifyDataSetChanged, so subclasses may clear or change groups and then
 * call it. Header rows have view type {@link #VIEW_TYPE_GROUP} (0), child
 * rows {@link #VIEW_TYPE_CHILD} (1). Header rows are also the pinned rows for
 * {@link PinnedHeaderItemDecoration}.
 *
 * @param <G>  group (header) value
 * @param <C>  child value
 * @param <VH> view holder type
 */
public abstract class RecyclerExpandBaseAdapter<G, C, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_CHILD = 1;

    /**
     * Source data; positions must be rebuilt after any change here before the list reads counts or
     * types.
     */
    protected final List<Group<G, C>> groups = new ArrayList<>();
    /**
     * One entry per row, in display order. It is rebuilt only in onChanged, so range calls such as
     * notifyItemInserted leave it as it was.
     */
    protected final List<Position> positions = new ArrayList<>();

    protected RecyclerExpandBaseAdapter() {
        // Registered on the adapter itself, so this runs for every notifyDataSetChanged, whoever
        // makes the call.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuildPositions();
            }
        });
    }

    /**
     * Replaces all groups and redraws. Accepts a list of {@link ItemState} (data is the header,
     * items the children; always expanded) or of {@link GroupEntity} (header, children and the
     * expanded flag). Null elements and elements of other types are skipped; a null list clears.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        groups.clear();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof ItemState) {
                    ItemState<G, C> state = (ItemState<G, C>) item;
                    groups.add(new Group<>(state.getData(), state.getItems(), true));
                } else if (item instanceof GroupEntity) {
                    GroupEntity<G, C> entity = (GroupEntity<G, C>) item;
                    groups.add(new Group<>(entity.getHeader(), entity.getChildren(),
                            entity.isExpanded()));
                }
            }
        }
        // This reaches the constructor's observer, which rebuilds positions before the list asks
        // for the new count.
        notifyDataSetChanged();
    }

    private void rebuildPositions() {
        // Example: A expanded with 2 children, B collapsed with 3 and C expanded with none give
        // (0,-1), (0,0), (0,1), (1,-1), (2,-1). That is 5 rows, with headers at 0, 3 and 4.
        positions.clear();
        for (int g = 0; g < groups.size(); g++) {
            positions.add(new Position(g, -1));
            Group<G, C> group = groups.get(g);
            // A collapsed group keeps its header row but adds no child rows.
            if (!group.isExpanded()) {
                continue;
            }
            int childCount = group.getChildren().size();
            for (int c = 0; c < childCount; c++) {
                positions.add(new Position(g, c));
            }
        }
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position that is not a header, including one out of range, reports the child type.
        return isGroup(position) ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    /**
     * True when the row at this adapter position is a group header.
     */
    public boolean isGroup(int position) {
        // Out-of-range positions give false instead of throwing.
        return position >= 0 && position < positions.size() && positions.get(position).isGroup();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return isGroup(position);
    }

    /**
     * One group: its header value, its children (never null) and whether the children are shown.
     */
    public static class Group<G, C> {
        private final G group;
        private final List<C> children;
        private final boolean expanded;

        public Group(G group, List<C> children, boolean expanded) {
            this.group = group;
            // An empty list stands in for null, so rebuildPositions can read the size without a
            // check.
            this.children = children == null ? Collections.<C>emptyList() : children;
            this.expanded = expanded;
        }

        public G getGroup() {
            return group;
        }

        public List<C> getChildren() {
            return children;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    /**
     * Where one adapter row points: its group index and, for child rows, the child index within
     * that group (-1 for the header row).
     */
    public static class Position {
        private final int groupIndex;
        private final int childIndex;

        public Position(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public boolean isGroup() {
            // Header rows are stored with -1, so any negative child index means a header.
            return childIndex < 0;
        }
    }
}
