// Stand-in for myTarget's ad card.
package com.my.target;

public class AdCard {
    public final String id;

    public AdCard(String id) {
        this.id = id;
    }
}
