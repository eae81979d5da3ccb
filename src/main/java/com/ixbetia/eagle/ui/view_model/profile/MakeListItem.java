/*
 * Maker entry holding an id, a name and whether it has models. It sorts so that a maker named
 * generic comes before the others, and the rest follow in name order.
 */
package com.ixbetia.eagle.ui.view_model.profile;

public class MakeListItem implements Comparable<MakeListItem>
{
    int    maker_id;
    String maker_name;
    boolean has_model;

    public boolean getHas_model()
    {
        return has_model;
    }

    public int getMaker_id()
    {
        return maker_id;
    }

    public String getMaker_name()
    {
        return maker_name;
    }

    public void setHas_model(boolean has_model)
    {
        this.has_model = has_model;
    }

    public void setMaker_id(int maker_id)
    {
        this.maker_id = maker_id;
    }

    public void setMaker_name(String maker_name)
    {
        this.maker_name = maker_name;
    }

    @Override
    public int compareTo(MakeListItem another)
    {
        String name1 = this.maker_name;
        String name2 = another.getMaker_name();

        // The generic check trims and ignores case, so " Generic " matches. The final comparison
        // is case-sensitive, so "acme" sorts after "Zed". Both names must be non-null, or trim
        // throws.
        if (name1.trim().toLowerCase().equals("generic"))
        {
            return -1;
        }
        else if (name2.trim().toLowerCase().equals("generic"))
        {
            return 1;
        }
        return name1.compareTo(name2);
    }
}
