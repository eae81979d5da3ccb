/*
 * A string list created holding one fixed identifier string.
 */
package com.ixbetia.eagle.billion;

import java.util.ArrayList;

public final class GooglePlayIABHelperClosure extends ArrayList<String>
{
    public GooglePlayIABHelperClosure() {
        this.add("mike_trout_one_time");
    }
}
