/*
 * A plain mutable holder that an expandable list reads for each group's header, children and open
 * state.
 */
package entity;

import java.util.List;

/**
 * One group of an expandable list: a header value and the children shown under it.
 *
 * @param <G> header type
 * @param <C> child type
 */
public class GroupEntity<G, C> {

    private G header;
    /**
     * Null until setChildren is called. The list is held as given, not copied.
     */
    private List<C> children;
    /**
     * False by default, so a new group starts collapsed.
     */
    private boolean expanded;

    public G getHeader() {
        return header;
    }

    public void setHeader(G header) {
        this.header = header;
    }

    public List<C> getChildren() {
        return children;
    }

    public void setChildren(List<C> children) {
        this.children = children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
