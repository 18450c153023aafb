/*
 * Mutable holder that pairs a loading flag with one data value of type G and a list of S items;
 * until the setters run, the flag is false and the other two are null.
 */
package layout;

import java.util.List;

/**
 * Item state helper class
 */
public class ItemState<G, S> {
    /**
     * Item loading status
     */
    private boolean loading;
    /**
     * Associated data
     */
    private G data;
    /**
     * item collection
     */
    private List<S> items;

    public List<S> getItems() {
        return items;
    }

    public G getData() {
        return data;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<S> items) {
        this.items = items;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setData(G data) {
        this.data = data;
    }
}
