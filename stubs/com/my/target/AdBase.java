// Stand-in for myTarget's ad data base: how many items it holds.
package com.my.target;

public abstract class AdBase {
    public abstract int getCount();
}
