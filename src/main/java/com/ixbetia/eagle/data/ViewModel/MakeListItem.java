/*
 * Car maker entry with an ID, name and has-model flag, sortable by name. Sorting uses compareTo,
 * which places a maker named generic ahead of all others and orders the rest by plain string
 * comparison.
 */
package com.ixbetia.eagle.data.ViewModel;

public class MakeListItem implements Comparable<MakeListItem>
{
    boolean has_model;
    int maker_id;
    String maker_name;
    
    public boolean getHas_model() {
        return this.has_model;
    }
    
    public int getMaker_id() {
        return this.maker_id;
    }
    
    public String getMaker_name() {
        return this.maker_name;
    }
    
    public void setHas_model(final boolean has_model) {
        this.has_model = has_model;
    }
    
    public void setMaker_id(final int maker_id) {
        this.maker_id = maker_id;
    }
    
    public void setMaker_name(final String maker_name) {
        this.maker_name = maker_name;
    }
    
    // The "generic" maker always sorts first.
    @Override
    public int compareTo(final MakeListItem item) {
        // The generic check trims and lowercases, so " Generic " matches; maker_name must not be
        // null.
        if (this.maker_name.trim().toLowerCase().equals("generic")) {
            return -1;
        }
        if (item.maker_name.trim().toLowerCase().equals("generic")) {
            return 1;
        }
        // Case-sensitive char-value order: "Zeta" sorts before "apple" because 'Z' is 90 and 'a'
        // is 97.
        return this.maker_name.compareTo(item.getMaker_name());
    }
}
