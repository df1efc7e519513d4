/*
 * Holds a label with two counts and hands them out through the ItemMeta getters; the fields are
 * public, so callers may also change them directly.
 */
package model;

import app.callback2.ItemMeta;

public class NamedPair implements ItemMeta {

    public String label;
    public int count;
    public int total;

    public NamedPair(String label, int count, int total){
        this.label = label;
        this.count = count;
        this.total = total;
    }


    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getTotal() {
        return this.total;
    }
}
